/*
 * Plays a frame animation inside an Image by swapping the region of one shared drawable on each
 * draw. Both constructors build the Animation and call init, which sizes the actor to the first
 * frame, centres its origin, sets looping and attaches a click listener. The listener scales the
 * actor briefly while pressed when clickable is set, and reruns the stored Action when a touch is
 * released inside the actor. draw advances the clock, can remove the actor once the animation
 * reports finished, and reset rewinds to frame 0.
 */
package com.welladex.additionmaster;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public class MyAnimation extends Image {

	/**
	 * Seconds of animation played so far; it advances only inside draw, so it moves only while the
	 * actor is drawn.
	 */
	float stateTime;
	Animation<TextureRegion> animation;

	/**
	 * When true, draw keeps showing the current frame and stops advancing the clock.
	 */
	boolean STOP_ANIMATION = false;
	boolean mRemove = false;
	boolean isClickable = false;
	
	Action mAction;

	TextureRegionDrawable drawable;

	public MyAnimation(float frameDuration, Array<TextureRegion> keyFrames) {
		animation = new Animation<TextureRegion>(frameDuration, keyFrames);
		stateTime = 0f;
		init(animation.getKeyFrame(0));
	}

	public MyAnimation(float frameDuration, TextureRegion... keyFrames) {
		animation = new Animation<TextureRegion>(frameDuration, keyFrames);
		stateTime = 0f;
		init(animation.getKeyFrame(0));
	}

	private void init(TextureRegion background) {

		// This temporary Image is used only to read the first frame's size.
		Image img = new Image(background);

		drawable = new TextureRegionDrawable(background);

		setDrawable(drawable);
		setSize(img.getWidth(), img.getHeight());
		Utilities.setCenterOrigin(this);
		setPlayMode(Animation.PlayMode.LOOP);
		this.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
				// The press grows the actor by 0.1 and the release shrinks it back by the same
				// amount, so the scale returns to where it began.
				if (isClickable)
					addAction(Actions.scaleBy(0.1f, 0.1f, 0.1f));
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// The action runs only if the touch is released over the actor, so dragging off
				// before lifting cancels the click.
				if (hit(x, y, true) != null) {
					if (mAction != null) {
						// Kept out of its pool and restarted, so it runs again on every click.
						mAction.setPool(null);
						mAction.restart();
						addAction(mAction);
					}
				}
				if (isClickable)
					addAction(Actions.scaleBy(-0.1f, -0.1f, 0.1f));
			}
		});
	}

	@Override
	public void setSize(float width, float height) {
		setWidth(width);
		setHeight(height);
	}

	public void setPlayMode(Animation.PlayMode playMode) {
		animation.setPlayMode(playMode);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (!STOP_ANIMATION) {
			// The clock uses the global frame delta rather than the act delta.
			stateTime += Gdx.graphics.getDeltaTime();
			drawable.setRegion(animation.getKeyFrame(stateTime));
		}
		// This check runs on every draw, so removal happens on the first draw after the animation
		// reports finished.
		if (mRemove && isFinish())
			remove();
	}

	public void setClickable(boolean clickable) {
		isClickable = clickable;
	}
	
	public void setAction(Action action) {
		mAction = action;
	}

	public void reset() {
		// Rewinds the clock and shows frame 0 at once, without waiting for the next draw.
		stateTime = 0f;
		drawable.setRegion(animation.getKeyFrame(0));
	}

	public boolean isFinish() {
		return animation.isAnimationFinished(stateTime);
	}

	public boolean isAnimationFinished(float time) {
		return animation.isAnimationFinished(time);
	}

	public TextureRegion getKeyFrame(float time) {
		return animation.getKeyFrame(time);
	}

	public int getKeyFrameIndex(float time) {
		return animation.getKeyFrameIndex(time);
	}

	public void setStop(boolean value) {
		STOP_ANIMATION = value;
	}

	public boolean isStop() {
		return STOP_ANIMATION;
	}

	public void setRemoveWhenFinish(boolean isRemove) {
		mRemove = isRemove;
	}
}
