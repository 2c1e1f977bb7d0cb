// Stand-in for u6.e_2, outside code that no registry here serves: an entity read from records of one tag (kind), with the entries merged into it (C0); E0 reads one nested record of its tag.
package u6;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final int kind;
    public final boolean merged;
    public final List<Nb.d> entries = new ArrayList<>();

    public e_2(int kind, boolean merged) {
        this.kind = kind;
        this.merged = merged;
    }

    public int E0(r3.a_2 reader) {
        int status = reader.b(kind);
        return status != 0 ? status : reader.m();
    }

    public static e_2 C0(e_2 entity, Nb.d entry) {
        e_2 result = entity == null ? new e_2(25, true) : entity;
        result.entries.add(entry);
        return result;
    }
}
