/*
 * An Image actor that works as a button. A press calls Utilities.playSound with Assets.sound_click
 * and grows the actor by 0.1 in scale over 0.1 seconds. A release shrinks it back and, if the
 * button is enabled and the release point is still over it, runs the MyAction given to setAction.
 * setDisable and setEnable switch the enabled flag and the drawable together.
 */
package com.welladex.additionmaster;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class MyImageButton extends Image {
	MyImageButton mybutton;
	MyAction action=null;
	boolean enable=true;
	Drawable touchup, touchdown;

	public MyImageButton(Drawable imageUp, Drawable imageDown) {
		super(imageUp);
		Utilities.setCenterOrigin(this);
		// Inside the anonymous listener below, "this" is the listener, so this field is what lets
		// it hit-test the button.
		mybutton=this;
		touchup=imageUp;
		touchdown=imageDown;
		addListener(new ClickListener(){
			@Override
		    public boolean touchDown(InputEvent event, float x, float y,
		            int pointer, int button) {
		        super.touchDown(event, x, y, pointer, button);
		        Utilities.playSound(Assets.sound_click);
		        addAction(Actions.scaleBy(0.1f, 0.1f, 0.1f));
		        // Returning true claims the touch, so this listener also receives the matching
		        // touchUp.
		        return true;
		    }
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
		        super.touchUp(event, x, y, pointer, button);
		        if(enable){
			        // x and y are in the actor's own coordinates. A non-null hit means the finger
			        // was lifted over the button, so dragging off it before release runs no
			        // action.
			        if(mybutton.hit(x, y, true)!=null){
			        	if(action!=null) action.doSomething();
			        }
		        }
		        // This runs whether or not the button is enabled, so each press's scale-up is
		        // always undone.
		        addAction(Actions.scaleBy(-0.1f, -0.1f, 0.1f));
			}
 		});
	}

	/**
	 * Uses only the first two regions as the up and down images. Passing fewer than two throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public MyImageButton(TextureAtlas.AtlasRegion... images) {
		this(new TextureRegionDrawable(images[0]), new TextureRegionDrawable(
				images[1]));
	}

	/**
	 * The same region serves as both the up and the down image.
	 */
	public MyImageButton(TextureAtlas.AtlasRegion imageUp) {
		this(new TextureRegionDrawable(imageUp), new TextureRegionDrawable(
				imageUp));
	}


	public MyImageButton(TextureAtlas.AtlasRegion imageUp, TextureAtlas.AtlasRegion imageDown) {
		this(new TextureRegionDrawable(imageUp), new TextureRegionDrawable(
				imageDown));
	}
	
	public void setAction(MyAction mAction){
		action=mAction;
	}
	
	/**
	 * The press animation and sound still play while disabled, but the action is suppressed.
	 */
	public void setDisable(TextureRegion texture){
		enable=false;
		setDrawable(new TextureRegionDrawable(texture));
	}
	public void setEnable(){
		enable=true;
		setDrawable(touchup);
	}
}
