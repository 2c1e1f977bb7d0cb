/*
 * A suspend block that reports an age check to a listener: l binds a new copy to the given
 * continuation and runs x, which passes one Boolean to the listener.
 */
package oobe;

import android.util.Log;

import Ka.k_2;
import Ka.n_2;

import dc.C_2;

import wa.m_2;

public final class VerifyAgeSuspend extends Ca.j_2 implements n_2 {
    public final Integer age;
    public final k_2 listener;

    public VerifyAgeSuspend(Integer num, k_2 ageVerificationListener, Aa.d continuation) {
        super(2, continuation);
        this.age = num;
        this.listener = ageVerificationListener;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        C_2 scope = (C_2) obj;
        VerifyAgeSuspend lambda = (VerifyAgeSuspend) v((Aa.d) obj2, scope);
        m_2 unit = m_2.a;
        lambda.x(unit);
        return unit;
    }

    @Override
    public final Aa.d v(Aa.d continuation, Object obj) {
        // Each call returns a fresh instance carrying the same age and listener.
        return new VerifyAgeSuspend(this.age, this.listener, continuation);
    }

    @Override
    public final Object x(Object obj) {
        Na.a_2.e0(obj);
        Integer age = this.age;
        // The age is logged as given, including when it is null.
        Log.i("OOB:VerifyAgeManager", "mVerifyAgeListener, current age : " + age);
        k_2 ageVerificationListener = this.listener;
        // Reports false for an unknown age, else whether it lies in 0..13.
        if (age == null) {
            ageVerificationListener.p(Boolean.FALSE);
        } else {
            ageVerificationListener.p(new Qa.d(0, 13, 1).k(age));
        }
        return m_2.a;
    }
}
