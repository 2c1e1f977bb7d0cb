// Stand-in for the widget text restart block (named P1.f_2 in the code), outside code that no registry here serves: runs AppUtils.styledTextSized again with the arguments of the call that ended.
package P1;

import E.r_2;
import Ka.n_2;
import app.bluetooth.manager.AppUtils;
import modifier.ModifierChain;

public final class f_2 implements n_2<r_2, Integer, Object> {
    private final String text;
    private final ModifierChain modifier;
    private final Z1.l_2 style;
    private final int maxLines;
    private final float size;
    private final int changed;
    private final int defaults;

    public f_2(String text, ModifierChain modifier, Z1.l_2 style, int maxLines, float size, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.maxLines = maxLines;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object l(r_2 composer, Integer ignored) {
        AppUtils.styledTextSized(text, modifier, style, maxLines, size, composer, changed | 1, defaults);
        return wa.m_2.a;
    }
}
