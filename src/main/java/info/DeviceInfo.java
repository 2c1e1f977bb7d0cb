package info;

/**
 * Battery, charging and placement of the connected earbuds, as the home screen shows them.
 */
public class DeviceInfo {
    public String address;
    public int deviceColor;
    public int batteryL;
    public int batteryR;
    public int batteryI;
    public int batteryCase;
    public boolean isChargingL;
    public boolean isChargingR;
    public boolean isChargingCase;
    public boolean isCoupled;
    public int placementL;
    public int placementR;
}
