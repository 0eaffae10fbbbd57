/*
 * Group that draws a string as a row of images, one per character, taking each image from a map
 * keyed by one-character strings. setText first returns the previous images to a pool, then takes
 * one image per character and places each to the right of the last. Repeated updates therefore
 * reuse actors instead of allocating new ones.
 */
package com.welladex.additionmaster;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Pool;

import java.util.HashMap;

public class ImageFont extends Group {
	private HashMap<String, TextureRegionDrawable> mCharacterHashMap;// 采用上下文件对象成员 来绘制图像
	private ImagePool imagePool;
	/**
	 * Multiplier on each glyph's width that gives the step to the next glyph; 1 places glyphs edge
	 * to edge.
	 */
	private float HorizontalSpace = 1f;

	public ImageFont(HashMap<String, TextureRegionDrawable> characterHashMap,
			float value) {
		mCharacterHashMap = characterHashMap;
		imagePool = new ImagePool();
		setHorizontalSpace(value);
	}

	public ImageFont(HashMap<String, TextureRegionDrawable> characterHashMap,
			int initialCapacity, int max) {
		mCharacterHashMap = characterHashMap;
		// Leaves the spacing at its default of 1.
		imagePool = new ImagePool(initialCapacity, max);
	}

	public ImageFont(HashMap<String, TextureRegionDrawable> characterHashMap,
			int initialCapacity, int max, float value) {
		this(characterHashMap, initialCapacity, max);
		setHorizontalSpace(value);
	}

	public void setHorizontalSpace(float value) {
		this.HorizontalSpace = value;
	}

	public void setText(String str) {
		// 首先移除上次绘制的数据
		clearChildrenDeeply();
		int width = 0;
		for (int i = 0; i < str.length(); i++) {
			UnitImage image = imagePool.obtain();
			// A character missing from the map yields a null drawable, so nothing is drawn for it.
			image.setDrawable(mCharacterHashMap.get(str.charAt(i) + ""));
			image.setPosition(width, 0);
			// width is an int, so each step loses its fraction: glyphs 25 wide at spacing 0.9
			// advance by 22.5 and land at 0, 22 and 44.
			width += image.getWidth() * HorizontalSpace;
			addActor(image);
		}
		// The group width now spans the row, so callers can position the text by it.
		setWidth(width);
	}

	public void clearChildrenDeeply() {
		// Children go back to the pool before clearChildren detaches them; the cast assumes every
		// child was added by setText.
		Actor[] actors = getChildren().begin();
		for (int i = 0; i < getChildren().size; i++) {
			imagePool.free((UnitImage) actors[i]);
		}
		getChildren().end();
		clearChildren();
	}

	@Override
	public boolean remove() {
		// Drops the pooled images when the font leaves its parent.
		imagePool.clear();
		return super.remove();
	}

	public class ImagePool extends Pool<UnitImage> {
		public ImagePool() {
			super();
		}

		public ImagePool(int initialCapacity, int max) {
			super(initialCapacity, max);
		}

		@Override
		protected UnitImage newObject() {
			return new UnitImage();
		}
	}

	public static class UnitImage extends Image implements Pool.Poolable {
		@Override
		public void setDrawable(Drawable drawable) {
			super.setDrawable(drawable);
			if (drawable != null) {
				// Sizes the image to its glyph, which setText relies on for spacing.
				setWidth(drawable.getMinWidth());
				setHeight(drawable.getMinHeight());
			}
		}

		@Override
		public void reset() {
			// Removes actions and listeners before the image is reused.
			clear();
		}
	}

	/**
	 * Returns the first byte of st in the platform default charset, which for an ASCII character
	 * is its code; an empty string throws.
	 */
	public static int getAsc(String st) {
		byte stByte[] = st.getBytes();
		return stByte[0];

	}

	/**
	 * Casts the int to a char, keeping its low 16 bits.
	 */
	public static char backchar(int backnum) {
		return (char) (backnum);

	}
}
