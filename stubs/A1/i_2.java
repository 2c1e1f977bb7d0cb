// Stand-in for the Compose text semantics block (named A1.i_2 in the code), outside code that no registry here serves: sets the text (a) of a text controller (c) on a semantics configuration; b tells the block's kind.
package A1;

import semantics.SemanticsKey;
import semantics.SemanticsValues;

public final class i_2 implements Ka.k_2<Object, Object> {
    public static final SemanticsKey TEXT = new SemanticsKey("Text");

    public final q0.c_2 a;
    public final int b;
    public final B.i_2 c;

    public i_2(q0.c_2 text, int kind, B.i_2 controller) {
        this.a = text;
        this.b = kind;
        this.c = controller;
    }

    @Override
    public Object p(Object receiver) {
        ((SemanticsValues) receiver).values.put(TEXT, a);
        return wa.m_2.a;
    }
}
