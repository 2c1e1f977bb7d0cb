// Stand-in for the restart lambda of a widget text given by size and weight (named textrender.SizedTextRestartBlock in the code), outside code that no registry here serves.
package textrender;

import app.system.CommonUtils2;
import colorproviders.ColorSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifier.ModifierChain;
import uicompose.GroupComposer;
import widgettext.ConfigStore;

public final class SizedTextRestartBlock implements Function2<Object, Object, Object> {
    private final ConfigStore textData;
    private final float fontSize;
    private final int fontWeight;
    private final ColorSource textColor;
    private final ModifierChain modifier;
    private final int changed;
    private final int defaults;

    public SizedTextRestartBlock(ConfigStore textData, float fontSize, int fontWeight, ColorSource textColor, ModifierChain modifier, int changed, int defaults, int kind) {
        this.textData = textData;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.textColor = textColor;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        CommonUtils2.RenderTextWithWidth(textData, fontSize, fontWeight, textColor, modifier, (GroupComposer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
