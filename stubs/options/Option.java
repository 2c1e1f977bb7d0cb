// Stands in for outside code: the image loading library's Option (named options.Option in the code), a named load option with a default value.
package options;

public final class Option {
    public final Object defaultValue;
    public final String key;

    private Option(Object defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public static Option create(Object defaultValue, String key) {
        return new Option(defaultValue, key);
    }
}
