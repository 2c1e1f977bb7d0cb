/*
 * Field-less AuthOptions singleton exposed as INSTANCE. equals holds for the same instance, and
 * for another DefaultAuthOptions only when five SignInUtils.isSame(null, null) checks all succeed.
 */
package auth.scope;

import auth.AuthOptions;

import signin.SignInUtils;

import java.util.Arrays;

public final class DefaultAuthOptions implements AuthOptions {

    public static final DefaultAuthOptions INSTANCE = new DefaultAuthOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultAuthOptions)) {
            return false;
        }

        return SignInUtils.isSame(null, null) && SignInUtils.isSame(null, null) && SignInUtils.isSame(null, null) && SignInUtils.isSame(null, null) && SignInUtils.isSame(null, null);
    }

    @Override
    public final int hashCode() {
        Boolean valueOf = false;
        // The hash comes from a fixed array of false and null values, so every instance hashes
        // alike, as equal objects must.
        return Arrays.hashCode(new Object[]{valueOf, valueOf, (Object) null, valueOf, valueOf, (Object) null, (Object) null, (Object) null, (Object) null});
    }
}
