/*
 * A one-argument callback whose kind, set at construction, picks one of four uses of the wrapped
 * delegate. The uses are handing an age to VerifyAgeSuspend, building a numbered request, running
 * a request and merging its result into shared state, or turning the delegate's output into text.
 * Kinds 1 and 2 share the N.m_2 fields and guard them with the same lock.
 */
package oobe;

import La.k_2;

import Qb.v_2;

import dc.D_2;
import dc.L_2;

import ic.q_2;

import wa.m_2;

public final class CallbackLambda extends k_2 implements Ka.k_2 {
    public final int kind;
    public final Ka.k_2 delegate;

    public CallbackLambda(int kind, Ka.k_2 delegate) {super(1); this.kind = kind; this.delegate = delegate;}

    @Override
    public final Object p(Object obj) {
        switch (kind) {
            case 0:
                Integer num = (Integer) obj;
                kc.d dispatcher = L_2.a;
                D_2.q(D_2.b(q_2.a), null, 0, new VerifyAgeSuspend(num, delegate, null), 3);
                return m_2.a;
            case 1:
                N.k_2 requestPayload = (N.k_2) obj;
                int i;
                synchronized (N.m_2.b) {
                    // The post-increment runs under the lock, so concurrent callers each get their
                    // own number.
                    i = N.m_2.d++;
                }
                return new N.f_2(i, requestPayload, delegate);
            case 2:
                N.k_2 requestPayload2 = (N.k_2) obj;
                N.g_2 result = (N.g_2) delegate.p(requestPayload2);
                synchronized (N.m_2.b) {
                    N.m_2.c = N.m_2.c.o(result.d());
                }
                return result;
            default:
                v_2 element = (v_2) obj;
                La.i_2.e(element, "it");
                return delegate.p(element).toString();
        }
    }
}
