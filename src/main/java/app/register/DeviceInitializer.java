package app.register;

/**
 * Initializing the earbuds for registration with the update server; its scheduled work carries
 * taskTag, so a disconnect can cancel it.
 */
public final class DeviceInitializer {
    public static final DeviceInitializer INSTANCE = new DeviceInitializer();

    public final String taskTag = "DeviceInitializer";

    private DeviceInitializer() {
    }
}
