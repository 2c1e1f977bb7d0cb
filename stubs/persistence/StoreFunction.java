// Stand-in for the event store's Function (named persistence.StoreFunction in the code), part of Google's datatransport runtime that no registry here serves: a step run against the database or one of its cursors.
package persistence;

public interface StoreFunction {
    Object apply(Object input);
}
