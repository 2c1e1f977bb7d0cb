// Stands in for outside code: the Material navigation menu presenter (R5.s_2) with its adapter (x) and menu (v); d refreshes the shown menu.
package R5;

public class s_2 {
    public k_2 x;
    public n.i_2 v;
    public Runnable onUpdate;

    public void d() {
        if (onUpdate != null) {
            onUpdate.run();
        }
    }
}
