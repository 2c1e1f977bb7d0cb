// Stand-in for a library's option set (named options.OptionSet in the code), outside code that no registry here serves: its first and second entries and how many it holds.
package options;

public final class OptionSet {
    public Object first;
    public Object second;
    public int count;
}
