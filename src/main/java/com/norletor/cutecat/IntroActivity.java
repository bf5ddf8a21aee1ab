package com.norletor.cutecat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.norletor.cutecat.Fragment.IntroFragment;

public class IntroActivity extends AppCompatActivity implements AndroidFragmentApplication.Callbacks {
    Activity activity;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        activity = this;

        IntroFragment introFragment = new IntroFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.intro_gdx_frame,introFragment).commit();

        // After 1500 ms, open MainActivity and finish this one, so pressing back on the main
        // screen does not return to the intro. Leaving the intro first cancels this in onDestroy.
        handler.postDelayed(() -> {
            Intent intent = new Intent(activity, MainActivity.class);
            startActivity(intent);
            finish();
        }, 1500);

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void exit() {

    }
}
