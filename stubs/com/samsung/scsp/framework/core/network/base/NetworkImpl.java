// Stand-in for com.samsung.scsp.framework.core.network.base.NetworkImpl, outside code that no registry here serves: makes the TLS socket factory from the platform's default trust store.
package com.samsung.scsp.framework.core.network.base;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class NetworkImpl {

    public static SSLSocketFactory createSslSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        return context.getSocketFactory();
    }
}
