// Stand-in for a text library's platform locale source (named locale.LocaleProvider in the code), outside code that no registry here serves: the current locales of the device.
package locale;

import android.os.LocaleList;

public final class LocaleProvider {
    public static final LocaleProvider platform = new LocaleProvider();

    public LocaleList current() {
        return LocaleList.getDefault();
    }
}
