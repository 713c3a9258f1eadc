/*
 * Draws one frame from GameWorld's state and the InputHandler's button lists, back to front: sky,
 * background strip, pipes, ground, character, then the overlay for the current state. The map
 * index picks the background, ground and pipe textures, the skin index picks the character
 * animation, and runTime picks the animation frame.
 */
package com.mividex.gameworld;

import java.util.List;

import com.mividex.flappyhelpers.AssetLoader;
import com.mividex.flappyhelpers.InputHandler;
import com.mividex.gameobjects.Pipe;
import com.mividex.gameobjects.Poro;
import com.mividex.gameobjects.Scrollable;
import com.mividex.ui.SimpleButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Draws the world in world units with y pointing down.
 */
public class GameRenderer {

	private GameWorld myWorld;
	private InputHandler input;
	private SpriteBatch batcher;
	private int midPointY;

	// Indexed by GameWorld.map (0..2) and by GameWorld.skin (0..4).
	private TextureRegion[] backgrounds, grounds, pipeUps, pipeDowns, bars;
	private Animation[] animations;

	public GameRenderer(GameWorld world, InputHandler input, int gameHeight, int midPointY) {
		this.myWorld = world;
		this.input = input;
		this.midPointY = midPointY;

		OrthographicCamera cam = new OrthographicCamera();
		// The camera is y-down over 136 by gameHeight world units, the same coordinates the game
		// objects use.
		cam.setToOrtho(true, 136, gameHeight);
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);

		backgrounds = new TextureRegion[] {AssetLoader.bg, AssetLoader.bgRift, AssetLoader.bgChamber};
		grounds = new TextureRegion[] {AssetLoader.grass, AssetLoader.grassRift, AssetLoader.grassChamber};
		pipeUps = new TextureRegion[] {AssetLoader.skullUp, AssetLoader.redUp, AssetLoader.greenUp};
		pipeDowns = new TextureRegion[] {AssetLoader.skullDown, AssetLoader.redDown, AssetLoader.greenDown};
		bars = new TextureRegion[] {AssetLoader.bar, AssetLoader.redbar, AssetLoader.greenbar};
		animations = new Animation[] {AssetLoader.birdAnimation, AssetLoader.teemoAnimation,
				AssetLoader.dravenAnimation, AssetLoader.mundoAnimation, AssetLoader.urfAnimation};
	}

	public void render(float runTime) {
		int map = myWorld.getMap();
		Poro poro = myWorld.getPoro();

		Gdx.gl.glClearColor(.33f, .25f, .16f, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		batcher.begin();
		// With midPointY 102, the sky covers y 0 to 125 and the background strip covers 125 to
		// 168.
		batcher.draw(AssetLoader.bgBlue, 0, 0, 136, midPointY + 23);
		batcher.draw(backgrounds[map], 0, midPointY + 23, 136, 43);

		for (Pipe p : myWorld.getScroller().getPipes()) {
			// The upper bar runs from the pipe's y for its height. gapY, VERTICAL_GAP below that,
			// is where the lower bar starts, and it reaches down to midPointY + 66. For a pipe at
			// y 0 with height 50 and midPointY 102, gapY is 95 and the lower bar is 73 tall.
			float gapY = p.getY() + p.getHeight() + Pipe.VERTICAL_GAP;
			batcher.draw(bars[map], p.getX(), p.getY(), p.getWidth(), p.getHeight());
			batcher.draw(bars[map], p.getX(), gapY, p.getWidth(), midPointY + 66 - gapY);
			// The heads are 14 tall and start one unit left. The upper head covers the last 14
			// units of the upper bar, and the lower head covers the first 14 of the lower bar.
			batcher.draw(pipeUps[map], p.getX() - 1, gapY - Pipe.VERTICAL_GAP - 14, 24, 14);
			batcher.draw(pipeDowns[map], p.getX() - 1, gapY, 24, 14);
		}
		// The ground is drawn after the pipes, so it is on top wherever they overlap.
		for (Scrollable g : myWorld.getScroller().getGrass()) {
			batcher.draw(grounds[map], g.getX(), g.getY(), g.getWidth(), g.getHeight());
		}

		// In the menu the character stands between the skin arrows.
		float x = myWorld.isMenu() ? 68 - poro.getWidth() / 2f : poro.getX();
		// The origin is the sprite's centre, so the rotation turns it about its middle.
		batcher.draw(animations[myWorld.getSkin()].getKeyFrame(runTime), x, poro.getY(),
				poro.getWidth() / 2f, poro.getHeight() / 2f, poro.getWidth(), poro.getHeight(), 1, 1, poro.getRotation());

		if (myWorld.isMenu()) {
			batcher.draw(AssetLoader.fpLogo, 4.5f, midPointY - 60, 127, 25);
			draw(input.getMenuButtons());
			draw(input.getChooseButtons());
		} else if (myWorld.isReady() || myWorld.isRunning()) {
			drawCentered(AssetLoader.font, "" + myWorld.getScore(), midPointY - 82);
		} else {
			batcher.draw(AssetLoader.gameOver, 34, midPointY - 78, 68, 30);
			batcher.draw(AssetLoader.rectangleBlue, 15, midPointY - 46, 106, 76);
			drawCentered(AssetLoader.font, "" + myWorld.getScore(), midPointY - 35);
			drawCentered(AssetLoader.fontHighScore, "" + AssetLoader.getHighScore(), midPointY - 15);
			draw(input.getMenuButtons());
			draw(input.getGameOverButtons());
		}
		batcher.end();
	}

	private void draw(List<SimpleButton> buttons) {
		for (SimpleButton button : buttons) {
			button.draw(batcher);
		}
	}

	private void drawCentered(BitmapFont font, String text, float y) {
		// 68 is half the 136-unit width. The shadow is drawn one unit down and right first, so the
		// text lands on top of it.
		float x = 68 - font.getBounds(text).width / 2;
		AssetLoader.shadow.draw(batcher, text, x + 1, y + 1);
		font.draw(batcher, text, x, y);
	}
}
