/*
 * Applies a line height from a text appearance style each time setTextAppearance runs, after the
 * superclass has applied the rest of that style. A theme boolean resolved through
 * FotaRequestController, with true passed as its default, gates this step. resolveDimension tries
 * attribute ids in order, follows theme attribute references, and returns the first pixel size
 * that is not negative, or -1.
 */
package ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.defaults.FotaRequestController;
import app.resources2.AttrRes;
import app.resources2.StyleRes;

public final class LineHeightTextView extends AppCompatTextView {
    @Override
    public final void setTextAppearance(Context context, int style) {
        super.setTextAppearance(context, style);
        boolean isLineHeightEnabled = FotaRequestController.resolveBoolean(
                context,
                AttrRes.textAppearanceLineHeightEnabled,
                true
        );

        if (isLineHeightEnabled) {
            // Reads the style's own attributes; android:lineHeight is listed before the library
            // lineHeight, so it wins when both are set.
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    style, StyleRes.MaterialTextAppearance);
            int lineHeight = resolveDimension(
                    getContext(),
                    a,
                    StyleRes.MaterialTextAppearance_android_lineHeight,
                    StyleRes.MaterialTextAppearance_lineHeight
            );
            a.recycle();

            // -1 means no attribute gave a size, so the current line height is kept.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    public static int resolveDimension(
            Context context, TypedArray a, int... attributeResIds
    ) {
        int value = -1;
        for (int i = 0; i < attributeResIds.length && value < 0; i++) {
            int attributeResId = attributeResIds[i];
            TypedValue typedValue = new TypedValue();
            // A TYPE_ATTRIBUTE value is a ?attr reference whose data holds the attribute id,
            // resolved against the context theme.
            if (a.getValue(attributeResId, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                int attr = typedValue.data;
                TypedArray ta = context.getTheme().obtainStyledAttributes(
                        new int[]{attr}
                );
                value = ta.getDimensionPixelSize(0, -1);
                ta.recycle();
            } else {
                value = a.getDimensionPixelSize(attributeResId, -1);
            }
        }
        return value;
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
