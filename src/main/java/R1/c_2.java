package R1;

import E.r_2;
import G1.a_2;
import Ka.n_2;
import app.zenith.ZenithHelper;
import kotlin.Unit;
import modifier.ModifierChain;

/**
 * Runs ZenithHelper.AppWidgetPreview again with the arguments of the call that ended. kind tells
 * the two places apart (0 after the error, 1 at the normal end); both restart the same call.
 */
public final class c_2 implements n_2<r_2, Integer, Unit> {
    private final String title;
    private final ModifierChain modifier;
    private final a_2 colors;
    private final x1.a_2 receiver;
    private final String label;
    private final n_2<?, ?, ?> content;
    private final int changed;
    private final int defaults;

    public c_2(String title, ModifierChain modifier, a_2 colors, x1.a_2 receiver, String label,
               n_2<?, ?, ?> content, int changed, int defaults, int kind) {
        this.title = title;
        this.modifier = modifier;
        this.colors = colors;
        this.receiver = receiver;
        this.label = label;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit l(r_2 composer, Integer ignored) {
        ZenithHelper.AppWidgetPreview(title, modifier, colors, receiver, label, content, composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
