/*
 * Key names for the preferences store, covering per-cat entries, music and effect volume levels,
 * the fish count and the FINGER hint step that StoreFragment reads.
 */
package com.norletor.cutecat.Common;

public interface Shared {

    String pref = "pref";


    String SECOND_CAT = "SECOND_CAT";
    String THIRD_CAT = "THIRD_CAT";
    String FOURTH_CAT = "FOURTH_CAT";
    String FIFTH_CAT = "FIFTH_CAT";
    String SEVENTH_CAT = "SEVENTH_CAT";
    String EIGHTH_CAT = "EIGHTH_CAT";
    String NINTH_CAT = "NINTH_CAT";
    String TENTH_CAT = "TENTH_CAT";
    String ELEVENTH_CAT = "ELEVENTH_CAT";
    String TWELFTH_CAT = "TWELFTH_CAT";
    String THIRTEEN_CAT = "THIRTEEN_CAT";
    String FOURTEENTH_CAT = "FOURTEENTH_CAT";

    String BGM_VOLUME = "BGM_VOLUME";
    String SFX_VOLUME = "SFX_VOLUME";

    String FISH = "FISH";
    String FINGER = "FINGER";
}
