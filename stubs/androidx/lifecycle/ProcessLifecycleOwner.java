// Stand-in for androidx.lifecycle.ProcessLifecycleOwner, outside code that no registry here serves: the lifecycle of the whole app process, fed by its activities.
package androidx.lifecycle;

public final class ProcessLifecycleOwner extends F_2 {
    ProcessLifecycleOwner() {
    }

    public static ProcessLifecycleOwner get() {
        return (ProcessLifecycleOwner) B;
    }
}
