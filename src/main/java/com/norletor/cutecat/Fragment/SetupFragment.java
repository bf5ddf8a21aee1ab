/*
 * Settings screen with music and sound-effect sliders, a close button and a banner ad. On creation
 * it requests the ad, positions each slider from the stored volume, a 0 to 1 float scaled by 100,
 * then wires the listeners. Every slider move writes the new volume to CoreStatic.pref and applies
 * it at once to the static audio objects in MyGdxGame. Because of that, pref and those audio
 * objects must exist before this fragment is shown. Closing plays a sound and sends code 0 to the
 * main listener.
 */
package com.norletor.cutecat.Fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norletor.cutecat.Common.CoreFinal;
import com.norletor.cutecat.Common.CoreStatic;
import com.norletor.cutecat.Common.OnSingleClickListener;
import com.norletor.cutecat.Common.Shared;
import com.norletor.cutecat.MyGdxGame;
import com.norletor.cutecat.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class SetupFragment extends Fragment {

    ImageView setupCloseImage;
    IndicatorSeekBar bgmSeekBar;
    IndicatorSeekBar sfxSeekBar;
    AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setup, container, false);

        setupCloseImage = view.findViewById(R.id.setup_close_image);
        bgmSeekBar = view.findViewById(R.id.bgm_seek_bar);
        sfxSeekBar = view.findViewById(R.id.sfx_seek_bar);
        adView = view.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // With nothing saved, the defaults give progress 10 for music (0.1 × 100) and 30 for
        // effects (0.3 × 100).
        bgmSeekBar.setProgress(CoreStatic.pref.getFloat(Shared.BGM_VOLUME, CoreFinal.defaultBgmValue) * 100);
        sfxSeekBar.setProgress(CoreStatic.pref.getFloat(Shared.SFX_VOLUME, CoreFinal.defaultSfxValue) * 100);


        Click();
        SeekBar();

        return view;
    }

    /**
     * OnSingleClickListener ignores repeat taps within 600 ms, so a quick double tap sends only
     * one close request.
     */
    void Click(){
        setupCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MyGdxGame.closeMusic.play();
                // StoreFragment's close button sends the same code 0 to this shared listener.
                CoreStatic.mainListener.ListenerMain(0);
            }
        });
    }

    void SeekBar(){
        bgmSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Progress maps back to the 0 to 1 range used when reading, so progress 25 becomes
                // 0.25.
                float volume = seekParams.progress * 0.01f;

                CoreStatic.pref.putFloat(Shared.BGM_VOLUME, volume);
                // flush runs on every onSeeking call, so each step of a drag is persisted
                // immediately.
                CoreStatic.pref.flush();
                // The music slider changes only the background track; the effects slider below
                // handles the button and cat sounds.
                MyGdxGame.backgroundMusic.setVolume(volume);
            }

            // Start and stop of a touch need no handling, because the value is already saved on
            // every seek step.
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }
        });

        sfxSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                float volume = seekParams.progress * 0.01f;

                CoreStatic.pref.putFloat(Shared.SFX_VOLUME, volume);
                CoreStatic.pref.flush();
                // Every button and cat sound gets the same level; a sound added to MyGdxGame
                // without a line here would not follow this slider.
                MyGdxGame.buttonMusic.setVolume(volume);
                MyGdxGame.closeMusic.setVolume(volume);
                MyGdxGame.firstCatSound.setVolume(volume);
                MyGdxGame.secondCatSound.setVolume(volume);
                MyGdxGame.thirdCatSound.setVolume(volume);
                MyGdxGame.fourthCatSound.setVolume(volume);
                MyGdxGame.fifthCatSound.setVolume(volume);
                MyGdxGame.seventhCatSound.setVolume(volume);
                MyGdxGame.eighthCatSound.setVolume(volume);
                MyGdxGame.ninthCatSound.setVolume(volume);
                MyGdxGame.tenthCatSound.setVolume(volume);
                MyGdxGame.eleventhCatSound.setVolume(volume);
                MyGdxGame.twelfthCatSound.setVolume(volume);
                MyGdxGame.thirteenCatSound.setVolume(volume);
                MyGdxGame.fourteenthCatSound.setVolume(volume);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }
        });


    }


}
