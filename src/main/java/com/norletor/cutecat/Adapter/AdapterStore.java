/*
 * Fills a RecyclerView store list where each row offers one cat. The cat's fish price comes from
 * the list given to the constructor, while its image, saved flag and billing product all follow
 * from the row's position. Binding reads the shared preferences to hide cats already owned, to
 * tint the price by whether the stored fish total covers it, and to show a finger hint on the
 * first row. Tapping the dollar text starts a paid purchase through the shared billing processor.
 * Tapping the fish area spends fish through the shared fish interface, notifies the store
 * listener, saves the cat's flag, flushes the preferences and hides the row's buy controls.
 */
package com.norletor.cutecat.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norletor.cutecat.Common.OnSingleClickListener;
import com.norletor.cutecat.R;

import java.util.ArrayList;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.norletor.cutecat.Common.CoreStatic.fishUpInterface;
import static com.norletor.cutecat.Common.CoreStatic.pref;
import static com.norletor.cutecat.Common.CoreStatic.storeListener;
import static com.norletor.cutecat.MainActivity.billingProcessor;

public class AdapterStore extends RecyclerView.Adapter<AdapterStore.StoreViewHolder> {

    /**
     * Fish price per row: index n is the price of the cat shown at position n, and the list's size
     * sets how many rows appear.
     */
    private ArrayList<Integer> fishCountArray; /**耗费鱼数量数组**/
    /**
     * Used to inflate rows and to load the finger image with Glide. It is also cast to Activity
     * for purchases, so it must be an Activity or the dollar button throws ClassCastException.
     */
    Context context; /**手机上下文**/

