/*
 * Click listener that drops taps arriving within 600 ms of the previous tap and forwards only the
 * others to onSingleClick.
 */
package com.norletor.cutecat.Common;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 600;
    private long mLastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long currentClickTime    = SystemClock.uptimeMillis();
        long elapsedTime    = currentClickTime - mLastClickTime;

        // Recording the time before the check means a dropped tap also restarts the window: taps
        // at 0, 500 and 1000 ms forward only the first.
        mLastClickTime = currentClickTime;

        // 중복 클릭인 경우
        if(elapsedTime <= MIN_CLICK_INTERVAL){
            return ;
        }

        // 중복 클릭 아닌 경우
        onSingleClick(v);
    }

}
