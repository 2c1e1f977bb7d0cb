/*
 * Holds a shared ScopeOptions built with 1; loading the class also constructs profile and email
 * Scope objects.
 */
package auth.scope;

import com.google.android.gms.common.api.Scope;

import scopes.ScopeOptions;

public abstract class GoogleScopes {

    public static final ScopeOptions SCOPE_OPTIONS = new ScopeOptions(1);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
