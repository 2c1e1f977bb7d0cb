// Stand-in for androidx.lifecycle.MutableLiveData, outside code that no registry here serves: a LiveData whose value its owner sets.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData() {
    }

    public MutableLiveData(T value) {
        super(value);
    }
}
