// Stand-in for a library's one-argument mapping function (named mapping.ValueMapper in the code), outside code that no registry here serves: maps one value to another.
package mapping;

public interface ValueMapper {
    Object apply(Object input);
}
