package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the AdMob SDK, which would reach ad servers: it has nothing to set up.
 */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
