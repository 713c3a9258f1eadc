package com.mividex.flappyporo.desktop;

import java.util.LinkedHashSet;
import java.util.Set;

import com.mividex.flappyhelpers.ActionResolver;

/**
 * Stand-in for the play-games sign-in and leaderboard service, which the desktop does not have:
 * signed out until loginGPGS, it keeps the best submitted score and prints it when the leaderboard
 * is asked for.
 */
public class PlayGamesStub implements ActionResolver {

	private boolean signedIn = false;
	private int best = 0;
	private Set<String> achievements = new LinkedHashSet<String>();

	@Override
	public boolean getSignedInGPGS() {
		return signedIn;
	}

	@Override
	public void loginGPGS() {
		signedIn = true;
		System.out.println("play games: signed in");
	}

	@Override
	public void submitScoreGPGS(int score) {
		best = Math.max(best, score);
	}

	@Override
	public void unlockAchievementGPGS(String achievementId) {
		achievements.add(achievementId);
	}

	@Override
	public void getLeaderboardGPGS() {
		System.out.println("leaderboard: best " + best);
	}

	@Override
	public void getAchievementsGPGS() {
		System.out.println("achievements: " + achievements);
	}
}
