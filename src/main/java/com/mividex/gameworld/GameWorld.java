package com.mividex.gameworld;

import com.mividex.flappyhelpers.AssetLoader;
import com.mividex.flappyporo.FlPoro;
import com.mividex.gameobjects.Poro;
import com.mividex.gameobjects.ScrollHandler;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

public class GameWorld {
	
	int score = 0;
	private float runTime = 0;
	public int skin = 0;
	public int map = 2;
	public int mode = 1;
	public int midPointY;

	public enum GameState {
		MENU, READY, RUNNING, GAMEOVER, HIGHSCORE
	}

	private GameState currentState = GameState.MENU;
	private Poro poro;
	private ScrollHandler scroller;
	private Rectangle ground;
	
	/**
	 * At construction the state is MENU and skin is 0, so the character starts at midPointY - 10
	 * with size 16 by 12.
	 */
	public GameWorld(int midPointY) {
		this.midPointY = midPointY;
		if (skin == 0) {
			if (isMenu())
				poro = new Poro(33, midPointY - 10, 16, 12);
			else if (isReady())
				poro = new Poro(33, midPointY, 16, 12);
		}
		if (skin == 1) {
			if (isMenu()) {
				poro = new Poro(33, midPointY - 10, 16, 14);
			} else if (isReady())
				poro = new Poro(33, midPointY, 16, 12);
		}
		if (skin == 2) {
			if (isMenu()) {
				poro = new Poro(33, midPointY - 10, 16, 14);
			} else if (isReady())
				poro = new Poro(33, midPointY, 16, 12);
		}
		if (skin == 3) {
			if (isMenu()) {
				poro = new Poro(33, midPointY - 10, 16, 14);
			} else if (isReady())
				poro = new Poro(33, midPointY, 16, 12);
		}
		
		scroller = new ScrollHandler(this, midPointY + 66);
		// The ground top sits 66 below midPointY, the same y passed to the scroller. With
		// midPointY 100 it spans y 166 to 177.
		ground = new Rectangle(0, midPointY + 66, 137, 11);

	}

	public void update(float delta) {
		runTime += delta;

		// Ad visibility is reapplied every frame from the state: the menu shows both ads, and
		// running hides both.
		switch (currentState) {

		case MENU:
			updateReady(delta);
			FlPoro.ExternalHandler.showBotAd(true);
			FlPoro.ExternalHandler.showAd(true);
			break;
		case READY:
			updateReady(delta);
			FlPoro.ExternalHandler.showBotAd(false);
			FlPoro.ExternalHandler.showAd(true);
			break;
		case RUNNING:
			FlPoro.ExternalHandler.showBotAd(false);
			FlPoro.ExternalHandler.showAd(false);
			updateRunning(delta);
			break;
			
		default:
			FlPoro.ExternalHandler.showBotAd(false);
			FlPoro.ExternalHandler.showAd(true);
			break;
			
		}

	}

	private void updateReady(float delta) {
		poro.updateReady(runTime);
		scroller.updateReady(delta);
	}

	public void updateRunning(float delta) {
		// A long frame counts as at most 0.15 s, so one step never advances the world further than
		// that.
		if (delta > .15f) {
			delta = .15f;
		}

		poro.update(delta);
		scroller.update(delta);

		// The alive check makes the death sound and scroller stop fire only on the first pipe hit.
		if (scroller.collides(poro) && poro.isAlive()) {
			AssetLoader.dead.play();
			scroller.stop();
			poro.die();
		}

		// Touching the ground ends the run even without a pipe hit. The state then leaves RUNNING,
		// so this runs only once; after a pipe hit the death sound has already played.
		if (Intersector.overlaps(poro.getBoundingCircle(), ground)) {
			if (poro.isAlive()) {
				AssetLoader.dead.play();
			}
			scroller.stop();
			poro.die();
			poro.decelerate();
			currentState = GameState.GAMEOVER;
			FlPoro.actionResolver.submitScoreGPGS(score);
			
			// Only a strictly higher score is saved; a tie stays GAMEOVER.
			if (score > AssetLoader.getHighScore()){
				AssetLoader.setHighScore(score);
				currentState = GameState.HIGHSCORE;
			}
		}

	}
	
	public int getMidPointY(){
		return midPointY;
	}
	
	public void restart(){
		currentState = GameState.READY;
		score = 0;
		poro.onRestart(midPointY - 5);
		scroller.onRestart();
	}

	public void gotoMenu(){
		currentState = GameState.MENU;
		score = 0;
		poro.onRestart(midPointY - 5);
		scroller.onRestart();
	}
	
	public void getLeaderboard(){
		// When not signed in, this asks for a login instead of showing the leaderboard.
		if (FlPoro.actionResolver.getSignedInGPGS()) {
			FlPoro.actionResolver.getLeaderboardGPGS();
		} else {
			FlPoro.actionResolver.loginGPGS();
		}
	}

	public Poro getPoro() {
		return poro;
	}

	public ScrollHandler getScroller() {
		return scroller;
	}

	public int getScore() {
		return score;
	}

	public void addScore(int increment) {
		score += increment;
	}

	public int getSkin() {
		return this.skin;
	}

	public int getMap() {
		return this.map;
	}

	public void start() {
		currentState = GameState.RUNNING;
	}

	public void ready() {
		currentState = GameState.READY;
	}

	public boolean isReady() {
		return currentState == GameState.READY;
	}

	public boolean isGameOver() {
		return currentState == GameState.GAMEOVER;
	}
	
	public boolean isHighScore(){
		return currentState == GameState.HIGHSCORE;
	}

	public boolean isMenu() {
		return currentState == GameState.MENU;
	}

	public boolean isRunning() {
		return currentState == GameState.RUNNING;
	}

}
