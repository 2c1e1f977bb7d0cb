// Stand-in for a widget library's modifier (named modifier.ModifierChain in the code), outside code that no registry here serves: the chain of modifiers set on a node.
package modifier;

public interface ModifierChain {
    /** The chain of this modifier followed by next. */
    default ModifierChain d(ModifierChain next) {
        if (this == EmptyModifier.INSTANCE) {
            return next;
        }
        return next == EmptyModifier.INSTANCE ? this : new Combined(this, next);
    }

    final class Combined implements ModifierChain {
        public final ModifierChain outer;
        public final ModifierChain inner;

        public Combined(ModifierChain outer, ModifierChain inner) {
            this.outer = outer;
            this.inner = inner;
        }
    }
}
