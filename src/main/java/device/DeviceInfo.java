package device;

/**
 * The identity of the earbuds that software updates are checked for.
 */
public class DeviceInfo {
    public String deviceId;
    public String modelName;
    public String salesCode;
}
