/*
 * Declares showAd and showBotAd, each switching an ad on or off.
 */
package com.mividex.flappyhelpers;

public interface IReqHandler {
    public void showAd(boolean show);
    public void showBotAd(boolean show);

}
