/*
 * Drives whole game flows through real GameWorld and InputHandler objects. Taps are given in world
 * units and doubled into screen pixels, frames step the world at 1/60 s, and recorded calls prove
 * which sounds, hooks and links fired. Each test starts from a fresh world in the menu, with empty
 * preferences and an empty call log.
 */
package com.mividex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.mividex.flappyhelpers.ActionResolver;
import com.mividex.flappyhelpers.AssetLoader;
import com.mividex.flappyhelpers.IReqHandler;
import com.mividex.flappyhelpers.InputHandler;
import com.mividex.flappyporo.FlPoro;
import com.mividex.gameobjects.Pipe;
import com.mividex.gameobjects.Poro;
import com.mividex.gameobjects.ScrollHandler;
import com.mividex.gameworld.GameWorld;

/**
 * The jobs through GameWorld and InputHandler joined as the game screen joins them in a 272 by 408
 * window: 2 screen pixels a world unit, midPointY 102. Sounds, prefs, Gdx.net and the two hooks
 * are doubles that record their calls.
 */
public class GameJobsTest {

	static final int M = 102;
	/**
	 * Shared by every proxy. Entries read like "coin.play[0.5]", or just the name and method when
	 * there are no arguments.
	 */
	static List<String> calls = new ArrayList<String>();
	/**
	 * The value every proxied boolean method returns, which is how a test makes the play-games
	 * hook report a signed-in player.
	 */
	static boolean signedIn;

	GameWorld world;
	InputHandler input;
	FileHandle prefsFile;

