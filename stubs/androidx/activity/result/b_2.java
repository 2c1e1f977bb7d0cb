// Stand-in for androidx.activity.result's ActivityResultCallback under its obfuscated name, outside code that no registry here serves: receives the parsed result of a launch.
package androidx.activity.result;

public interface b_2 {
    void m(Object result);
}
