/*
 * Robolectric tests of the game's helper classes (ImageFont, MyAnimation, MyImageButton,
 * CheckButton and Utilities), each used through a menu started by GameHost or, for actions,
 * stepped with act at 60 frames a second.
 */
package com.welladex.additionmaster;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The reusable pieces, each tried as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	/** The actor's actions over that time, a frame at a time as a stage runs them. */
	static void act(Actor actor, float seconds) {
		// Stepping in 1/60 second frames matches how a stage runs actions, so timed actions end as
		// they would in play.
		for (float time = 0; time < seconds; time += 1 / 60f)
			actor.act(1 / 60f);
	}

	@Test
	public void imageFontLaysOutOneImagePerCharacterAndReusesThem() {
		GameHost.startMenu();
		HashMap<String, TextureRegionDrawable> glyphs = new HashMap<String, TextureRegionDrawable>();
		// Four regions taken from btn_play become the glyphs keyed by the characters that setText
		// looks up here.
		Assets.getMultFontRegion(Assets.pictureAtlas, glyphs, "btn_play", 4);
		ImageFont font = new ImageFont(glyphs, 0.9f);
		font.setText("0132");
		assertEquals(4, font.getChildren().size);
		for (int i = 0; i < 4; i++) {
			// Glyphs are placed 171 apart, so four of them make the font 684 wide.
			assertEquals(171 * i, font.getChildren().get(i).getX(), 0);
			assertSame(glyphs.get("0132".substring(i, i + 1)), ((Image) font.getChildren().get(i)).getDrawable());
		}
		assertEquals(684, font.getWidth(), 0);
		List<Actor> first = new ArrayList<Actor>();
		for (Actor image : font.getChildren())
			first.add(image);
		// A shorter text drops the extra images and reuses images from the earlier layout, with
		// new drawables where needed.
		font.setText("21");
		assertEquals(2, font.getChildren().size);
		assertTrue(first.contains(font.getChildren().get(0)) && first.contains(font.getChildren().get(1)));
		assertSame(glyphs.get("1"), ((Image) font.getChildren().get(1)).getDrawable());
	}

	@Test
	public void myAnimationShowsItsFramesInTurnStopsAndRemovesItselfWhenFinished() {
		GameHost host = GameHost.startMenu();
		MyAnimation animation = new MyAnimation(0.1f, Assets.btn_play);
		host.menu().mStage.addActor(animation);
		// With 0.1 seconds a frame, 0.05 seconds in is frame 0 and 0.15 seconds in is frame 1.
		host.frame(0.05f);
		assertSame(Assets.btn_play[0], GameHost.region(animation));
		host.frame(0.1f);
		assertSame(Assets.btn_play[1], GameHost.region(animation));
		animation.setStop(true);
		// While stopped, time does not advance, so the frame stays at 1.
		host.frame(0.1f);
		assertSame(Assets.btn_play[1], GameHost.region(animation));
		animation.setStop(false);
		host.frame(0.3f);
		// 0.45 seconds of running time is 4.5 frames, which wraps to frame 0 of the four in a
		// loop.
		assertSame(Assets.btn_play[0], GameHost.region(animation));
		int[] runs = { 0 };
		animation.setAction(Actions.run(() -> runs[0]++));
		host.tap(animation);
		animation.setClickable(true);
		host.tap(animation);
		host.frames(10);
		assertEquals(2, runs[0]);
		// After the press, the scale has returned to 1.
		assertEquals(1, animation.getScaleX(), 0.001);
		animation.setPlayMode(Animation.PlayMode.NORMAL);
		animation.setRemoveWhenFinish(true);
		animation.reset();
		// In NORMAL mode the four frames end after 0.4 seconds, so the animation is still on the
		// stage at 0.3 seconds and gone by 0.5.
		host.frame(0.3f);
		assertSame(host.menu().mStage, animation.getStage());
		host.frame(0.2f);
		assertNull(animation.getStage());
	}

	@Test
	public void aDisabledButtonRunsNoActionUntilEnabled() {
		GameHost host = GameHost.startMenu();
		Actor target = new Actor();
		host.menu().mStage.addActor(target);
		MyImageButton button = new MyImageButton(Assets.btn_rank);
		button.setAction(MyAction.removeActor(target));
		host.menu().mStage.addActor(button);
		button.setDisable(Assets.btn_no);
		assertSame(Assets.btn_no, GameHost.region(button));
		host.tap(button);
		host.frames(20);
		// While disabled, the button shows btn_no, its tap leaves the target in place and it does
		// not scale.
		assertSame(host.menu().mStage, target.getStage());
		assertEquals(1, button.getScaleX(), 0.001);
		button.setEnable();
		assertSame(Assets.btn_rank, GameHost.region(button));
		host.tap(button);
		// Once enabled, the tap runs the action at once, with no frames stepped.
		assertNull(target.getStage());
	}

	@Test
	public void aCheckButtonRunsItsActionOnEveryClick() {
		GameHost host = GameHost.startMenu();
		CheckButton button = new CheckButton(Assets.btn_sound);
		int[] runs = { 0 };
		button.setAction(Actions.run(() -> runs[0]++));
		host.menu().mStage.addActor(button);
		host.tap(button);
		host.tap(button);
		assertEquals(2, runs[0]);
	}

	@Test
	public void utilitiesRules() {
		assertEquals("02:05", Utilities.intToTime(125));
		assertEquals("00:59", Utilities.intToTime(59));
		// Minutes are not wrapped at 60: 6000 seconds is 100:00.
		assertEquals("100:00", Utilities.intToTime(6000));
		int[] tips = { 1, 1, 1, 1, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6 };
		for (int num = 0; num < tips.length; num++)
			assertEquals(tips[num], Utilities.goodTips(num));
		assertEquals(20, Utilities.getDoubleCoinCost(9));
		assertEquals(70, Utilities.getDoubleCoinCost(25));
		assertEquals(60, Utilities.getAddedHeartCost(25));
		assertEquals(550, Utilities.getSkipGold(45));
		// getDistance2 gives the squared distance: 3 and 4 give 25.
		assertEquals(25, Utilities.getDistance2(0, 0, 3, 4), 0);

		Actor actor = new Actor();
		actor.setPosition(10, 20);
		actor.addAction(Utilities.getBombShake());
		act(actor, 0.1f);
		assertNotEquals(10, actor.getX(), 0.01);
		act(actor, 0.3f);
		// The bomb shake moves the actor and then returns it exactly to where it started.
		assertEquals(10, actor.getX(), 0.001);
		assertEquals(20, actor.getY(), 0.001);
		actor.addAction(Utilities.getFallActions(100, 0.3f));
		act(actor, 0.7f);
		// The fall moves the actor down 100, from 20 to -80.
		assertEquals(-80, actor.getY(), 0.001);

		MathUtils.random.setSeed(5);
		// The same seed is set again before the action is built, so it draws this same delay of 3
		// to 6 seconds.
		float delay = MathUtils.random() * 3f + 3f;
		MathUtils.random.setSeed(5);
		actor.addAction(Utilities.getBubbleShake());
		act(actor, delay + 0.2f);
		assertNotEquals(1, actor.getScaleX(), 0.01);
		act(actor, 0.7f);
		assertEquals(1, actor.getScaleX(), 0.001);
		assertEquals(1, actor.getScaleY(), 0.001);
	}
}
