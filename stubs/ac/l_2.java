// Stand-in for ac.l_2, the Kotlin library's sequence functions under their shrunk name: L0 generates a sequence from a seed until null, N0 maps it, P0 collects it into a list; each hands on to kotlin.sequences.SequencesKt.
package ac;

import java.util.List;

import Ka.k_2;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class l_2 {

    private l_2() {
    }

    public static <T> Sequence<T> L0(T seed, k_2<? super T, ? extends T> next) {
        return SequencesKt.generateSequence(seed, value -> next.p(value));
    }

    public static <T, R> Sequence<R> N0(Sequence<? extends T> sequence, k_2<? super T, ? extends R> transform) {
        return SequencesKt.map(sequence, value -> transform.p(value));
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> P0(Sequence<? extends T> sequence) {
        return (List<T>) SequencesKt.toList(sequence);
    }
}
