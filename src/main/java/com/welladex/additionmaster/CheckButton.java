/*
 * Image that works as a two-state button. setCheck swaps between the enabled and disabled
 * drawables. A touch released inside its bounds replays the Action given to setAction on the
 * button itself. Clicking doesn't change the checked state; the action or the caller has to do
 * that through setCheck.
 */
package com.welladex.additionmaster;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class CheckButton extends Image {
	Action action = null;
	boolean isActivited = false;
	Drawable enableDrawable, disableDrawable;
	/**
	 * Lets the anonymous listener reach the button, because inside the listener this means the
	 * listener.
	 */
	CheckButton mybutton = this;

	public CheckButton(Drawable imageEnable, Drawable imageDisable) {
		super(imageEnable);
		this.enableDrawable = imageEnable;
		this.disableDrawable = imageDisable;
		this.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				// run the action only when released over the button
				if (mybutton.hit(x, y, true) != null) {
					if (action != null) {
						// Kept out of its pool and restarted, so it runs again on every click.
						action.setPool(null);
						action.restart();
						mybutton.addAction(action);
					}
				}
			}
		});
	}

	/**
	 * One region serves both states, so setCheck changes nothing visible.
	 */
	public CheckButton(AtlasRegion imageEnable) {
		this(new TextureRegionDrawable(imageEnable),
				new TextureRegionDrawable(imageEnable));
	}

	/**
	 * Only images[0] and images[1] are used; fewer than two throws ArrayIndexOutOfBoundsException.
	 */
	public CheckButton(AtlasRegion... images) {
		this(new TextureRegionDrawable(images[0]), new TextureRegionDrawable(
				images[1]));
	}

	public CheckButton(AtlasRegion imageEnable, AtlasRegion imageDisable) {
		this(new TextureRegionDrawable(imageEnable),
				new TextureRegionDrawable(imageDisable));
	}

	/**
	 * A null action leaves clicks with no effect.
	 */
	public void setAction(Action mAction) {
		action = mAction;
	}

	public void setCheck(boolean value) {
		isActivited = value;
		setDrawable(isActivited ? enableDrawable : disableDrawable);
	}
}
