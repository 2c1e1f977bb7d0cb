// Stand-in for the analytics SDK's Configuration (named logconfig.LogConfig in the code), outside code that no registry here serves: the tracking id, the app's user version, the auth type and the holder of the user's agreement.
package logconfig;

public class LogConfig {
    public String trackingId;
    public String userVersion;
    public int authType;
    public Object agreement;
}
