/*
 * Declares one lookup and three plain holders: a RoutineData owns a Header and two lists of Items,
 * and the implementation fills those lists.
 */
package routine.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import routinedata.RoutineValue;

/** Reads the routines the routines app keeps: a routine's header, its conditions and actions. */
public interface RoutineStore {

    RoutineData getRoutineData(Context context, String routineId);

    final class RoutineData {
        public final Header header;
        /**
         * The lists are final but mutable: they start empty, the store adds items to them, and
         * they are never replaced.
         */
        public final List<Item> conditions = new ArrayList<>();
        public final List<Item> actions = new ArrayList<>();

        public RoutineData(Header header) {
            this.header = header;
        }
    }

    final class Header {
        // The routine id, "<package>_<number>".
        public final Object id;

        public Header(Object id) {
            this.id = id;
        }
    }

    final class Item {
        /**
         * The part of the provider key after the first '/': "pkg/tag" gives "tag", and a key with
         * no '/' is kept whole, because indexOf returns -1 and -1 + 1 is 0.
         */
        public final String tag;
        public final RoutineValue value;

        public Item(String tag, RoutineValue value) {
            this.tag = tag;
            this.value = value;
        }
    }
}
