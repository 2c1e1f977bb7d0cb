package messenger;

import java.io.File;

/**
 * Writes one disk cache entry into the file the cache hands it; false when nothing was written.
 */
public interface BudsMessengerManager {
    boolean write(File file);
}
