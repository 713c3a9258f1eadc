/*
 * Scrolls the ground and pipes together. Before a run the world calls updateReady, which moves
 * only the ground; during a run it calls update. collides then awards a point for each pipe passed
 * and reports any pipe hit. A piece that leaves the left edge is recycled behind the piece before
 * it in its array, which keeps each array in cyclic left-to-right order.
 */
package com.mividex.gameobjects;

import com.mividex.flappyhelpers.AssetLoader;
import com.mividex.gameworld.GameWorld;

/**
 * Moves two ground pieces and three pipes left. A piece that leaves the left edge goes back
 * behind the last one.
 */
public class ScrollHandler {

	public static final int SCROLL_SPEED = -59;
	public static final int PIPE_GAP = 49;

	private Scrollable[] grass = new Scrollable[2];
	private Pipe[] pipes = new Pipe[3];
	private GameWorld gameWorld;

	public ScrollHandler(GameWorld gameWorld, float groundY) {
		this.gameWorld = gameWorld;
		for (int i = 0; i < grass.length; i++) {
			grass[i] = new Scrollable(0, groundY, 143, 11, SCROLL_SPEED);
		}
		for (int i = 0; i < pipes.length; i++) {
			pipes[i] = new Pipe(22, SCROLL_SPEED, groundY);
		}
		onRestart();
	}

	public void updateReady(float delta) {
		scroll(grass, delta, 0);
	}

	public void update(float delta) {
		scroll(grass, delta, 0);
		scroll(pipes, delta, PIPE_GAP);
	}

	/**
	 * All pieces move before any is reset, so the tail read for a reset is already this frame's.
	 * The previous index holds the rightmost piece: pipes start at 210, 281 and 352, so pipe 0
	 * goes 49 past pipe 2's tail, keeping 71 from one pipe to the next.
	 */
	private static void scroll(Scrollable[] pieces, float delta, int gap) {
		for (Scrollable s : pieces) {
			s.update(delta);
		}
		for (int i = 0; i < pieces.length; i++) {
			if (pieces[i].isScrolledLeft()) {
				pieces[i].reset(pieces[(i + pieces.length - 1) % pieces.length].getTailX() + gap);
			}
		}
	}

	public void stop() {
		for (Scrollable s : grass) {
			s.stop();
		}
		for (Pipe p : pipes) {
			p.stop();
		}
	}

	/**
	 * Each pipe whose middle the poro has passed scores once.
	 */
	public boolean collides(Poro poro) {
		boolean hit = false;
		for (Pipe p : pipes) {
			if (!p.isScored() && p.getX() + p.getWidth() / 2 < poro.getX() + poro.getWidth()) {
				gameWorld.addScore(1);
				p.setScored(true);
				AssetLoader.coin.play(.5f);
			}
			hit |= p.collides(poro);
		}
		return hit;
	}

	public void onRestart() {
		for (int i = 0; i < grass.length; i++) {
			grass[i].onRestart(143 * i, SCROLL_SPEED);
		}
		for (int i = 0; i < pipes.length; i++) {
			pipes[i].onRestart(210 + (22 + PIPE_GAP) * i, SCROLL_SPEED);
		}
	}

	public Scrollable[] getGrass() {
		return grass;
	}

	public Pipe[] getPipes() {
		return pipes;
	}
}
