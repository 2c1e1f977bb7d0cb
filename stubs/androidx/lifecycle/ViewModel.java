// Stand-in for androidx.lifecycle.ViewModel, outside code that no registry here serves: data kept by a screen until the screen is finished.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    public final void clear() {
        onCleared();
    }
}
