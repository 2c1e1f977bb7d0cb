/*
 * Event holding a payload with a fixed DEFAULT priority and no code, so its equality, hash and
 * text vary only with the payload.
 */
package app.messaging;

import app.payload.Payload;

public final class Event {
    public final Object payload;

    public Event(Payload payload) {
        this.payload = payload;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event event = (Event) obj;
            // The priority test compares DEFAULT with itself and is always true, which leaves the
            // payload as the deciding part.
            if (this.payload.equals(event.payload) && Priority.DEFAULT.equals(Priority.DEFAULT)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = (1000003 * 1000003 ^ this.payload.hashCode()) * 1000003;
        return Priority.DEFAULT.hashCode() ^ hash;
    }

    @Override
    public String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + Priority.DEFAULT + "}";
    }
}
