/*
 * Robolectric tests that play the quiz through GameHost. They start the menu, tap buttons, answer
 * questions and step frames, then check the menu screen's fields, the stage's actors, the stored
 * best scores and the sounds played. start swaps three game sounds for recording proxies after the
 * menu exists, so each play of them is appended to played in order. Fixed seeds on
 * MathUtils.random make the random questions repeatable.
 */
package com.welladex.additionmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.jallerel.mysdk.KingExitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The quiz, played from the start through the game view. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	GameHost host;
	MenuScreen menu;
	/**
	 * Names of the recorded sounds in the order they were played. Every test gets a new instance,
	 * so the list starts empty.
	 */
	final List<String> played = new ArrayList<String>();

	void start() {
		host = GameHost.startMenu();
		menu = host.menu();
		// The swap happens after startMenu, so the menu's own loading cannot replace the
		// recorders.
		Assets.sound_scored = recorder("scored");
		Assets.sound_levelup = recorder("level_up");
		Assets.sound_fail = recorder("fail");
	}

	/** A sound that notes its name when played. */
	Sound recorder(String name) {
		return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
				(proxy, method, args) -> {
					if (method.getName().equals("play"))
						played.add(name);
					// Methods returning a primitive long, such as play, must get a long, because a
					// null would fail when unboxed; all other methods get null.
					return method.getReturnType() == long.class ? 0L : null;
				});
	}

	void play(int mode) {
		// The button index is the mode minus one: index 0 is plus, 1 minus, 2 multiply, 3 mix. The
		// 40 frames give the menu time to slide away.
		host.tap(host.find(Assets.btn_play[mode]));
		host.frames(40);
	}

	int shown() {
		return Integer.parseInt(menu.plusResult.getText().toString());
	}

	int truth() {
		int a = Integer.parseInt(menu.plusOne.getText().toString());
		int b = Integer.parseInt(menu.plusTwo.getText().toString());
		String op = menu.plusLabel.getText().toString();
		// Any operator other than + and - is taken as multiplication, the "x" label.
		return op.equals("+") ? a + b : op.equals("-") ? a - b : a * b;
	}

	/** The labels of the fail dialog, the last group on the stage. */
	List<String> failLabels() {
		List<String> texts = new ArrayList<String>();
		// Relies on the fail dialog being the actor added last to the stage.
		for (Actor actor : ((Group) menu.mStage.getActors().peek()).getChildren())
			if (actor instanceof Label)
				texts.add(((Label) actor).getText().toString());
		return texts;
	}

	@Test
	public void startLoadsTheAssetsFrameByFrameThenShowsTheMenu() {
		host = new GameHost();
		// After one frame the assets are still not loaded, because loading is spread over frames;
		// runUntil then allows up to 2000 frames.
		host.frame(1 / 60f);
		assertFalse(Master.mGame.isLoaded);
		host.runUntil(() -> Master.mGame.getScreen() instanceof MenuScreen, 2000);
		for (Object asset : new Object[] { Assets.title, Assets.btn_play[0], Assets.btn_play[1],
				Assets.btn_play[2], Assets.btn_play[3], Assets.btn_sound[0], Assets.btn_sound[1], Assets.btn_yes,
				Assets.btn_no, Assets.game_over, Assets.btn_retry, Assets.btn_menu, Assets.btn_rank, Assets.btn_rate,
				Assets.font, Assets.fontSmall, Assets.sound_fail, Assets.sound_restart, Assets.sound_scored,
				Assets.sound_levelup, Assets.sound_click })
			assertNotNull(asset);
		ViewGroup root = (ViewGroup) host.view.getParent();
		assertSame(host.view, root.getChildAt(0));
		// The game view sits at index 0 and the ad overlay is the only other child.
		assertEquals(2, root.getChildCount());

		List<Rectangle> placed = new ArrayList<Rectangle>();
		for (Object region : new Object[] { Assets.title, Assets.btn_play[0], Assets.btn_play[1], Assets.btn_play[2],
				Assets.btn_play[3], Assets.btn_rank, Assets.btn_rate, Assets.btn_sound[0] }) {
			Actor actor = host.find((com.badlogic.gdx.graphics.g2d.TextureRegion) region);
			Vector2 at = actor.localToStageCoordinates(new Vector2());
			Rectangle box = new Rectangle(at.x, at.y, actor.getWidth(), actor.getHeight());
			// Each menu piece must be visible, lie inside the 480 by 800 stage and overlap none of
			// the pieces checked before it.
			assertTrue(actor.isVisible() && box.x >= 0 && box.y >= 0 && box.x + box.width <= 480 && box.y + box.height <= 800);
			for (Rectangle other : placed)
				assertFalse(box.overlaps(other));
			placed.add(box);
		}
	}

	@Test
	public void aNewActivityInTheSameProcessLoadsTheAssetsAgain() {
		start();
		// The old activity is paused and destroyed before the new host starts, so the second load
		// runs in the same process, where the static assets remain.
		host.activity.finish();
		host.whileRendering(() -> host.controller.pause());
		host.controller.stop().destroy();
		host = new GameHost(false);
		host.runUntil(() -> Master.mGame.getScreen() instanceof MenuScreen, 2000);
		host.find(Assets.title);
	}

	@Test
	public void eachModeSlidesTheMenuAwayAndAsksItsKindOfQuestion() {
		start();
		String[] operations = { "+", "-", "x" };
		for (int mode = 0; mode < 3; mode++) {
			play(mode);
			// -800 is the start dialog slid fully off a stage 800 high; it returns to 0 after
			// Menu.
			assertEquals(-800, menu.startDialog.getY(), 0.01);
			assertEquals(operations[mode], menu.plusLabel.getText().toString());
			// result tells whether the shown answer is true, so it must match the comparison with
			// the computed truth.
			assertEquals(menu.result, shown() == truth());
			host.answer(false);
			host.frames(40);
			host.tap(host.find(Assets.btn_menu));
			host.frames(40);
			assertEquals(0, menu.startDialog.getY(), 0.01);
		}
		// With seed 1, thirty mixed questions include all three operators.
		MathUtils.random.setSeed(1);
		play(3);
		Set<String> seen = new HashSet<String>();
		for (int i = 0; i < 30; i++) {
			seen.add(menu.plusLabel.getText().toString());
			assertEquals(menu.result, shown() == truth());
			host.answer(true);
		}
		assertEquals(new HashSet<String>(java.util.Arrays.asList(operations)), seen);
	}

	@Test
	public void aPassCountsAndEveryFifthLevelsUp() {
		start();
		play(0);
		for (int pass = 1; pass <= 5; pass++) {
			host.answer(true);
			assertEquals("" + pass, menu.passNumLabel.getText().toString());
		}
		// Five passes still leave level 0; the sixth pass raises it to 1, with 4 seconds a
		// question and the next background colour.
		assertEquals(0, menu.level);
		host.answer(true);
		assertEquals(1, menu.level);
		assertEquals(4f, menu.TOTAL_TIME, 0);
		assertEquals(menu.getColor(0x8A6722), menu.background.getColor());
		assertEquals("level_up", played.get(played.size() - 1));
		Label levelUp = (Label) menu.mStage.getActors().peek();
		assertEquals("Level up!", levelUp.getText().toString());
		host.frames(15);
		// The Level up! label rises above y 600 within 15 frames and leaves the stage within the
		// next 40.
		assertTrue(levelUp.getY() > 600);
		host.frames(40);
		assertNull(levelUp.getStage());
	}

	@Test
	public void theTimerRunsFromTheFirstPassTurnsRedAndTimesOutOnce() {
		start();
		play(0);
		host.frame(3f);
		// Three seconds before any pass leave the bar full at 480, because the timer starts only
		// with the first pass.
		assertEquals(480, menu.progress.getWidth(), 0);
		host.answer(true);
		host.frame(2.5f);
		// Half of the 5 seconds gone leaves about half of 480, within 3 for frame rounding.
		assertEquals(240, menu.progress.getWidth(), 3);
		assertEquals(Color.WHITE, menu.progress.getColor());
		host.frame(2.2f);
		// Red shows by 4.7 seconds; the extra 60 frames after the time-out must not fail a second
		// time.
		assertEquals(Color.RED, menu.progress.getColor());
		host.frame(0.5f);
		host.frames(60);
		assertEquals(1, MainActivity.fail_count);
		assertEquals(List.of("scored", "fail"), played);
		// Score 1 and best 1.
		assertEquals(List.of("1", "1"), failLabels());
	}

	/** In minus mode: passes that many questions, fails the next, and checks the dialog and the best. */
	void failAfter(int passes, int best) {
		for (int i = 0; i < passes; i++)
			host.answer(true);
		host.answer(false);
		host.frames(40);
		assertEquals(List.of("" + passes, "" + best), failLabels());
		assertEquals(best, host.activity.getSharedPreferences("MathMaster", 0).getInt("best_score_minus", 0));
		// Minus is mode 2, so its best is kept under best_score_minus and as outbox score 2.
		assertEquals(best, host.activity.mOutbox.getScore(2));
	}

	@Test
	public void aFailShowsTheScoreAndKeepsOnlyANewBest() {
		start();
		play(1);
		failAfter(3, 3);
		host.tap(host.find(Assets.btn_retry));
		assertEquals("0", menu.passNumLabel.getText().toString());
		host.frames(15);
		// After Retry the start dialog first swings in above -800, then slides off again within 70
		// more frames.
		assertTrue(menu.startDialog.getY() > -800);
		host.frames(70);
		assertEquals(-800, menu.startDialog.getY(), 0.01);
		// A later run with one pass keeps the best of 3.
		failAfter(1, 3);
		host.tap(host.find(Assets.btn_menu));
		host.frames(40);
		assertEquals(0, menu.startDialog.getY(), 0.01);
		assertEquals("0", menu.passNumLabel.getText().toString());
	}

	@Test
	public void retryStartsAgainAtLevelZero() {
		start();
		play(0);
		for (int i = 0; i < 6; i++)
			host.answer(true);
		host.answer(false);
		host.frames(40);
		host.tap(host.find(Assets.btn_retry));
		host.frames(70);
		assertEquals(0, menu.level);
		// Retry after reaching level 1 restores level 0: 5 seconds, the first colour and a full
		// bar.
		assertEquals(5f, menu.TOTAL_TIME, 0);
		assertEquals(menu.getColor(0x5C3317), menu.background.getColor());
		assertEquals(480, menu.progress.getWidth(), 0);
	}

	@Test
	public void theSoundButtonFlipsPersistsAndSilencesTheGame() {
		start();
		play(0);
		CheckButton sound = (CheckButton) host.find(Assets.btn_sound[0]);
		host.tap(sound);
		assertSame(Assets.btn_sound[1], GameHost.region(sound));
		// The off state is saved as sound_on false, and the game stays silent until a second tap
		// turns sound back on.
		assertFalse(host.activity.getSharedPreferences("MathMaster", 0).getBoolean("sound_on", true));
		host.answer(true);
		assertTrue(played.isEmpty());
		host.tap(sound);
		host.answer(true);
		assertEquals(List.of("scored"), played);
	}

	@Test
	public void backExitsFromTheMenuOnlyRateOpensTheStoreAndResumeKeepsTheScreen() {
		start();
		// No ad server runs in this test, so the promotion lists are empty and Back shows
		// KingExitDialog.
		host.back();
		assertTrue(ShadowDialog.getLatestDialog() instanceof KingExitDialog);
		ShadowDialog.getLatestDialog().dismiss();
		// reset clears the latest dialog, so the later null check sees only dialogs opened after
		// this point.
		ShadowDialog.reset();
		host.tap(host.find(Assets.btn_rate));
		Intent store = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.welladex.additionmaster",
				store.getDataString());
		play(0);
		host.answer(true);
		host.back();
		// Back during a game opens no dialog.
		assertNull(ShadowDialog.getLatestDialog());

		host.whileRendering(() -> host.controller.pause());
		host.controller.resume();
		// With Assets.title cleared, one frame after resume loads it again, and the same menu
		// screen stays current.
		Assets.title = null;
		host.frame(1 / 60f);
		assertTrue(Master.mGame.isLoaded);
		assertNotNull(Assets.title);
		assertSame(menu, host.menu());
	}

	@Test
	public void aWrongResultIsNeverTheTrueOneForAnyOperation() {
		start();
		// Seed 3 over 300 questions per mode gives wrong answers for true results of -1, 0, 1 and
		// 2, the small and negative edge values.
		MathUtils.random.setSeed(3);
		Set<Integer> wrongShownFor = new HashSet<Integer>();
		for (int mode = 1; mode <= 4; mode++) {
			menu.mGameMode = mode;
			for (int i = 0; i < 300; i++) {
				menu.updateQust();
				assertEquals(menu.result, shown() == truth());
				if (!menu.result)
					wrongShownFor.add(truth());
			}
		}
		assertTrue(wrongShownFor.containsAll(List.of(-1, 0, 1, 2)));
	}

	@Test
	public void levelTimeAndColourFollowThePassCountAndReset() {
		start();
		for (int pass = 0; pass <= 70; pass++) {
			menu.pass_num = pass;
			menu.updateLevelTime();
			// For example, pass 63 gives 63 / 5 = 12, which the cap keeps at 11.
			int level = Math.min(pass / 5, 11);
			assertEquals(level, menu.level);
			assertEquals(menu.level_time[level], menu.TOTAL_TIME, 0);
			assertEquals(menu.getColor(menu.level_color[level]), menu.background.getColor());
		}
		// Dropping back to 3 passes must reset the level, time and colour, not keep the highest
		// reached.
		menu.pass_num = 3;
		menu.updateLevelTime();
		assertEquals(0, menu.level);
		assertEquals(5f, menu.TOTAL_TIME, 0);
		assertEquals(menu.getColor(0x5C3317), menu.background.getColor());
	}

	@Test
	public void theBestIsKeptPerMode() {
		start();
		String[] keys = { "best_score_plus", "best_score_minus", "best_score_multi", "best_score_mix" };
		for (int mode = 1; mode <= 4; mode++) {
			menu.mGameMode = mode;
			// Each mode gets a different score, for example mode 3 stores 4 under
			// best_score_multi, so a mix-up of keys would show.
			menu.pass_num = mode + 1;
			menu.showFailDialog();
		}
		for (int mode = 1; mode <= 4; mode++) {
			assertEquals(mode + 1, host.activity.getSharedPreferences("MathMaster", 0).getInt(keys[mode - 1], 0));
			assertEquals(mode + 1, host.activity.mOutbox.getScore(mode));
		}
	}
}
