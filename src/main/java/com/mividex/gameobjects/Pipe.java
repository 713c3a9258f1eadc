package com.mividex.gameobjects;

import java.util.Random;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

/**
 * An upper pipe from the top of the world down to height, then a gap, then a lower pipe down to
 * the ground. The heads are 24 wide, one unit wider than the body on each side.
 */
public class Pipe extends Scrollable {

	public static final int VERTICAL_GAP = 45;
	private static Random r = new Random();

	private Rectangle upper = new Rectangle();
	private Rectangle lower = new Rectangle();
	private float groundY;
	private boolean isScored;

	public Pipe(int width, float scrollSpeed, float groundY) {
		super(0, 0, width, 0, scrollSpeed);
		this.groundY = groundY;
		reset(0);
	}

	@Override
	public void reset(float newX) {
		super.reset(newX);
		height = r.nextInt(90) + 15;
		isScored = false;
	}

	public boolean collides(Poro poro) {
		upper.set(position.x - 1, position.y, width + 2, height);
		lower.set(position.x - 1, position.y + height + VERTICAL_GAP, width + 2, groundY - (position.y + height + VERTICAL_GAP));
		return Intersector.overlaps(poro.getBoundingCircle(), upper)
				|| Intersector.overlaps(poro.getBoundingCircle(), lower);
	}

	public boolean isScored() {
		return isScored;
	}

	public void setScored(boolean b) {
		isScored = b;
	}
}
