// Stand-in for Glance's AppWidgetId (named y1.e_2 in the code), outside code that no registry here serves: the id of the app widget a composition draws (a).
package y1;

public final class e_2 {
    public final int a;

    public e_2(int appWidgetId) {
        this.a = appWidgetId;
    }
}
