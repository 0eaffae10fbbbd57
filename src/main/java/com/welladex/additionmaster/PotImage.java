/*
 * A full-screen Image, Settings.WIDTH by Settings.HEIGH, tinted with the given color. Its texture
 * is a single white pixel, so the actor color alone sets what is drawn. Callers must call dispose
 * to free that texture.
 */
package com.welladex.additionmaster;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class PotImage extends Image {
	Texture bgTexture;
	public PotImage(Color color) {
		Pixmap pointPixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);  
		// White is used so that multiplying by the actor's color gives exactly that color.
		pointPixmap.drawPixel(0, 0, Color.rgba8888(Color.WHITE)); 
		bgTexture =  new Texture(pointPixmap);  
		// The pixmap is freed once the Texture has been built from it.
		pointPixmap.dispose(); 
		setDrawable(new TextureRegionDrawable(new TextureRegion(bgTexture)));
		setSize(Settings.WIDTH, Settings.HEIGH);
		setColor(color);
	}
	
	public void dispose(){
		bgTexture.dispose();
	}

}
