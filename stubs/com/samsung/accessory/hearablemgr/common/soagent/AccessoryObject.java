// Stand-in for the device maker's registration SDK request object (AccessoryObject), outside code that no registry here serves: the request body, the value object under "deviceVO".
package com.samsung.accessory.hearablemgr.common.soagent;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessoryObject {

    final JSONObject body = new JSONObject();

    public AccessoryObject(AccessoryVO accessoryVO) {
        try {
            body.put("deviceVO", accessoryVO.json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
