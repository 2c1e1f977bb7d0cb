// Stand-in for Aa.d, the Kotlin runtime's continuation under its shrunk name: k resumes it with a result (a value, or a failure made by kotlin.ResultKt).
package Aa;

public interface d {
    void k(Object result);
}
