/*
 * Holds a unit of click work in doSomething; removeActor builds one that detaches a given actor.
 */
package com.welladex.additionmaster;

import com.badlogic.gdx.scenes.scene2d.Actor;

abstract class MyAction {
	
	static MyAction removeActor(final Actor actor) {
		return new MyAction() {
			
			@Override
			void doSomething() {
				actor.remove();
			}
		};
	}
	
	abstract void doSomething();
}
