package com.mividex.flappyporo.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Assume;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.mividex.flappyhelpers.AssetLoader;
import com.mividex.flappyhelpers.InputHandler;
import com.mividex.flappyporo.FlPoro;
import com.mividex.screens.GameScreen;

/**
 * Starts the game in a window as the launcher does (under Xvfb where there is no display), waits
 * for the splash to hand over to the menu, then closes it.
 */
public class DesktopStartTest {

	@Test
	public void splashHandsOverToTheMenuAndClosingDisposesTheAssets() throws Exception {
		String arch = System.getProperty("os.arch");
		Assume.assumeTrue("skipped: libGDX 0.9.9's desktop natives load on x86 only, this is " + arch,
				arch.matches("x86|i[3-6]86|amd64|x86_64"));
		FlPoro game = new FlPoro(new AdsStub(), new PlayGamesStub());
		LwjglApplicationConfiguration config = DesktopLauncher.config();
		config.forceExit = false;
		LwjglApplication app = new LwjglApplication(game, config);
		for (int i = 0; i < 300 && !(game.getScreen() instanceof GameScreen); i++) {
			Thread.sleep(100);
		}
		assertTrue(game.getScreen() instanceof GameScreen);
		assertTrue(Gdx.input.getInputProcessor() instanceof InputHandler);
		app.exit();
		for (int i = 0; i < 100 && AssetLoader.texture.getTextureObjectHandle() != 0; i++) {
			Thread.sleep(100);
		}
		assertEquals(0, AssetLoader.texture.getTextureObjectHandle());
	}
}
