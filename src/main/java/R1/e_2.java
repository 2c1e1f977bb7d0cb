package R1;

import E.r_2;
import G1.a_2;
import Ka.n_2;
import app.zenith.ZenithHelper;
import kotlin.Unit;
import modifier.ModifierChain;

/**
 * Runs ZenithHelper.WidgetPreviewWithOptions again with the arguments of the call that ended.
 * kind tells the two places apart (0 on the early return, 1 at the normal end); both restart the
 * same call.
 */
public final class e_2 implements n_2<r_2, Integer, Unit> {
    private final int appWidgetId;
    private final int defaultMode;
    private final String label;
    private final ModifierChain modifier;
    private final a_2 colors;
    private final n_2<?, ?, ?> content;
    private final int changed;
    private final int defaults;

    public e_2(int appWidgetId, int defaultMode, String label, ModifierChain modifier, a_2 colors,
               n_2<?, ?, ?> content, int changed, int defaults, int kind) {
        this.appWidgetId = appWidgetId;
        this.defaultMode = defaultMode;
        this.label = label;
        this.modifier = modifier;
        this.colors = colors;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit l(r_2 composer, Integer ignored) {
        ZenithHelper.WidgetPreviewWithOptions(appWidgetId, defaultMode, label, modifier, colors, content, composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
