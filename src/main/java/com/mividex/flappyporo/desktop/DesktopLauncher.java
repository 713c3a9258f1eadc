/*
 * Starts the desktop build: config() asks for a 272 by 408 window, twice the 136-unit world width
 * the game screen assumes, and main runs the game with desktop ad and play-games implementations.
 */
package com.mividex.flappyporo.desktop;

import com.mividex.flappyporo.FlPoro;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class DesktopLauncher {

	public static LwjglApplicationConfiguration config() {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Flying Poro";
		config.width = 272;
		config.height = 408;
		// libGDX 0.9.9 loads images of any size only under GL 2.0.
		config.useGL20 = true;
		return config;
	}

	public static void main(String[] args) {
		new LwjglApplication(new FlPoro(new AdsStub(), new PlayGamesStub()), config());
	}
}
