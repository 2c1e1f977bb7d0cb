// Stand-in for Lottie's GradientColor (named gradients.GradientColor in the code), outside code that no registry here serves: color stops at positions from 0 to 1.
package gradients;

import android.graphics.Color;

public final class GradientColor {
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /** The same gradient sampled at the given positions. */
    public GradientColor withPositions(float[] newPositions) {
        int[] newColors = new int[newPositions.length];
        for (int i = 0; i < newPositions.length; i++) {
            newColors[i] = colorAt(newPositions[i]);
        }
        return new GradientColor(newPositions, newColors);
    }

    private int colorAt(float position) {
        if (position <= positions[0]) {
            return colors[0];
        }
        for (int i = 1; i < positions.length; i++) {
            if (position <= positions[i]) {
                float fraction = (position - positions[i - 1]) / (positions[i] - positions[i - 1]);
                int from = colors[i - 1];
                int to = colors[i];
                // This stub mixes each channel linearly, whereas Lottie blends neighbouring stops
                // with its gamma-correcting evaluator.
                return Color.argb(
                        Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction),
                        Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                        Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                        Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
            }
        }
        return colors[colors.length - 1];
    }
}
