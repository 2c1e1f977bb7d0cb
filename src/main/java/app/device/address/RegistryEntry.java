/*
 * Mutable holder for one registry row's device fields; the Integer fields may stay null.
 */
package app.device.address;

public final class RegistryEntry {

    public String deviceId;

    public String deviceAddress;

    public String deviceName;

    public String deviceType;

    public Integer flags;

    public Integer sortOrder;
}
