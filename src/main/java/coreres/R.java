package coreres;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int tag_unhandled_key_event_manager = com.samsung.accessory.hearablemgr.R.id.tag_unhandled_key_event_manager;
        public static int tag_unhandled_key_listeners = com.samsung.accessory.hearablemgr.R.id.tag_unhandled_key_listeners;
    }
}
