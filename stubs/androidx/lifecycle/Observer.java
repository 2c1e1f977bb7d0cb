// Stand-in for androidx.lifecycle.Observer, outside code that no registry here serves: receives a LiveData's values.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
