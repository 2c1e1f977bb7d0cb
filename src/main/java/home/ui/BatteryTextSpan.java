/*
 * Text for a battery reading that takes the low-battery color over its whole length when the given
 * level is below 10 and otherwise stays uncolored.
 */
package home.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import app.res.ColorRes;

import com.samsung.accessory.hearablemgr.Application;

/**
 * 배터리 값이 10% 보다 작은경우 글자를 Low 표시 색상으로 변경이 필요한경우사용합니다.
 */
public final class BatteryTextSpan extends SpannableString {

    public BatteryTextSpan(String text, int battery) {
        super(text);
        if (battery < 10) {
            int color = Application.instance.getColor(ColorRes.color_battery_text_low);
            // The span runs from 0 to length, so a level of 9 colors all of the text, such as R
            // 9%.
            setSpan(new ForegroundColorSpan(color), 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
