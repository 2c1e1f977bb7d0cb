// Stand-in for a shrunk library class that holds one int (named holders.IntHolder in the code), outside code that no registry here serves: with kind 0 it is Lottie's gradient parser, whose value is the number of color stops.
package holders;

import android.graphics.Color;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import gradients.GradientColor;
import keyframeparse.ValueParsers;

public final class IntHolder implements ValueParsers.Parser {
    public final int kind;
    public int value;

    public IntHolder(int kind, int value) {
        this.kind = kind;
        this.value = value;
    }

    /** Each stop is four numbers: position, red, green, blue, all from 0 to 1. */
    @Override
    public Object parse(JsonElement json, float scale) {
        JsonArray array = json.getAsJsonArray();
        float[] positions = new float[value];
        int[] colors = new int[value];
        for (int i = 0; i < value; i++) {
            positions[i] = array.get(i * 4).getAsFloat();
            colors[i] = Color.rgb((int) (array.get(i * 4 + 1).getAsDouble() * 255), (int) (array.get(i * 4 + 2).getAsDouble() * 255), (int) (array.get(i * 4 + 3).getAsDouble() * 255));
        }
        return new GradientColor(positions, colors);
    }
}
