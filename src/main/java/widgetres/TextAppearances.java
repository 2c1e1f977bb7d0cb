/*
 * Exposes six Glance text appearance style ids from the app's R class as plain static fields.
 */
package widgetres;

import com.samsung.accessory.hearablemgr.R;

public abstract class TextAppearances {
    /**
     * Each value is copied from R.style when the class initializes; the fields are not final, so a
     * later assignment changes what readers get.
     */
    public static int Glance_AppWidget_TextAppearance_Medium = R.style.Glance_AppWidget_TextAppearance_Medium;
    public static int Glance_AppWidget_TextAppearance_Normal = R.style.Glance_AppWidget_TextAppearance_Normal;
    public static int Glance_AppWidget_TextAppearance_SemiBoldNumFixed = R.style.Glance_AppWidget_TextAppearance_SemiBoldNumFixed;
    public static int Glance_AppWidget_TextAppearance_SemiBoldNum = R.style.Glance_AppWidget_TextAppearance_SemiBoldNum;
    public static int Glance_AppWidget_TextAppearance_SemiBold = R.style.Glance_AppWidget_TextAppearance_SemiBold;
    public static int Glance_AppWidget_TextAppearance_Bold = R.style.Glance_AppWidget_TextAppearance_Bold;
}
