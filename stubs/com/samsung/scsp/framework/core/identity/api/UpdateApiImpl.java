// Stand-in for com.samsung.scsp.framework.core.identity.api.UpdateApiImpl, outside code that no registry here serves: writes a downloaded file's body to its target file.
package com.samsung.scsp.framework.core.identity.api;

import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.network.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class UpdateApiImpl {

    private final File target;

    public UpdateApiImpl(File target) {
        this.target = target;
    }

    public static void lambda$requestFile$1(UpdateApiImpl api, HttpRequest request, Map headers, InputStream body) throws ScspException {
        try (FileOutputStream out = new FileOutputStream(api.target)) {
            out.write(RegistrationApiImpl.read(body));
        } catch (IOException e) {
            throw new ScspException(ScspException.IO_ERROR, "could not write " + api.target, e);
        }
    }
}