	@SuppressWarnings("unchecked")
	static <T> T record(Class<T> type, final String name) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				calls.add(name + "." + method.getName() + (args == null ? "" : Arrays.toString(args)));
				if (method.getReturnType() == boolean.class) {
					return signedIn;
				}
				// Methods returning long, such as Sound.play, get 0 because a null could not be
				// unboxed for them; everything else gets null.
				return method.getReturnType() == long.class ? 0L : null;
			}
		});
	}

	@Before
	public void setUp() throws Exception {
		calls.clear();
		signedIn = false;
		// Built only for what its constructor does with the two hooks; the instance itself is not
		// kept.
		new FlPoro(record(IReqHandler.class, "ads"), record(ActionResolver.class, "games"));
		AssetLoader.dead = record(Sound.class, "dead");
		AssetLoader.flap = record(Sound.class, "flap");
		AssetLoader.coin = record(Sound.class, "coin");
		AssetLoader.swoosh = record(Sound.class, "swoosh");
		Gdx.net = record(Net.class, "net");
		File file = File.createTempFile("FlyingPoro", ".xml");
		// Deleting the new temp file leaves only an unused path, so no high score carries over
		// between tests.
		file.delete();
		prefsFile = new FileHandle(file);
		AssetLoader.prefs = new LwjglPreferences(prefsFile);
		world = new GameWorld(M);
		input = new InputHandler(world, 2, 2);
	}

	/**
	 * Press and release at one point, so a button under it arms and then fires.
	 */
	void tap(float x, float y) {
		input.touchDown((int) (x * 2), (int) (y * 2), 0, 0);
		input.touchUp((int) (x * 2), (int) (y * 2), 0, 0);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			world.update(1 / 60f);
		}
	}

	/** From READY: a tap starts the run; with no more taps the character falls to the ground. */
	void runToGround(int score) {
		tap(68, M);
		// The score is added directly, so a run can end with any score without passing pipes.
		world.addScore(score);
		while (world.isRunning()) {
			frames(1);
		}
	}

	@Test
	public void arrowsBesideTheCharacterCycleTheSkin() {
		// The right arrow steps the skin from 0 to 1. Two left taps then go 1 to 0 to 4, wrapping
		// over the five skins, and right from 4 wraps to 0.
		tap(88, M - 13);
		assertEquals(1, world.skin);
		tap(43, M - 13);
		tap(43, M - 13);
		assertEquals(4, world.skin);
		tap(88, M - 13);
		assertEquals(0, world.getSkin());
	}

	@Test
	public void lowerArrowsCycleTheMapFromTwo() {
		// The map starts at 2. The right arrow wraps it to 0, and two left taps go 0 to 2 to 1.
		assertEquals(2, world.getMap());
		tap(93, M + 12);
		assertEquals(0, world.map);
		tap(38, M + 12);
		tap(38, M + 12);
		assertEquals(1, world.map);
	}

	@Test
	public void runScoresAPipeThenDiesOnOneAndEndsOnTheGround() {
		Poro poro = world.getPoro();
		tap(41, M + 47);
		assertTrue(world.isReady());
		tap(68, M);
		assertTrue(world.isRunning());
		assertTrue(calls.contains("flap.play"));
		// Steer through the gap of the pipe ahead until it is passed.
		for (int i = 0; i < 600 && world.getScore() == 0; i++) {
			Pipe next = null;
			for (Pipe p : world.getScroller().getPipes()) {
				if (p.getTailX() > poro.getX() && (next == null || p.getX() < next.getX())) {
					next = p;
				}
			}
			// Flap only while falling (positive rotation) and low in the gap: when y + 6 is past
			// 12 above the gap's bottom, with pipe y being 0.
			if (poro.getY() + 6 > next.getHeight() + Pipe.VERTICAL_GAP - 12 && poro.getRotation() > 0) {
				tap(68, M);
			}
			frames(1);
		}
		assertEquals(1, world.getScore());
		assertTrue(calls.contains("coin.play[0.5]"));
		assertFalse(calls.contains("dead.play"));
		// Stay at the top until an upper pipe is hit.
		for (int i = 0; i < 600 && poro.isAlive(); i++) {
			if (poro.getRotation() > 0) {
				tap(68, M);
			}
			frames(1);
		}
		assertFalse(poro.isAlive());
		assertTrue(calls.contains("dead.play"));
		assertTrue(world.isRunning());
		// After death the world stays running until the ground is reached, but the scroller has
		// stopped, so the pipe does not move.
		float x = world.getScroller().getPipes()[0].getX();
		frames(5);
		assertEquals(x, world.getScroller().getPipes()[0].getX(), 0);
		while (world.isRunning()) {
			frames(1);
		}
		assertTrue(world.isHighScore());
	}

	@Test
	public void onlyAStrictlyHigherScoreIsSavedAndKept() {
		// A run of 0 is a plain game over and 2 beats the stored 0. A second 2 only ties, and the
		// file still holds 2.
		world.ready();
		runToGround(0);
		assertTrue(world.isGameOver());
		tap(41, M + 47);
		runToGround(2);
		assertTrue(world.isHighScore());
		tap(41, M + 47);
		runToGround(2);
		assertTrue(world.isGameOver());
		assertEquals(2, new LwjglPreferences(prefsFile).getInteger("highScore"));
	}

	@Test
	public void gameOverPlayStartsANewRunAndCloseGoesToTheMenu() {
		world.ready();
		runToGround(3);
		tap(41, M + 47);
		assertTrue(world.isReady());
		assertEquals(0, world.getScore());
		assertTrue(world.getPoro().isAlive());
		assertEquals(210, world.getScroller().getPipes()[0].getX(), 0);
		runToGround(0);
		tap(119, M - 34);
		assertTrue(world.isMenu());
	}

	@Test
	public void rankingAsksToSignInThenOpensTheLeaderboardWithTheRunsScore() {
		tap(95, M + 47);
		assertTrue(calls.contains("games.loginGPGS"));
		assertFalse(calls.contains("games.getLeaderboardGPGS"));
		signedIn = true;
		world.ready();
		runToGround(4);
		assertTrue(calls.contains("games.submitScoreGPGS[4]"));
		tap(95, M + 47);
		assertTrue(calls.contains("games.getLeaderboardGPGS"));
	}

	@Test
	public void rateAndFacebookOpenTheirUrls() {
		world.ready();
		runToGround(0);
		tap(52, M + 18);
		tap(29, M + 18);
		assertTrue(calls.contains("net.openURI[market://details?id=com.mividex.flappyporo]"));
		assertTrue(calls.contains("net.openURI[https://www.facebook.com/examplepage]"));
	}

	@Test
	public void adsFollowTheState() {
		// Every frame sets both ads: the bottom one is shown only in the menu, the top one
		// everywhere but a running game.
		assertEquals(Arrays.asList("ads.showBotAd[true]", "ads.showAd[true]"), adsOfAFrame());
		world.ready();
		assertEquals(Arrays.asList("ads.showBotAd[false]", "ads.showAd[true]"), adsOfAFrame());
		world.start();
		assertEquals(Arrays.asList("ads.showBotAd[false]", "ads.showAd[false]"), adsOfAFrame());
		runToGround(0);
		assertEquals(Arrays.asList("ads.showBotAd[false]", "ads.showAd[true]"), adsOfAFrame());
	}

	List<String> adsOfAFrame() {
		calls.clear();
		frames(1);
		return calls;
	}

	@Test
	public void aTouchActsOnlyWhenPressedAndReleasedOnTheButton() {
		// 82 is 41 world units doubled, so the press lands on the play button. The first release,
		// outside it, disarms the button, so the second release does nothing.
		input.touchDown(82, 2 * (M + 47), 0, 0);
		input.touchUp(10, 10, 0, 0);
		input.touchUp(82, 2 * (M + 47), 0, 0);
		assertTrue(world.isMenu());
	}

	@Test
	public void pipesComeBackBehindTheLastAndEachScoresOnce() {
		ScrollHandler scroller = world.getScroller();
		// The scroller is driven alone for 10 s, moving the pipes 590 units, so pipes are recycled
		// and each recycled pipe can score again.
		for (int i = 0; i < 600; i++) {
			scroller.update(1 / 60f);
			scroller.collides(world.getPoro());
		}
		assertEquals(6, world.getScore());
		float[] x = new float[3];
		for (int i = 0; i < 3; i++) {
			x[i] = scroller.getPipes()[i].getX();
		}
		Arrays.sort(x);
		// 71 is the 22-wide pipe plus the 49 gap; the tolerance of 1 allows for where frame steps
		// leave each pipe.
		assertEquals(71, x[1] - x[0], 1);
		assertEquals(71, x[2] - x[1], 1);
	}
}
