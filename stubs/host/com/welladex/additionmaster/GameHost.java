package com.welladex.additionmaster;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jallerel.mysdk.SDK;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device that hosts the game (test side, shared by the start and the tests): it
 * builds MainActivity with Robolectric, runs frames through libGDX's own renderer (AndroidGraphics)
 * on the stand-in GL, delivers taps and the back key to the game view as MotionEvent and KeyEvent,
 * and runs the main looper so that posted UI work happens. A host is a new process unless
 * it is told otherwise: then the static state of the game and the SDK starts afresh.
 */
public class GameHost {
	public static final int WIDTH = 480, HEIGHT = 800;
	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
	/** AndroidGraphics' frame clock, and its flags that a pause or a finish waits on. */
	static final Field LAST_FRAME_TIME = field("lastFrameTime"), PAUSE = field("pause"), DESTROY = field("destroy");

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	public final AndroidGraphics graphics;
	public final View view;

	public GameHost() {
		this(true);
	}

	/** A start in a new process, or in the one that ran the last start. */
	public GameHost(boolean newProcess) {
		if (newProcess) {
			Assets.assetManager = new AssetManager();
			MainActivity.fail_count = 0;
			NotificationService.has_start = false;
			SDK.fullImage.clear();
			SDK.halfImageV.clear();
			SDK.halfImageH.clear();
			SDK.moreiconImage.clear();
		}
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		view = graphics.getView();
		Settings.prefs = Gdx.app.getPreferences(Settings.FILE_NAME);
		graphics.onSurfaceCreated(GL, null);
		graphics.onSurfaceChanged(GL, WIDTH, HEIGHT);
	}

	/** Starts the game and runs frames until Master has loaded the assets and the menu shows. */
	public static GameHost startMenu() {
		GameHost host = new GameHost();
		host.runUntil(() -> Master.mGame.getScreen() instanceof MenuScreen, 2000);
		return host;
	}

	/** One frame, the given seconds after the last one; the UI thread's clock and work go along. */
	public void frame(float seconds) {
		try {
			LAST_FRAME_TIME.setLong(graphics, System.nanoTime() - (long) (seconds * 1e9));
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
		graphics.onDrawFrame(GL);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos((long) (seconds * 1e9)));
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++)
			frame(1 / 60f);
	}

	/** Frames until the condition holds, giving background threads a moment between them. */
	public void runUntil(BooleanSupplier condition, int maxFrames) {
		for (int i = 0; !condition.getAsBoolean(); i++) {
			if (i == maxFrames)
				throw new AssertionError("not reached in " + maxFrames + " frames");
			frame(1 / 60f);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public MenuScreen menu() {
		return (MenuScreen) Master.mGame.getScreen();
	}

	/** The player's answer to the question shown: the one that passes when right is true. */
	public void answer(boolean right) {
		tap(find(menu().result == right ? Assets.btn_yes : Assets.btn_no));
	}

	/** The atlas region that an image shows, or null. */
	public static TextureRegion region(Actor actor) {
		return actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
				? ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion()
				: null;
	}

	/** The image on the stage that shows this region. */
	public Image find(TextureRegion region) {
		Image image = find(menu().mStage.getRoot(), region);
		if (image == null)
			throw new AssertionError("no image of " + region);
		return image;
	}

	private static Image find(Group group, TextureRegion region) {
		for (Actor actor : group.getChildren()) {
			if (region(actor) == region)
				return (Image) actor;
			Image inner = actor instanceof Group ? find((Group) actor, region) : null;
			if (inner != null)
				return inner;
		}
		return null;
	}

	/** A tap on the actor's centre, delivered to the game view, and the frame that handles it. */
	public void tap(Actor actor) {
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, HEIGHT - at.y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.x, HEIGHT - at.y, 0));
		frame(1 / 60f);
	}

	public void back() {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame(1 / 60f);
	}

	/**
	 * Runs a lifecycle step (pause, finish) as on a device, where the renderer's thread keeps
	 * drawing: libGDX waits for a frame to pause or destroy.
	 */
	public void whileRendering(Runnable step) {
		// Stopped by a flag, not an interrupt: the game's dispose waits on its loader's shutdown.
		AtomicBoolean done = new AtomicBoolean();
		Thread renderer = new Thread(() -> {
			while (!done.get()) {
				if (flag(PAUSE) || flag(DESTROY))
					graphics.onDrawFrame(GL);
				Thread.yield();
			}
		});
		renderer.start();
		try {
			step.run();
		} finally {
			done.set(true);
		}
		try {
			renderer.join();
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	private boolean flag(Field flag) {
		try {
			return flag.getBoolean(graphics);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(String name) {
		try {
			Field field = AndroidGraphics.class.getDeclaredField(name);
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException e) {
			throw new AssertionError(e);
		}
	}
}
