// Stand-in for androidx.activity.result.ActivityResultLauncher, outside code that no registry here serves: starts what a registered contract describes.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);

    public abstract void unregister();
}
