// Stands in for outside code: an item sorted by its name (named model.NamedItem in the code).
package model;

public class NamedItem {
    public String name;
}
