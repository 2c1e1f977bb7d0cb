// Stand-in for Glance's text emittable settings (named widgettext.ConfigStore in the code), outside code that no registry here serves: the text of a widget text node and how it is drawn.
package widgettext;

import textstyle.FontFamilies;
import textstyle.TextShadow;

public final class ConfigStore {
    public String text;
    public boolean enabled = true;
    public int textDirection;
    public FontFamilies fontFamily;
    public int textAlign;
    public int maxLines = Integer.MAX_VALUE;
    public boolean hasShadow;
    public TextShadow shadow;
    public int verticalAlign;
}
