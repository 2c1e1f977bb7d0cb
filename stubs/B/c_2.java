// Stand-in for the Compose text restart block without min lines (named B.c_2 in the code), outside code that no registry here serves: runs AppUtils.styledTextWithDefaults again with the arguments of the call that ended.
package B;

import E.r_2;
import Ka.n_2;
import app.bluetooth.manager.AppUtils;
import text.TextStyleSpec;

public final class c_2 implements n_2<r_2, Integer, Object> {
    private final String text;
    private final P.m_2 modifier;
    private final TextStyleSpec style;
    private final Ka.k_2<?, ?> onTextLayout;
    private final int overflow;
    private final boolean softWrap;
    private final int maxLines;
    private final int changed;
    private final int defaults;

    public c_2(String text, P.m_2 modifier, TextStyleSpec style, Ka.k_2<?, ?> onTextLayout, int overflow,
            boolean softWrap, int maxLines, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object l(r_2 composer, Integer ignored) {
        AppUtils.styledTextWithDefaults(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, composer,
                changed | 1, defaults);
        return wa.m_2.a;
    }
}
