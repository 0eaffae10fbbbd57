package com.welladex.additionmaster;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.jallerel.mysdk.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (`mvn -q test -Dtest=Start`): starts the stand-in ad server, then the game under
 * Robolectric; runs frames until Master has loaded the assets and the menu shows, and the SDK's
 * promotions have had a moment to load; then prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		AdServer.start(RuntimeEnvironment.getApplication());
		GameHost host = GameHost.startMenu();
		long end = System.currentTimeMillis() + 1500;
		host.runUntil(() -> ShadowDialog.getLatestDialog() != null || System.currentTimeMillis() > end, 1000);
		StringBuilder out = new StringBuilder("The game (stage of " + GameHost.WIDTH + " x " + GameHost.HEIGHT
				+ ", after " + Master.mGame.getClass().getSimpleName() + " loaded the assets):\n");
		describe(host.menu().mStage.getRoot(), 0, 0, "  ", out);
		out.append("Android views over the game:\n");
		ViewGroup overlay = (ViewGroup) ((ViewGroup) host.view.getParent()).getChildAt(1);
		for (int i = 0; i < overlay.getChildCount(); i++)
			describe(overlay.getChildAt(i), out.append("  overlay: "));
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing())
				describe(dialog.getWindow().getDecorView(), out.append("  dialog ").append(dialog.getClass().getSimpleName()).append(": "));
		System.out.print(out);
		AdServer.stop();
	}

	/** Each visible actor, at its place on the stage, with its size and a label's text. */
	static void describe(Group group, float x, float y, String indent, StringBuilder out) {
		for (Actor actor : group.getChildren()) {
			if (!actor.isVisible())
				continue;
			float ax = x + actor.getX(), ay = y + actor.getY();
			String what = actor.getClass().getSimpleName();
			if (actor instanceof Label)
				what += " \"" + ((Label) actor).getText() + "\"";
			if (GameHost.region(actor) instanceof AtlasRegion) {
				AtlasRegion region = (AtlasRegion) GameHost.region(actor);
				what += " " + region.name + (region.index >= 0 ? "[" + region.index + "]" : "");
			}
			out.append(String.format("%s%s at (%.0f, %.0f), %.0f x %.0f%n", indent, what, ax, ay,
					actor.getWidth(), actor.getHeight()));
			if (actor instanceof Group)
				describe((Group) actor, ax, ay, indent + "  ", out);
		}
	}

	/** An Android view with its place, size and any text it shows. */
	static void describe(View view, StringBuilder out) {
		out.append(view.getClass().getSimpleName());
		if (view instanceof android.widget.TextView)
			out.append(" \"").append(((android.widget.TextView) view).getText()).append("\"");
		int[] at = new int[2];
		view.getLocationInWindow(at);
		out.append(String.format(" at (%d, %d), %d x %d%n", at[0], at[1], view.getWidth(), view.getHeight()));
	}
}
