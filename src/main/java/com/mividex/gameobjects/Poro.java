/*
 * Simulates the player character in y-down world units. update adds a downward pull each frame,
 * and onClick gives an upward kick. die, decelerate and onRestart change the same velocity and
 * acceleration that update reads. The bounding circle and rotation are refreshed only by update,
 * so callers should read them after it has run.
 */
package com.mividex.gameobjects;

import com.mividex.flappyhelpers.AssetLoader;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class Poro {

	private Vector2 position;
	private Vector2 velocity;
	private Vector2 acceleration;

	private float rotation;
	private float originalY;
	private int width;
	private int height;
	private boolean isAlive = true;
	private Circle boundingCircle = new Circle();

	public Poro(float x, float y, int width, int height) {
		this.width = width;
		this.height = height;
		this.originalY = y;
		position = new Vector2(x, y);
		velocity = new Vector2(0, 0);
		acceleration = new Vector2(0, 460);
	}

	/**
	 * After a flap (vy -140) at 60 frames a second, vy gains 460/60 ≈ 7.7 per frame, so the rise
	 * stops after about 18 frames, 140²/(2·460) ≈ 21 units higher.
	 */
	public void update(float delta) {
		velocity.add(acceleration.cpy().scl(delta));
		// The fall speed is capped; the top of the world is a ceiling.
		if (velocity.y > 200) {
			velocity.y = 200;
		}
		position.add(velocity.cpy().scl(delta));
		if (position.y < -13) {
			position.y = -13;
			velocity.y = 0;
		}
		boundingCircle.set(position.x + width / 2f, position.y + height / 2f, 6.5f);
		// Nose up while rising, down while falling.
		rotation = MathUtils.clamp(velocity.y / 2, -20, 90);
	}

	public void updateReady(float runTime) {
		// Bobs 2 units either side of originalY, one cycle about every 0.9 s (2π/7).
		position.y = 2 * MathUtils.sin(7 * runTime) + originalY;
	}

	public void onClick() {
		if (isAlive) {
			AssetLoader.flap.play();
			velocity.y = -140;
		}
	}

	public void die() {
		isAlive = false;
		velocity.y = 0;
	}

	public void decelerate() {
		acceleration.y = 0;
	}

	public void onRestart(int y) {
		rotation = 0;
		position.y = y;
		originalY = y;
		velocity.set(0, 0);
		acceleration.y = 460;
		isAlive = true;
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

	public float getRotation() {
		return rotation;
	}

	public boolean isAlive() {
		return isAlive;
	}

	public Circle getBoundingCircle() {
		return boundingCircle;
	}
}
