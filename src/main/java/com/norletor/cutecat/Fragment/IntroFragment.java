/*
 * Android fragment that hosts the IntroGame libGDX application, building a new instance whenever
 * its view is created and returning the rendering view.
 */
package com.norletor.cutecat.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.norletor.cutecat.IntroGame;

public class IntroFragment extends AndroidFragmentApplication {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return initializeForView(new IntroGame());
    }

}
