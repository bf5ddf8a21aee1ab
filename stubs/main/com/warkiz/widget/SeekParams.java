package com.warkiz.widget;

/**
 * Stand-in for the IndicatorSeekBar library's seek report (see IndicatorSeekBar).
 */
public class SeekParams {
    /**
     * The bar's position, 0 to 100.
     */
    public int progress;
}
