// Stand-in for androidx.activity.result.ActivityResultCallback, outside code that no registry here serves: receives the parsed result of a launch.
package androidx.activity.result;

public interface ActivityResultCallback<O> extends b_2 {
    void onActivityResult(O result);

    @Override
    default void m(Object result) {
        onActivityResult((O) result);
    }
}
