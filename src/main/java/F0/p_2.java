/*
 * Holds only the content lambda and drops the other constructor arguments; calling l runs that
 * content with the given composer and a changed value of 0, ignoring the caller's changed flags.
 */
package F0;

import E.r_2;
import G1.a_2;
import Ka.n_2;
import android.os.Bundle;
import kotlin.Unit;
import modifier.ModifierChain;

/**
 * The body of ZenithHelper.WidgetPreviewWithOptions inside the values it provides: draws the
 * preview's content.
 */
public final class p_2 implements n_2<r_2, Integer, Unit> {
    private final n_2<r_2, Integer, ?> content;

    @SuppressWarnings("unchecked")
    public p_2(a_2 colors, int appWidgetId, String label, ModifierChain modifier, int mode, Bundle options, n_2<?, ?, ?> content) {
        // The cast is unchecked, so a content lambda of another type fails only when l calls it.
        this.content = (n_2<r_2, Integer, ?>) content;
    }

    @Override
    public Unit l(r_2 composer, Integer changed) {
        content.l(composer, 0);
        return Unit.INSTANCE;
    }
}
