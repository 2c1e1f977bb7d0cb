// Stands in for outside code: the account service's sign-in helper. No account service is present
// here, so a sign-in request leaves the user signed out.
package helper;

public final class SaAccountHelper {
    public static final SaAccountHelper instance = new SaAccountHelper();

    public void startSignIn() {
    }
}
