/*
 * Shows the logo on a white screen and, once more than 1.5 s of frames have passed, swaps in a new
 * GameScreen. show sets a y-down camera in window pixels. The logo is drawn centred at 70% of the
 * window width with its aspect kept, for example 190.4 wide in a 272-wide window.
 */
package com.mividex.screens;

import com.mividex.flappyhelpers.AssetLoader;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Shows the logo for a moment, then opens the game screen.
 */
public class Splash implements Screen {

	private static final float DURATION = 1.5f;

	private SpriteBatch batcher = new SpriteBatch();
	private float time = 0;

	@Override
	public void show() {
		float width = Gdx.graphics.getWidth();
		float height = Gdx.graphics.getHeight();
		OrthographicCamera cam = new OrthographicCamera();
		cam.setToOrtho(true, width, height);
		batcher.setProjectionMatrix(cam.combined);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		float width = Gdx.graphics.getWidth() * .7f;
		float height = width * AssetLoader.logo.getRegionHeight() / AssetLoader.logo.getRegionWidth();
		batcher.begin();
		batcher.draw(AssetLoader.logo, (Gdx.graphics.getWidth() - width) / 2, (Gdx.graphics.getHeight() - height) / 2, width, height);
		batcher.end();
		time += delta;
		// setScreen calls hide, which disposes the batch, so the switch comes only after
		// batcher.end.
		if (time > DURATION) {
			((Game) Gdx.app.getApplicationListener()).setScreen(new GameScreen());
		}
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void dispose() {
		batcher.dispose();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}
