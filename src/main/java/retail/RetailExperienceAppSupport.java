package retail;

/** Switches on the head-movement checks of the head pose calibration (down, middle, up). */
public final class RetailExperienceAppSupport {

    public static volatile boolean enabled;
}
