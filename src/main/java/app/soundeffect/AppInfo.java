/*
 * Holds one app's package name and display label, both null until set.
 */
package app.soundeffect;

public final class AppInfo {
    public String packageName = null;
    public String label = null;
}
