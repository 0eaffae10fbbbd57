/*
 * libGDX Game that queues assets and builds a stage in create. Each frame render clears the screen
 * and, until loading ends, steps AssetManager.update. When loading ends it binds the assets
 * through Assets and opens MenuScreen the first time. After that it delegates to the current
 * screen. resume clears isLoaded, so the loading loop runs again before any screen renders.
 */
package com.welladex.additionmaster;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class Master extends Game {
	boolean firstTimeCreate = true;
	boolean isLoaded = false;
	/**
	 * Set in create, so it stays null until libGDX calls create.
	 */
	public static Master mGame;// 把当前game的实例赋值给自身
	public static IActivityHandler myRequestHandler;
	ImageFont progress; // 加载场景信息 这里使用的是text 但是使用bitmap会更好
	FPSLogger fps;
	Stage stage;

	final int HIGH = 0;
	final int LOW = 1; // 加载不同精度不同图片
	public static boolean hasLogin = false, showLoginPrompt = true;

	public Master(IActivityHandler handler) {
		myRequestHandler = handler;
	}

	@Override
	public void create() { /** 程序入口 **/
		mGame = this;
		Gdx.input.setCatchBackKey(true);
		fps = new FPSLogger();
		Assets.load();
		init();
	}

	public void init() {
		// Fixed logical size stretched to fill any screen.
		stage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(Settings.WIDTH, Settings.HEIGH));
	}

	@Override
	public void render() { /** 每帧绘制逻辑 **/
		Gdx.gl.glClearColor(0, 0, 0, 1); // 背景清空
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); // 清屏
		if (!isLoaded) {
			stage.act();
			stage.draw();

			if (Assets.assetManager.update()) { /**
												 * 当选定路径以及加载的texture均加载完成时，此处为true
												 **/
				isLoaded = true; // 开始加载真正的游戏场景资源
				Assets.getMainAtlas();

				Assets.getMusic();
				if (firstTimeCreate) {
					firstTimeCreate = false;
					// Only on the first load; after a resume the current screen is kept.
					mGame.setScreen(new MenuScreen()); // 程序跳转到menuscreen
				}
			} else if (Assets.assetManager.isLoaded("loading.txt",
					TextureAtlas.class)) {

				Assets.getLoading();

			}

		} else {
			super.render();
		}
	}

	@Override
	public void resume() {
		// Forces render back through the loading branch, which binds the assets again before the
		// screen draws.
		isLoaded = false;
		super.resume();
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void dispose() {
		super.dispose();
		stage.dispose();
		// Runs after the screen and stage are disposed, releasing every asset and replacing the
		// manager.
		Assets.dispose();
	}

}
