package com.google.android.gms.ads.rewarded;

/**
 * Plain stand-in for AdMob's load report (see RewardedAd).
 */
public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