    public AdapterStore (Context context, ArrayList<Integer> fishCountArray) {
        this.fishCountArray = fishCountArray;
        this.context = context;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row root's layout params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_store_view, parent, false);
        return new StoreViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final StoreViewHolder viewHolder, final int position) {

        // Read once per bind and captured by the fish click listener below, so the amount charged
        // is the same one this row displays.
        final int fishCount = fishCountArray.get(position); //获取商品要消耗的鱼数量

        // Positions 0 to 11 each choose an image and a preferences key, in an order that differs
        // from the words in the keys: position 0 is SECOND_CAT and position 3 is THIRD_CAT. A row
        // at position 12 or more matches no branch.
        if (position == 0) {
            viewHolder.storeViewTopImage.setImageResource(R.drawable.second_cat); //显示商品
            // Both visibilities are set on every bind because holders are recycled, and an owned
            // row's hidden controls would otherwise carry over into an unowned row.
            if (pref.getBoolean("SECOND_CAT", false)) viewHolder.storeViewBottomLinear.setVisibility(GONE); //正常隐藏商品
            else viewHolder.storeViewBottomLinear.setVisibility(VISIBLE); //正常显示商品
        }
        else if (position == 1) {
            viewHolder.storeViewTopImage.setImageResource(R.drawable.fourth_cat); //显示商品
            if (pref.getBoolean("FOURTH_CAT", false)) viewHolder.storeViewBottomLinear.setVisibility(GONE); //正常隐藏商品
            else viewHolder.storeViewBottomLinear.setVisibility(VISIBLE); //正常显示商品
        }
        else if (position == 2) {
            viewHolder.storeViewTopImage.setImageResource(R.drawable.seventh_cat); //显示商品
            if (pref.getBoolean("SEVENTH_CAT", false)) viewHolder.storeViewBottomLinear.setVisibility(GONE); //正常隐藏商品
            else viewHolder.storeViewBottomLinear.setVisibility(VISIBLE); //正常显示商品
        }
        else if (position == 3) {
            viewHolder.storeViewTopImage.setImageResource(R.drawable.third_cat); //显示商品
            if (pref.getBoolean("THIRD_CAT", false)) viewHolder.storeViewBottomLinear.setVisibility(GONE); //正常隐藏商品
            else viewHolder.storeViewBottomLinear.setVisibility(VISIBLE); //正常显示商品
        }
        else if (position == 4) {
            viewHolder.storeViewTopImage.setImageResource(R.drawable.fifth_cat); //显示商品
            if (pref.getBoolean("FIFTH_CAT", false)) viewHolder.storeViewBottomLinear.setVisibility(GONE); //正常隐藏商品
            else viewHolder.storeViewBottomLinear.setVisibility(VISIBLE); //正常显示商品
        }
        else if (position == 5) {
            viewHolder.storeViewTopImage.setImageResource(R.drawable.eighth_cat); //显示商品
            if (pref.getBoolean("EIGHTH_CAT", false)) viewHolder.storeViewBottomLinear.setVisibility(GONE); //正常隐藏商品
            else viewHolder.storeViewBottomLinear.setVisibility(VISIBLE); //正常显示商品
        }
        else if (position == 6) {
            viewHolder.storeViewTopImage.setImageResource(R.drawable.ninth_cat); //显示商品
            if (pref.getBoolean("NINTH_CAT", false)) viewHolder.storeViewBottomLinear.setVisibility(GONE); //正常隐藏商品
            else viewHolder.storeViewBottomLinear.setVisibility(VISIBLE); //正常显示商品
        }
        else if (position == 7) {
            viewHolder.storeViewTopImage.setImageResource(R.drawable.tenth_cat); //显示商品
            if (pref.getBoolean("TENTH_CAT", false)) viewHolder.storeViewBottomLinear.setVisibility(GONE); //正常隐藏商品
            else viewHolder.storeViewBottomLinear.setVisibility(VISIBLE); //正常显示商品
        }
        else if (position == 8) {
            viewHolder.storeViewTopImage.setImageResource(R.drawable.eleventh_cat); //显示商品
            if (pref.getBoolean("ELEVENTH_CAT", false)) viewHolder.storeViewBottomLinear.setVisibility(GONE); //正常隐藏商品
            else viewHolder.storeViewBottomLinear.setVisibility(VISIBLE); //正常显示商品
        }
        else if (position == 9) {
            viewHolder.storeViewTopImage.setImageResource(R.drawable.twelfth_cat); //显示商品
            if (pref.getBoolean("TWELFTH_CAT", false)) viewHolder.storeViewBottomLinear.setVisibility(GONE); //正常隐藏商品
            else viewHolder.storeViewBottomLinear.setVisibility(VISIBLE); //正常显示商品
        }
        else if (position == 10) {
            viewHolder.storeViewTopImage.setImageResource(R.drawable.thirteen_cat); //显示商品
            if (pref.getBoolean("THIRTEEN_CAT", false)) viewHolder.storeViewBottomLinear.setVisibility(GONE); //正常隐藏商品
            else viewHolder.storeViewBottomLinear.setVisibility(VISIBLE); //正常显示商品
        }
        else if (position == 11) {
            viewHolder.storeViewTopImage.setImageResource(R.drawable.fourteenth_cat); //显示商品
            if (pref.getBoolean("FOURTEENTH_CAT", false)) viewHolder.storeViewBottomLinear.setVisibility(GONE); //正常隐藏商品
            else viewHolder.storeViewBottomLinear.setVisibility(VISIBLE); //正常显示商品
        }

        /**手指提示**/
        if (position == 0 && pref.getInteger("FINGER", 0) == 2) { //第一样商品购买提示
            // Shown only on the first row while the FINGER step is exactly 2. Buying that row with
            // fish moves the step to 3, and the else branch clears any hint left on a recycled
            // holder.
            viewHolder.storeViewFinger.setVisibility(VISIBLE);
            Glide.with(context).load(R.drawable.finger).into(viewHolder.storeViewFinger);
        }
        else viewHolder.storeViewFinger.setVisibility(GONE); //隐藏手指提示

        /**内购按钮**/
        viewHolder.storeViewDollarText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Product ids follow row order, so position p buys "cat" + (p + 1); for example
                // position 3 buys cat4 while showing third_cat. Nothing in this listener changes
                // the row or the preferences after the purchase call.
                if      (position == 0) billingProcessor.purchase((Activity) context, "cat1");
                else if (position == 1) billingProcessor.purchase((Activity) context, "cat2");
                else if (position == 2) billingProcessor.purchase((Activity) context, "cat3");
                else if (position == 3) billingProcessor.purchase((Activity) context, "cat4");
                else if (position == 4) billingProcessor.purchase((Activity) context, "cat5");
                else if (position == 5) billingProcessor.purchase((Activity) context, "cat6");
                else if (position == 6) billingProcessor.purchase((Activity) context, "cat7");
                else if (position == 7) billingProcessor.purchase((Activity) context, "cat8");
                else if (position == 8) billingProcessor.purchase((Activity) context, "cat9");
                else if (position == 9) billingProcessor.purchase((Activity) context, "cat10");
                else if (position == 10) billingProcessor.purchase((Activity) context, "cat11");
                else if (position == 11) billingProcessor.purchase((Activity) context, "cat12");

            }
        });

        viewHolder.storeViewFishCount.setText(String.valueOf(fishCount)); //显示商品消耗的鱼数量
        // Reflects the fish total at bind time only and is recomputed on the next bind. With 50
        // fish, a price of 30 shows orange and a price of 80 shows red.
        if (pref.getInteger("FISH", 0) >= fishCount)
            viewHolder.storeViewFishCount.setTextColor(Color.parseColor("#fc862b")); //中橙色 //鱼足够了
        else
            viewHolder.storeViewFishCount.setTextColor(Color.parseColor("#FFFF0000")); //红色 //鱼不足

        /**鱼按钮**/
        viewHolder.storeViewFishLinear.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Checked again at tap time because the total may have changed since binding; if
                // fish are short the tap does nothing. With 50 fish and a price of 30, the total
                // is changed by -30, the cat's key is set and the row is hidden.
                if (pref.getInteger("FISH", 0) >= fishCount) {

                    fishUpInterface.InterfaceFishUp(-fishCount); //减掉鱼数量
                    storeListener.ListenerStore(0); //通知商店

                    // Only the first row also ends the hint: it hides the finger view and advances
                    // FINGER from 2 to 3 so binding stops showing the hint. It then sends a second
                    // store notice with 1, after the 0 sent for every fish purchase.
                    if      (position == 0) { pref.putBoolean("SECOND_CAT", true); viewHolder.storeViewFinger.setVisibility(GONE); pref.putInteger("FINGER", 3); storeListener.ListenerStore(1); }
                    else if (position == 1) { pref.putBoolean("FOURTH_CAT", true); }
                    else if (position == 2) { pref.putBoolean("SEVENTH_CAT", true); }
                    else if (position == 3) { pref.putBoolean("THIRD_CAT", true); }
                    else if (position == 4) { pref.putBoolean("FIFTH_CAT", true); }
                    else if (position == 5) { pref.putBoolean("EIGHTH_CAT", true); }
                    else if (position == 6) { pref.putBoolean("NINTH_CAT", true); }
                    else if (position == 7) { pref.putBoolean("TENTH_CAT", true); }
                    else if (position == 8) { pref.putBoolean("ELEVENTH_CAT", true); }
                    else if (position == 9) { pref.putBoolean("TWELFTH_CAT", true); }
                    else if (position == 10) { pref.putBoolean("THIRTEEN_CAT", true); }
                    else if (position == 11) { pref.putBoolean("FOURTEENTH_CAT", true); }

                    // A single flush after all puts writes the owned flag and, on the first row,
                    // the FINGER step.
                    pref.flush(); //提交参数改动

                    // Hidden directly rather than by rebinding; a later bind reaches the same
                    // state from the saved flag.
                    viewHolder.storeViewBottomLinear.setVisibility(GONE); //隐藏该商品

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // The price list, not the twelve position branches, sets the row count.
        return fishCountArray.size(); //商品数量
    }

    /**
     * Looks up each row's six views once when the holder is created, so every bind reuses them
     * instead of searching the view tree.
     */
    class StoreViewHolder extends RecyclerView.ViewHolder {

        ImageView            storeViewTopImage;
        LinearLayout         storeViewBottomLinear;
        TextView             storeViewDollarText;
        LinearLayout         storeViewFishLinear;
        TextView             storeViewFishCount;
        ImageView            storeViewFinger;

        StoreViewHolder(View view) {

            super(view);
            storeViewTopImage = view.findViewById(R.id.store_view_top_image);
            storeViewBottomLinear = view.findViewById(R.id.store_view_bottom_linear);
            storeViewDollarText = view.findViewById(R.id.store_view_dollar_text);
            storeViewFishLinear = view.findViewById(R.id.store_view_fish_linear);
            storeViewFishCount = view.findViewById(R.id.store_view_fish_count);
            storeViewFinger = view.findViewById(R.id.store_view_finger);

        }

    }

}
