// Stands in for outside code: the image loading library's Options (named options.Options in the code), the values set for a load; an option not set gives its default.
package options;

import java.util.HashMap;

public final class Options {
    private final HashMap<Option, Object> values = new HashMap<>();

    public Object get(Option option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }
}
