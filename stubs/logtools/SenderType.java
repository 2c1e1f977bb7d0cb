// Stand-in for the analytics SDK's sender choice (named logtools.SenderType in the code), outside code that no registry here serves: 0 and 2 send directly, 3 and above write to the log agent's provider. No log agent runs here, so the direct sender is used.
package logtools;

public final class SenderType {
    public static int current = 0;
}
