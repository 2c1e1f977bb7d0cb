package com.samsung.accessory.hearablemgr.library;

/**
 * What the spatial audio library asks of its host app.
 */
public interface SpatialSensorInterface {

    interface SupportApi {
        // Sends one SPP message of the given type with its payload to the connected earbuds.
        void sendSppMessage(byte id, byte[] data);
    }
}
