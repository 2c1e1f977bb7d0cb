/*
 * Keeps only the content lambda out of its constructor arguments and runs it when called.
 */
package R1;

import E.r_2;
import Ka.n_2;
import kotlin.Unit;
import modifier.ModifierChain;

/**
 * The body of ZenithHelper.AppWidgetPreview under its colors: draws the preview's content.
 */
public final class d implements n_2<r_2, Integer, Unit> {
    private final n_2<r_2, Integer, ?> content;

    @SuppressWarnings("unchecked")
    public d(String title, ModifierChain modifier, String label, x1.a_2 receiver, n_2<?, ?, ?> content) {
        this.content = (n_2<r_2, Integer, ?>) content;
    }

    @Override
    public Unit l(r_2 composer, Integer changed) {
        // The caller's changed bits are not passed on; content always sees 0.
        content.l(composer, 0);
        return Unit.INSTANCE;
    }
}
