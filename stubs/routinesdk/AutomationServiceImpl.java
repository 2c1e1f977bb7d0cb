// Stand-in for the routines SDK's automation service, outside code that no registry here serves: turns a routine value into the text the routine provider stores.
package routinesdk;

import routinedata.RoutineValue;

public final class AutomationServiceImpl {

    private AutomationServiceImpl() {
    }

    public static String encodeValue(RoutineValue value) {
        return value != null ? value.valueOr(null) : null;
    }
}
