// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor (named platform.VersionExtractor in the code), outside code that no registry here serves: reads a version value from the app's context.
package platform;

import android.content.Context;

public interface VersionExtractor {
    String extract(Context context);
}
