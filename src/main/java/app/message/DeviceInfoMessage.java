/*
 * Forwards raw data to the base class; the version, model and serial fields are never set by the
 * constructor.
 */
package app.message;

public final class DeviceInfoMessage extends Message2 {
    public int versionMajor;
    public int versionMinor;
    public String modelName;
    public String deviceSerial;

    public DeviceInfoMessage(byte[] data) {
        super(data);
    }
}
