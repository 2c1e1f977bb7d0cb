/*
 * Pairs attribute index constants with int arrays of attribute ids, in the layout Android's
 * obtainStyledAttributes uses. Each array lists the attributes to read, and each index names a
 * position in that array and in the returned TypedArray.
 */
package app.res;

import com.samsung.accessory.hearablemgr.R;

public abstract class StyleableIds {
    /**
     * Each index must stay in step with its array. For example, DottedLineView_dotSize is 1, so it
     * selects the second array entry, 2130969026, and that attribute's value at TypedArray index
     * 1.
     */
    public static int DottedLineView_dotColor = 0;
    public static int DottedLineView_dotSize = 1;
    public static int DottedLineView_dotSpace = 2;
    public static int LottieVIListView_autoPlay = 0;
    public static int LottieVIListView_rawResList = 1;
    public static int PageIndicatorView_pageMax = 0;
    public static int PageIndicatorView_pageSelect = 1;
    public static int VIListView_autoStartList = 0;
    public static int VIListView_rawNameList = 1;
    public static int VIView_autoStart = 0;
    public static int VIView_looping = 1;
    public static int VIView_rawId = 2;
    public static int[] DottedLineView = {2130969025, 2130969026, 2130969027};
    public static int[] LottieVIListView = {2130968648, 2130969660};
    public static int[] PageIndicatorView = {2130969593, 2130969594};
    public static int[] VIListView = {2130968656, 2130969659};
    public static int[] VIView = {2130968655, 2130969408, 2130969658};
    public static int MaterialTextAppearance_android_lineHeight = R.styleable.MaterialTextAppearance_android_lineHeight;
    public static int MaterialTextAppearance_lineHeight = R.styleable.MaterialTextAppearance_lineHeight;
    public static int[] MaterialTextAppearance = R.styleable.MaterialTextAppearance;
}
