package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class ViewUtil {

    private ViewUtil() {
    }

    // The shape drawn behind a button when the accessibility setting shows button shapes.
    public static void applyButtonShape(View view, int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        view.setBackground(shape);
    }
}
