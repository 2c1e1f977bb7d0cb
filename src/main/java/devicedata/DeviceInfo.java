package devicedata;

/**
 * One device of the host manager's device list.
 */
public class DeviceInfo {
    public String deviceId;
    public String address;
    public String name;
    public String packageName;
    public int connectionState;
}
