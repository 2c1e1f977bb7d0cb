/*
 * Forwards raw data to the base class; the name and item array are never set by the constructor.
 */
package app.message;

import device.DeviceManager;

public final class NamedArrayMessage extends Message2 {
    public String name;
    public DeviceManager[] items;

    public NamedArrayMessage(byte[] data) {
        super(data);
    }
}
