// Stand-in for androidx.arch.core's Function (named arch.Converter in the code), outside code that no registry here serves: converts one value into another, as WorkManager does with its stored rows.
package arch;

public interface Converter {
    Object apply(Object input);
}
