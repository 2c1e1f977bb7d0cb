// Stand-in for the HTTP client's header list under a renamed package, outside code that no registry here serves: ordered name and value pairs, names matched without case.
package http;

public final class HeaderList {
    private final String[] namesAndValues;

    public HeaderList(String... namesAndValues) {
        if (namesAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Expected alternating header names and values");
        }
        this.namesAndValues = namesAndValues.clone();
    }

    public int size() {
        return namesAndValues.length / 2;
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public String value(int index) {
        return namesAndValues[index * 2 + 1];
    }

    /** The last value given for the name, or null. */
    public String get(String name) {
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        for (int i = 0; i < size(); i++) {
            builder.add(name(i), value(i));
        }
        return builder;
    }

    public static final class Builder {
        private final java.util.ArrayList<String> namesAndValues = new java.util.ArrayList<>();

        public Builder add(String name, String value) {
            namesAndValues.add(name);
            namesAndValues.add(value);
            return this;
        }

        public HeaderList build() {
            return new HeaderList(namesAndValues.toArray(new String[0]));
        }
    }
}
