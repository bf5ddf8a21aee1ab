/*
 * Process-wide static slots for the preferences store and listener callbacks; StoreFragment
 * registers itself as storeListener each time its view is created.
 */
package com.norletor.cutecat.Common;

import com.badlogic.gdx.Preferences;
import com.norletor.cutecat.Interface.MainListener;
import com.norletor.cutecat.Interface.StoreListener;

public class CoreStatic {

    public static Preferences pref;

    public static MainListener mainListener;
    public static StoreListener storeListener;
    public static FishUpInterface fishUpInterface;

}
