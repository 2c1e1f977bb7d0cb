// Stand-in for androidx.compose.ui.platform's matrix helpers (named G_2 in the code), outside code that no registry here serves: r applies other before matrix, both 4x4 row-major arrays (matrix = other x matrix).
package androidx.compose.ui.platform;

public final class G_2 {
    private G_2() {
    }

    public static void r(float[] matrix, float[] other) {
        float[] result = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                float sum = 0f;
                for (int k = 0; k < 4; k++) {
                    sum += other[row * 4 + k] * matrix[k * 4 + col];
                }
                result[row * 4 + col] = sum;
            }
        }
        System.arraycopy(result, 0, matrix, 0, 16);
    }
}
