// Stand-in for the widget host's label options (named M1.s_2 in the code), outside code that no registry here serves: whether icon labels (a) and widget labels (b) are shown and whether a shadow is drawn (c); the last constructor argument is the mask of arguments left at their defaults.
package M1;

public final class s_2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;

    public s_2(boolean iconLabelEnabled, boolean widgetLabelEnabled, boolean shadow, int defaults) {
        this.a = iconLabelEnabled;
        this.b = widgetLabelEnabled;
        this.c = shadow;
    }
}
