package app.sht.core;

/**
 * Manager apps whose earbuds support head tracking for music.
 */
public class MusicPackages {
    public static final String[] list = {"com.samsung.accessory.zenithmgr"};
}
