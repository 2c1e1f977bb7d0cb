// Stand-in for the Compose runtime's Composer (named E.r_2 in the code), outside code that no registry here serves: a one-pass composer. It keeps the remembered values of a composition in order (K reads the next one, f0 replaces it; inserting, O_3, is true while the slots run past those kept), the groups opened and closed in pairs, the composition locals provided around a block (m reads one, p gives them all), the nodes it makes through the applier (a) and the restart scope of each restart group. It never skips a group.
package E;

import Ka.a_2;
import Ka.n_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class r_2 {
    public Object a;
    public boolean O_3 = true;
    public final ArrayList<Object> nodes = new ArrayList<>();
    final HashMap<Object, Object> locals = new HashMap<>();
    private final ArrayList<Object> slots = new ArrayList<>();
    private int slot;
    private final ArrayDeque<Integer> groups = new ArrayDeque<>();
    private final ArrayDeque<RecomposeScope> scopes = new ArrayDeque<>();
    private final ArrayList<Object> openNodes = new ArrayList<>();

    public r_2(Object applier) {
        this.a = applier;
    }

    public void V(int key) {
        groups.push(key);
        scopes.push(new RecomposeScope());
    }

    public RecomposeScope w() {
        groups.pop();
        return scopes.pop();
    }

    public void U(int key) {
        groups.push(key);
    }

    public void u(boolean isNode) {
        if (isNode) {
            openNodes.remove(openNodes.size() - 1);
        } else {
            groups.pop();
        }
    }

    public void Q() {
    }

    public void v() {
    }

    public boolean A() {
        return true;
    }

    public boolean B() {
        return false;
    }

    public void O() {
    }

    public Object K() {
        if (slot < slots.size()) {
            return slots.get(slot++);
        }
        O_3 = true;
        slots.add(l_2.a);
        slot++;
        return l_2.a;
    }

    public void f0(Object value) {
        slots.set(slot - 1, value);
    }

    public boolean g(Object value) {
        if (!Objects.equals(K(), value)) {
            f0(value);
            return true;
        }
        return false;
    }

    public boolean i(Object value) {
        if (K() != value) {
            f0(value);
            return true;
        }
        return false;
    }

    public boolean e(int value) {
        return g(value);
    }

    public boolean h(boolean value) {
        return g(value);
    }

    public boolean d(float value) {
        return g(value);
    }

    public Object m(Object local) {
        return locals.get(local);
    }

    public Map<Object, Object> p() {
        return new HashMap<>(locals);
    }

    public void W() {
    }

    public void S() {
    }

    public void o(Object factory) {
        Object node = ((a_2<?>) factory).c();
        nodes.add(node);
        openNodes.add(node);
    }

    public void i0() {
        openNodes.add(nodes.get(nodes.size() - 1));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void c(Object value, Object block) {
        ((n_2) block).l(openNodes.get(openNodes.size() - 1), value);
    }
}
