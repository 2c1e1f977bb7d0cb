package app.sht.audio;

/**
 * The screen state shared by the head tracking parts.
 */
public class ScreenStateHolder {
    public static final ScreenStateHolder instance = new ScreenStateHolder();

    public volatile boolean isScreenOn;
}
