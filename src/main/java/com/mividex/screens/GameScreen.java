/*
 * Builds the game for the window's shape and drives it: each frame advances the world by delta,
 * then draws it with the total elapsed time. A 272 by 408 window gives a world 204 units high with
 * midPointY 102, and a scale of 2 pixels per unit both ways, which the InputHandler uses to map
 * touches.
 */
package com.mividex.screens;

import com.mividex.flappyhelpers.InputHandler;
import com.mividex.gameworld.GameRenderer;
import com.mividex.gameworld.GameWorld;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

/**
 * The world is 136 units wide; its height follows the window's shape.
 */
public class GameScreen implements Screen {

	private GameWorld world;
	private GameRenderer renderer;
	private float runTime = 0;

	public GameScreen() {
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		float gameWidth = 136;
		float gameHeight = screenHeight / (screenWidth / gameWidth);
		int midPointY = (int) (gameHeight / 2);

		world = new GameWorld(midPointY);
		InputHandler input = new InputHandler(world, screenWidth / gameWidth, screenHeight / gameHeight);
		Gdx.input.setInputProcessor(input);
		renderer = new GameRenderer(world, input, (int) gameHeight, midPointY);
	}

	@Override
	public void render(float delta) {
		runTime += delta;
		world.update(delta);
		renderer.render(runTime);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
