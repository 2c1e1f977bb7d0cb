package app.fota.register;

/**
 * Why the device registers with the update server; handed to the registration job as its
 * "registerType" extra.
 */
public enum RegisterType {
    FOREGROUND,
    BACKGROUND_WITH_DELAY,
    PUSH
}
