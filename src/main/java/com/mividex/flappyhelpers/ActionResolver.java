/*
 * Declares the GPGS calls the game needs: a sign-in check and login, score and achievement
 * submission, and the leaderboard and achievement screens.
 */
package com.mividex.flappyhelpers;

public interface ActionResolver {
    public boolean getSignedInGPGS();
    public void loginGPGS();
    public void submitScoreGPGS(int score);
    public void unlockAchievementGPGS(String achievementId);
    public void getLeaderboardGPGS();
    public void getAchievementsGPGS();
}
