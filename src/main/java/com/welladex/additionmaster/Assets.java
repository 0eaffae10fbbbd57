/*
 * Queues the picture atlas, two bitmap fonts and five sounds on one shared AssetManager, then
 * copies the loaded objects into static fields that the screens read directly. The order is fixed:
 * load first, then AssetManager.update until it returns true (Master's render loop does this), and
 * only then getMainAtlas and getMusic, because get on an asset that hasn't finished loading
 * throws. dispose releases everything and installs a fresh manager so that load can run again.
 */
package com.welladex.additionmaster;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.HashMap;

/**
 * All members are static, so one AssetManager at a time and one set of regions, fonts and sounds
 * are shared by the whole process.
 */
public class Assets {
	/**
	 * Replaced by dispose, so a reference kept elsewhere would then point at the disposed manager.
	 */
	static AssetManager assetManager = new AssetManager();

	public static void load() {
		assetManager.load("atlas/picture.txt", TextureAtlas.class); // 加载主菜单界面需要的资源
		assetManager.load("font/font50.fnt", BitmapFont.class);
		assetManager.load("font/font100.fnt", BitmapFont.class);
		loadMusic();
		// Registers the manager so that managed textures can be reloaded through it after the GL
		// context is lost.
		Texture.setAssetManager(assetManager);
	}

	public static void loadMusic() {
		assetManager.load("sound/fail.mp3", Sound.class);
		assetManager.load("sound/restart.mp3", Sound.class);
		assetManager.load("sound/scored.mp3", Sound.class);
		assetManager.load("sound/level_up.mp3", Sound.class);
		assetManager.load("sound/click.mp3", Sound.class);
	}

	public static void getLoading() {
	}

	static TextureAtlas pictureAtlas;

	/**
	 * Frames 0 to 3 of the indexed region btn_play, filled by getMultRegion.
	 */
	static AtlasRegion btn_play[] = new AtlasRegion[4];
	static AtlasRegion title, btn_menu, btn_retry, game_over, btn_yes, btn_no;
	static AtlasRegion btn_rate, btn_rank;
	/**
	 * Indexed regions sound 0 and 1, also filled by getMultRegion.
	 */
	static AtlasRegion btn_sound[] = new AtlasRegion[2];
	static BitmapFont font, fontSmall;
	static Label.LabelStyle whiteStyle;
	static Sound sound_fail, sound_restart, sound_scored,
			sound_levelup, sound_click;

	public static void getMainAtlas() {

		pictureAtlas = assetManager.get("atlas/picture.txt");
		// findRegion(name, index) returns the region with that name and index, or null when there
		// is none, so a missing frame leaves a null slot here instead of failing.
		getMultRegion(pictureAtlas, btn_play, "btn_play", 4);
		getMultRegion(pictureAtlas, btn_sound, "sound", 2);
		title = pictureAtlas.findRegion("title");
		btn_yes = pictureAtlas.findRegion("btn_yes");
		btn_no = pictureAtlas.findRegion("btn_no");
		game_over = pictureAtlas.findRegion("game_over");
		btn_retry = pictureAtlas.findRegion("btn_retry");
		btn_menu = pictureAtlas.findRegion("btn_menu");

		btn_rank = pictureAtlas.findRegion("btn_rank");
		btn_rate = pictureAtlas.findRegion("btn_rate");

		font = assetManager.get("font/font100.fnt");
		// Linear filtering smooths the glyphs when the stretched viewport scales them.
		font.getRegion()
				.getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		whiteStyle = new Label.LabelStyle(font, Color.WHITE);

		fontSmall = assetManager.get("font/font50.fnt");
		fontSmall
				.getRegion()
				.getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	/**
	 * 加载同组texture
	 */
	public static void getMultRegion(TextureAtlas textureAtlas,
			AtlasRegion[] Atlasregion, String str, int num) {
		// Fills slots 0 to num-1, so the array must hold at least num entries.
		for (int i = 0; i < num; i++) {
			Atlasregion[i] = textureAtlas.findRegion(str, i);
		}
	}

	public static void getMultFontRegion(TextureAtlas atlas,
			HashMap<String, TextureRegionDrawable> fontHash, String str, int num) { /** 加载字体 **/
		// Each key is the index as a decimal string, so with num 10 the keys "0" to "9" match the
		// one-character strings that ImageFont.setText looks up for digits.
		for (int i = 0; i < num; i++) {
			fontHash.put("" + i,
					new TextureRegionDrawable(atlas.findRegion(str, i)));
		}
	}

	// **********************************************Music*****************************************//
	public static void getMusic() {
		// Valid only after the manager has finished loading, as in getMainAtlas.
		sound_fail = assetManager.get("sound/fail.mp3", Sound.class);
		sound_restart = assetManager.get("sound/restart.mp3", Sound.class);
		sound_scored = assetManager.get("sound/scored.mp3", Sound.class);
		sound_levelup = assetManager.get("sound/level_up.mp3", Sound.class);
		sound_click = assetManager.get("sound/click.mp3", Sound.class);
	}

	// **********************************************Music*****************************************//

	/**
	 * A disposed manager can load nothing, so a new one takes its place for the next start in this
	 * process.
	 */
	public static void dispose() {
		assetManager.dispose();
		assetManager = new AssetManager();
		// Set only once getMainAtlas has run.
		if (pictureAtlas != null) {
			pictureAtlas.dispose();
			font.dispose();
			fontSmall.dispose();
		}
	}
}
