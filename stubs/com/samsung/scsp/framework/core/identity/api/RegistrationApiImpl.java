// Stand-in for com.samsung.scsp.framework.core.identity.api.RegistrationApiImpl, outside code that no registry here serves: reads the body of a device registration response.
package com.samsung.scsp.framework.core.identity.api;

import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.identity.E2eeInfoSupplier;
import com.samsung.scsp.framework.core.network.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class RegistrationApiImpl {

    /** The body of the last registration response. */
    public String response;

    public static Object getE2eeInfo(E2eeInfoSupplier supplier) {
        return supplier == null ? null : supplier.get();
    }

    public static void handleRegistrationStream(RegistrationApiImpl api, HttpRequest request, Map headers, InputStream body) throws ScspException {
        api.response = new String(read(body), StandardCharsets.UTF_8);
    }

    public static void consumeStream(InputStream body) throws ScspException {
        read(body);
    }

    static byte[] read(InputStream body) throws ScspException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            int count;
            while ((count = body.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            throw new ScspException(ScspException.IO_ERROR, "could not read the response", e);
        }
        return out.toByteArray();
    }
}
