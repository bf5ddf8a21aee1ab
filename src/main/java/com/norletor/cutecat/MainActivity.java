/*
 * Hosts the main game screen: it shows the saved fish total, embeds the game fragment, and opens
 * store and setup fragments over an assist frame as back-stack entries. It registers itself in
 * CoreStatic as the main listener and fish-up handler, and those two callbacks post their view
 * work with runOnUiThread so they can be called from any thread. Progress lives in the shared
 * "pref" preferences: FISH is the fish total, FINGER is a stage number for a pointing-finger hint,
 * and per-cat booleans are set by in-app purchases. Rewarded videos come from AdMob first, with
 * Unity Ads as the fallback, and each completed view adds 100 fish.
 */
package com.norletor.cutecat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.bumptech.glide.Glide;
import com.norletor.cutecat.Common.CoreStatic;
import com.norletor.cutecat.Common.FishUpInterface;
import com.norletor.cutecat.Fragment.GameFragment;
import com.norletor.cutecat.Fragment.SetupFragment;
import com.norletor.cutecat.Fragment.StoreFragment;
import com.norletor.cutecat.Interface.MainListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class MainActivity extends AppCompatActivity implements AndroidFragmentApplication.Callbacks, MainListener, FishUpInterface, IUnityAdsListener,
BillingProcessor.IBillingHandler {
    Activity activity;
    ImageView mainFish, mainReward, mainStore, mainFinger, mainSetup;
    TextView fishCount;
    /**
     * Static so other classes can reach it as MainActivity.billingProcessor; it is created in each
     * onCreate and released in onDestroy.
     */
    public static BillingProcessor billingProcessor;
    String licenseKey = "YOUR_LICENSE_KEY";

    /**
     * The current AdMob ad; after each close it is replaced by a newly loading one.
     */
    RewardedAd rewardedAd;
    /**
     * Fish granted for one finished rewarded video from either network.
     */
    int videoFishAdd = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mainFish = findViewById(R.id.main_fish);
        fishCount = findViewById(R.id.fish_count);
        mainReward = findViewById(R.id.main_reward);
        mainStore = findViewById(R.id.main_store);
        mainFinger = findViewById(R.id.main_finger);
        mainSetup = findViewById(R.id.main_setup);

        Log.e("AllLog","MainActivity");

        activity = this;

        // Registered before the game fragment is added, so the game can call back into this
        // activity as soon as it starts.
        CoreStatic.mainListener = this;
        CoreStatic.fishUpInterface = this;

        // The system can start this screen without the intro, so it opens the "pref" file itself.
        CoreStatic.pref = new AndroidPreferences(getSharedPreferences("pref", MODE_PRIVATE));
        // A missing FISH key reads as 0.
        fishCount.setText(String.valueOf(CoreStatic.pref.getInteger("FISH",0)));

        // At hint stage 1 the finger view is shown and its drawable is loaded through Glide.
        if(CoreStatic.pref.getInteger("FINGER",0) == 1){
            mainFinger.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.finger).into(mainFinger);
        }

        GameFragment gameFragment = new GameFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.main_gdx_frame, gameFragment).commit();

        // This activity is the billing handler, so results arrive in onBillingInitialized,
        // onProductPurchased and onBillingError.
        billingProcessor = new BillingProcessor(this, licenseKey, this);
        billingProcessor.initialize();

        Click();
        AdMob();

        // This activity is the Unity listener, so finished videos reach onUnityAdsFinish; the last
        // argument turns test mode off.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID",
                this, false);

    }

    @Override
    public void exit() {

    }

    void Click(){
        mainReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The AdMob ad is preferred once loaded; otherwise the Unity "rewardedVideo"
                // placement is shown if ready, and if neither is available the tap does nothing.
                if (rewardedAd.isLoaded()) {
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed
                            rewardedAd = createAndLoadRewardedAd();
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // Reward path for AdMob; Unity rewards come through onUnityAdsFinish
                            // instead.
                            RewardFish();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {

                            if (UnityAds.isReady("rewardedVideo")) {
                                UnityAds.show(activity, "rewardedVideo");
                            }

                        }
                    };
                    rewardedAd.show(activity, adCallback);

                } else if(UnityAds.isReady("rewardedVideo")){
                    UnityAds.show(activity, "rewardedVideo");
                }

            }
        });

        mainStore.setOnClickListener(view -> {

            // The first store visit at stage 1 moves the hint to stage 2 and hides the finger, so
            // it is not shown again here.
            if(CoreStatic.pref.getInteger("FINGER",0) == 1){
                CoreStatic.pref.putInteger("FINGER",2);
                CoreStatic.pref.flush();
                mainFinger.setVisibility(View.GONE);
            }


            MyGdxGame.buttonMusic.play();
            // Replaces whatever is in the assist frame and records a back-stack entry, so back
            // closes the store.
            getSupportFragmentManager().beginTransaction().replace(R.id.assist_frame_layout, new StoreFragment()).addToBackStack(null).commit();
        });

        mainSetup.setOnClickListener(view -> {
            MyGdxGame.buttonMusic.play();
            getSupportFragmentManager().beginTransaction().replace(R.id.assist_frame_layout, new SetupFragment()).addToBackStack(null).commit();
        });
    }

    void AdMob(){
        MobileAds.initialize(this);
        rewardedAd  = createAndLoadRewardedAd();
    }

    /**
     * Returns at once with an ad that is still loading; isLoaded stays false until the load
     * callback fires.
     */
    public RewardedAd createAndLoadRewardedAd() {
        RewardedAd rewardedAd = new RewardedAd(this,
                "YOUR_AD_UNIT_ID");

        RewardedAdLoadCallback rewardedAdLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
                Log.e("AllLog","onRewardedAdFailedToLoad " + errorCode);
            }
        };

        rewardedAd.loadAd(new AdRequest.Builder().build(), rewardedAdLoadCallback);

        return rewardedAd;
    }

    @Override
    public void onBackPressed() {

        // At stage 3 with the second cat owned, back advances the hint to stage 4 and only pops
        // the top fragment, never leaving the activity even when the stack is empty.
        if(CoreStatic.pref.getInteger("FINGER",0) == 3 && CoreStatic.pref.getBoolean("SECOND_CAT",false)){
            CoreStatic.pref.putInteger("FINGER",4 );
            CoreStatic.pref.flush();
            getSupportFragmentManager().popBackStack();
        } else {
            // Otherwise an open fragment is closed first, and only an empty back stack lets back
            // leave the activity.
            if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    public void ListenerMain(int option) {

        // Option 0 acts as a back press and 1 shows the finger hint; any other value does nothing.
        if(option == 0){
            onBackPressed();
        }

        if(option == 1){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainFinger.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(R.drawable.finger).into(mainFinger);
                }
            });
        }

    }

    @Override
    public void InterfaceFishUp(int option) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Adds option to the stored total, so a negative value spends fish; for example,
                // 250 with option -50 stores 200.
                CoreStatic.pref.putInteger("FISH",CoreStatic.pref.getInteger("FISH",0) + option);
                CoreStatic.pref.flush();

                fishCount.setText(String.valueOf(CoreStatic.pref.getInteger("FISH",0)));
            }
        });
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {

        // Maps each product id to its cat-unlock key; an unknown id sets nothing but still flushes
        // and pops below.
        if(productId.equals("cat1")){
            CoreStatic.pref.putBoolean("SECOND_CAT",true );
        } else if(productId.equals("cat2")){
            CoreStatic.pref.putBoolean("FOURTH_CAT",true );
        } else if(productId.equals("cat3")){
            CoreStatic.pref.putBoolean("SEVENTH_CAT",true );
        } else if(productId.equals("cat4")){
            CoreStatic.pref.putBoolean("THIRD_CAT",true );
        } else if(productId.equals("cat5")){
            CoreStatic.pref.putBoolean("FIFTH_CAT",true );
        } else if(productId.equals("cat6")){
            CoreStatic.pref.putBoolean("EIGHTH_CAT",true );
        } else if(productId.equals("cat7")){
            CoreStatic.pref.putBoolean("NINTH_CAT",true );
        } else if(productId.equals("cat8")){
            CoreStatic.pref.putBoolean("TENTH_CAT",true );
        } else if(productId.equals("cat9")){
            CoreStatic.pref.putBoolean("ELEVENTH_CAT",true );
        } else if(productId.equals("cat10")){
            CoreStatic.pref.putBoolean("TWELFTH_CAT",true );
        } else if(productId.equals("cat11")){
            CoreStatic.pref.putBoolean("THIRTEEN_CAT",true );
        } else if(productId.equals("cat12")){
            CoreStatic.pref.putBoolean("FOURTEENTH_CAT",true );
        }

        CoreStatic.pref.flush();
        // Closes the top fragment, such as the store the purchase was made from.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Toast.makeText(this, errorCode + " " + error.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingProcessor != null) {
            billingProcessor.release();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing library gets the purchase-flow result first; only results it does not handle
        // go to the default handling.
        if(!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    void RewardFish(){
        // Adds videoFishAdd to the stored total; for example, 250 becomes 350.
        CoreStatic.pref.putInteger("FISH",CoreStatic.pref.getInteger("FISH",0) + videoFishAdd);
        CoreStatic.pref.flush();
        fishCount.setText(String.valueOf(CoreStatic.pref.getInteger("FISH",0)));
    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

        // Only a completed view pays out; skipped or failed views give nothing, and the placement
        // id is not checked.
        if (finishState == UnityAds.FinishState.COMPLETED) {
            RewardFish();
        }

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}
