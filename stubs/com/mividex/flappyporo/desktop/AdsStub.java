package com.mividex.flappyporo.desktop;

import com.mividex.flappyhelpers.IReqHandler;

/**
 * Stand-in for the ad network, which the desktop does not have: it keeps the two flags and prints
 * a line when one changes.
 */
public class AdsStub implements IReqHandler {

	private Boolean top, bottom;

	@Override
	public void showAd(boolean show) {
		if (!Boolean.valueOf(show).equals(top)) {
			System.out.println("top ad: " + (show ? "shown" : "hidden"));
		}
		top = show;
	}

	@Override
	public void showBotAd(boolean show) {
		if (!Boolean.valueOf(show).equals(bottom)) {
			System.out.println("bottom ad: " + (show ? "shown" : "hidden"));
		}
		bottom = show;
	}
}
