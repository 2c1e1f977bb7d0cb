// Stand-in for Lottie's KeyframesParser (named keyframeparse.KeyframesParser in the code), outside code that no registry here serves: reads a property object; its "k" is a static value or a list of keyframes with start "s" and end "e" values.
package keyframeparse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import animation.Composition;
import errors.ReaderException;
import keyframes.Keyframe;
import lottiejson.BaseJsonReader;

public final class KeyframesParser {

    private KeyframesParser() {
    }

    public static List parse(BaseJsonReader reader, Composition composition, float scale, ValueParsers.Parser parser, boolean multiDimensional) throws ReaderException {
        List<Keyframe> keyframes = new ArrayList<>();
        JsonElement property;
        try {
            property = JsonParser.parseReader(reader);
        } catch (JsonParseException e) {
            throw new ReaderException("Unable to parse keyframes", e);
        }
        JsonElement k = property.isJsonObject() ? ((JsonObject) property).get("k") : property;
        if (k == null) {
            return keyframes;
        }
        if (k.isJsonArray() && ((JsonArray) k).size() > 0 && ((JsonArray) k).get(0).isJsonObject()) {
            Object previousEnd = null;
            for (JsonElement element : (JsonArray) k) {
                JsonObject frame = element.getAsJsonObject();
                // A keyframe without a start value continues from the previous end value.
                Object start = frame.has("s") ? parser.parse(frame.get("s"), scale) : previousEnd;
                Object end = frame.has("e") ? parser.parse(frame.get("e"), scale) : start;
                keyframes.add(new Keyframe(start, end));
                previousEnd = end;
            }
        } else {
            Object value = parser.parse(k, scale);
            keyframes.add(new Keyframe(value, value));
        }
        return keyframes;
    }
}
