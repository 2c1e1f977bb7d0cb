// Stand-in for Glance's text node lambdas (named textrender.TextViewBinding in the code), outside code that no registry here serves: kind 0 makes the text view, kind 1 applies the text, size and color to it.
package textrender;

import android.content.Context;
import android.widget.TextView;

import app.system.CommonUtils2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import textsize.TextSizeSpec;
import widgettext.ConfigStore;

public final class TextViewBinding implements Function1<Object, Object> {
    private final ConfigStore textData;
    private final TextSizeSpec textSize;
    private final long color;
    private final int kind;

    public TextViewBinding(ConfigStore textData, TextSizeSpec textSize, long color, int kind) {
        this.textData = textData;
        this.textSize = textSize;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target) {
        if (kind == 0) {
            return new TextView((Context) target);
        }
        CommonUtils2.applyTextStyle((TextView) target, textData, textSize, color);
        return Unit.INSTANCE;
    }
}
