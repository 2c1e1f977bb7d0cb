package badges;

/**
 * The broadcast that tells the app's screens how many software updates wait (extra "badge_count").
 */
public final class BadgeIntents {
    public static final String ACTION_BADGE = "com.samsung.accessory.fotaprovider.action.BADGE_COUNT";

    private BadgeIntents() {
    }
}
