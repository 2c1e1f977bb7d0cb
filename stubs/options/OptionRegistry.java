// Stand-in for a library's option registry (named options.OptionRegistry in the code), outside code that no registry here serves: made empty.
package options;

public final class OptionRegistry {
}
