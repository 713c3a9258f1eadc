/*
 * Holds one on-screen button's bounds and its two images. Input code passes a press to isTouchDown
 * and the release to isTouchUp, and draw shows the pressed image while the button is armed.
 */
package com.mividex.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * A press inside arms the button; it acts only when released inside while armed.
 */
public class SimpleButton {

	private TextureRegion buttonUp;
	private TextureRegion buttonDown;
	private Rectangle bounds;
	private boolean isPressed = false;

	public SimpleButton(float x, float y, float width, float height, TextureRegion buttonUp, TextureRegion buttonDown) {
		this.buttonUp = buttonUp;
		this.buttonDown = buttonDown;
		bounds = new Rectangle(x, y, width, height);
	}

	public boolean isTouchDown(int screenX, int screenY) {
		if (bounds.contains(screenX, screenY)) {
			isPressed = true;
			return true;
		}
		return false;
	}

	public boolean isTouchUp(int screenX, int screenY) {
		// Every release disarms the button, so a release outside it cancels the press instead of
		// leaving it armed.
		boolean wasPressed = isPressed;
		isPressed = false;
		return wasPressed && bounds.contains(screenX, screenY);
	}

	public void draw(SpriteBatch batcher) {
		batcher.draw(isPressed ? buttonDown : buttonUp, bounds.x, bounds.y, bounds.width, bounds.height);
	}
}
