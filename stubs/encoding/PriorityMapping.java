// Stand-in for Google's datatransport PriorityMapping (named encoding.PriorityMapping in the code), outside code that no registry here serves: the stored number of each priority and back.
package encoding;

public final class PriorityMapping {

    private PriorityMapping() {
    }

    public static Priority fromValue(int value) {
        Priority[] priorities = Priority.values();
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priorities[value];
    }
}
