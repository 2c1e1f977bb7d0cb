package com.samsung.accessory.hearablemgr.core.bigdata;

/** The analytics ids, grouped: SA.Event, SA.Screen and SA.Status. */
public final class SA {

    public static final EventIds Event = new EventIds();
    public static final SA$Screen Screen = SA$Screen.INSTANCE;
    public static final SA$Status Status = SA$Status.INSTANCE;

    /** The event ids, also as fields of the instance, which is how Kotlin code reads SA.Event. */
    public static final class EventIds extends SA$Event {
        public final String INLINE_QUE_WIDGET_LATER = SA$Event.INLINE_QUE_WIDGET_LATER;
        public final String INLINE_QUE_WIDGET_ADD = SA$Event.INLINE_QUE_WIDGET_ADD;
    }
}
