// Stand-in for the restart lambda of a widget text (named textrender.TextRestartBlock in the code), outside code that no registry here serves: runs the text again with the arguments it captured.
package textrender;

import app.system.CommonUtils2;
import colorproviders.ColorSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifier.ModifierChain;
import textsize.TextSizeSpec;
import uicompose.GroupComposer;
import widgettext.ConfigStore;

public final class TextRestartBlock implements Function2<Object, Object, Object> {
    private final ConfigStore textData;
    private final TextSizeSpec textSize;
    private final ColorSource textColor;
    private final ModifierChain modifier;
    private final int changed;
    private final int defaults;

    public TextRestartBlock(ConfigStore textData, TextSizeSpec textSize, ColorSource textColor, ModifierChain modifier, int changed, int defaults, int kind) {
        this.textData = textData;
        this.textSize = textSize;
        this.textColor = textColor;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        CommonUtils2.RenderTextComposable(textData, textSize, textColor, modifier, (GroupComposer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
