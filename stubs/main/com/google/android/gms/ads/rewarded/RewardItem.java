package com.google.android.gms.ads.rewarded;

/**
 * Plain stand-in for an AdMob reward (see RewardedAd).
 */
public interface RewardItem {
}
