// Stands in for outside code: an item with a text and an id that carries out its action when chosen (named event.EventItem in the code).
package event;

public class EventItem {
    public final CharSequence text;
    public final int id;
    private final Runnable action;

    public EventItem(CharSequence text, int id, Runnable action) {
        this.text = text;
        this.id = id;
        this.action = action;
    }

    public void performAction() {
        action.run();
    }
}
