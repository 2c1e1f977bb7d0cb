// Stand-in for j6.g_2, the Firebase app under its shrunk name: b gives the default app of this process, made on first use; it holds no project settings.
package j6;

public final class g_2 {
    private static g_2 instance;

    private g_2() {
    }

    public static synchronized g_2 b() {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }
}
