// Stand-in for Glance's font family (named textstyle.FontFamilies in the code), outside code that no registry here serves: a family by name, with the two numeric families the widgets use.
package textstyle;

public final class FontFamilies {
    public static final FontFamilies NUMERIC = new FontFamilies("sec-num");
    public static final FontFamilies NUMERIC_FIXED = new FontFamilies("sec-num-fixed");

    public final String family;

    public FontFamilies(String family) {
        this.family = family;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontFamilies && ((FontFamilies) other).family.equals(family);
    }

    @Override
    public int hashCode() {
        return family.hashCode();
    }
}
