// Stand-in for Lottie's value parsers (named keyframeparse.ValueParsers in the code), outside code that no registry here serves: each turns one JSON value of a keyframe into a color, float, integer or point.
package keyframeparse;

import android.graphics.Color;
import android.graphics.PointF;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public final class ValueParsers {

    public interface Parser {
        Object parse(JsonElement value, float scale);
    }

    public static final Parser COLOR = (value, scale) -> {
        JsonArray array = value.getAsJsonArray();
        double r = array.get(0).getAsDouble();
        double g = array.get(1).getAsDouble();
        double b = array.get(2).getAsDouble();
        double a = array.size() > 3 ? array.get(3).getAsDouble() : 1.0;
        // Values from 0 to 1 are fractions; larger ones are already 0 to 255.
        double factor = r <= 1 && g <= 1 && b <= 1 ? 255.0 : 1.0;
        return Color.argb((int) (a * factor), (int) (r * factor), (int) (g * factor), (int) (b * factor));
    };

    public static final Parser FLOAT = (value, scale) -> firstNumber(value) * scale;

    public static final Parser INTEGER = (value, scale) -> Math.round(firstNumber(value) * scale);

    public static final Parser POINT = (value, scale) -> {
        JsonArray array = value.getAsJsonArray();
        return new PointF(array.get(0).getAsFloat() * scale, array.get(1).getAsFloat() * scale);
    };

    private ValueParsers() {
    }

    static float firstNumber(JsonElement value) {
        return value.isJsonArray() ? value.getAsJsonArray().get(0).getAsFloat() : value.getAsFloat();
    }
}
