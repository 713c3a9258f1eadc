/*
 * Holds a position that moves at a constant x velocity. update flags the piece once its right edge
 * passes x = 0, and the owner moves it back with reset. onRestart goes through reset, so Pipe's
 * override, which picks a new height, runs on restart too.
 */
package com.mividex.gameobjects;

import com.badlogic.gdx.math.Vector2;

/**
 * A piece that moves left at a fixed speed: a ground piece, or the base of a pipe.
 */
public class Scrollable {

	protected Vector2 position;
	protected Vector2 velocity;
	protected int width;
	protected int height;
	protected boolean isScrolledLeft;

	public Scrollable(float x, float y, int width, int height, float scrollSpeed) {
		position = new Vector2(x, y);
		velocity = new Vector2(scrollSpeed, 0);
		this.width = width;
		this.height = height;
	}

	public void update(float delta) {
		position.add(velocity.cpy().scl(delta));
		// At -59 units a second, a 143-wide piece starting at x = 0 is flagged after about 2.4 s.
		isScrolledLeft = position.x + width < 0;
	}

	public void reset(float newX) {
		position.x = newX;
		isScrolledLeft = false;
	}

	public void onRestart(float x, float scrollSpeed) {
		velocity.x = scrollSpeed;
		reset(x);
	}

	public void stop() {
		velocity.x = 0;
	}

	public boolean isScrolledLeft() {
		return isScrolledLeft;
	}

	public float getTailX() {
		return position.x + width;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
