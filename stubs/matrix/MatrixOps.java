// Stand-in for androidx.compose.ui.graphics' Matrix helpers (named matrix.MatrixOps in the code), outside code that no registry here serves: 4x4 matrices as float[16], row-major, with the translation in the last row.
package matrix;

import android.graphics.Matrix;

public final class MatrixOps {
    private MatrixOps() {
    }

    public static float[] create() {
        float[] values = new float[16];
        resetToIdentity(values);
        return values;
    }

    public static void resetToIdentity(float[] values) {
        for (int i = 0; i < 16; i++) {
            values[i] = i % 5 == 0 ? 1f : 0f;
        }
    }

    public static void translate(float[] values, float x, float y) {
        for (int col = 0; col < 4; col++) {
            values[12 + col] += values[col] * x + values[4 + col] * y;
        }
    }

    // The 3x3 platform matrix placed in the 4x4 form: its scale and skew, translation and
    // perspective, with z left alone.
    public static void copyFrom(Matrix matrix, float[] values) {
        float[] source = new float[9];
        matrix.getValues(source);
        values[0] = source[Matrix.MSCALE_X];
        values[1] = source[Matrix.MSKEW_Y];
        values[2] = 0f;
        values[3] = source[Matrix.MPERSP_0];
        values[4] = source[Matrix.MSKEW_X];
        values[5] = source[Matrix.MSCALE_Y];
        values[6] = 0f;
        values[7] = source[Matrix.MPERSP_1];
        values[8] = 0f;
        values[9] = 0f;
        values[10] = 1f;
        values[11] = 0f;
        values[12] = source[Matrix.MTRANS_X];
        values[13] = source[Matrix.MTRANS_Y];
        values[14] = 0f;
        values[15] = source[Matrix.MPERSP_2];
    }
}
