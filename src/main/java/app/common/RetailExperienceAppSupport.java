package app.common;

/** The answer of a request: its value, null when there is none. */
public final class RetailExperienceAppSupport {

    public final Object value;

    public RetailExperienceAppSupport(Object value) {
        this.value = value;
    }
}
