package device;

/**
 * One named entry of a named array message from the earbuds.
 */
public final class DeviceManager {
    public String name;
    public byte[] value;
}
