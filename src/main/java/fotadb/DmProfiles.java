package fotadb;

import holders.IntHolder;

/**
 * The update agent's open profile handles and its session. A handle's state is 0 while it is
 * open; a full reset closes the open ones, drops the profiles and starts over.
 */
public final class DmProfiles {
    private static final int HANDLE_COUNT = 6;

    public static IntHolder[] handles;
    private static int[] handleStates;
    public static String sessionId;

    private DmProfiles() {
    }

    public static void initialize() {
        handles = new IntHolder[HANDLE_COUNT];
        handleStates = new int[HANDLE_COUNT];
        for (int i = 0; i < HANDLE_COUNT; i++) {
            handles[i] = new IntHolder(1, i);
        }
    }

    public static int getHandleState(int handle) {
        return handleStates == null ? 1 : handleStates[handle];
    }

    public static void closeHandle(int handle) {
        if (handleStates != null) {
            handleStates[handle] = 1;
        }
    }

    public static void clearProfiles() {
        handles = null;
        handleStates = null;
    }

    public static void resetSession() {
        sessionId = null;
    }
}
