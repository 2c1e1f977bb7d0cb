// Stand-in for com.samsung.scsp.framework.core.network.okhttp.OkHttpNetworkImpl, outside code that no registry here serves: keeps the filters that decide which requests may go out.
package com.samsung.scsp.framework.core.network.okhttp;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class OkHttpNetworkImpl {

    private final List<Predicate> predicates = new ArrayList<>();

    public static void applyPredicate(OkHttpNetworkImpl network, Predicate predicate) {
        synchronized (network.predicates) {
            network.predicates.add(predicate);
        }
    }
}
