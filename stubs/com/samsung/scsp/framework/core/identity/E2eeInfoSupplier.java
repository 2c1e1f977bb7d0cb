// Stand-in for com.samsung.scsp.framework.core.identity.E2eeInfoSupplier, outside code that no registry here serves: supplies the end-to-end encryption details sent at registration.
package com.samsung.scsp.framework.core.identity;

public interface E2eeInfoSupplier {
    Object get();
}
