/*
 * JSON request body sent by AddDeviceThread, also holding the DeviceVO it was built from.
 */
package sellout.registration;

import org.json.JSONObject;

public final class DeviceRequest extends JSONObject {
    public DeviceVO deviceVo;
}
