// Stands in for outside code: the account SDK's session manager. No account service is reachable here, so no session token is ever held and a reset leaves none.
package helper;

public final class SessionManager {
    public static final SessionManager instance = new SessionManager();

    private String accessToken;

    public void reset() {
        accessToken = null;
    }
}
