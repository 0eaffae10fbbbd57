/*
 * A Stage over a virtual size of width by heigh. It uses an ExtendViewport when keepAspectRatio is
 * true and a StretchViewport otherwise. After normal key dispatch, it passes the Back key to an
 * optional callback.
 */
package com.welladex.additionmaster;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class MyStage extends Stage {
	private MyKeyAction myKeyAction;
	interface MyKeyAction{
		public void keyDownAction();
	} 
	public MyStage(int width, int heigh, boolean keepAspectRatio) {
		super(keepAspectRatio ? new com.badlogic.gdx.utils.viewport.ExtendViewport(width, heigh) : new com.badlogic.gdx.utils.viewport.StretchViewport(width, heigh));
	}
	public void setMyKeyAction(MyKeyAction action){
		myKeyAction=action;
	}

	@Override
	public boolean keyDown(int keyCode) {
		// The callback runs after normal dispatch and does not change the returned handled flag.
		boolean isHandle=super.keyDown(keyCode);
		if(myKeyAction!=null){
			if(keyCode==Keys.BACK)
				myKeyAction.keyDownAction();
		}
		return isHandle;
	}

}
