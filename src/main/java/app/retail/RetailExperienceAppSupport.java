package app.retail;

/** Presents a list of menus inside its host fragment, which starts the screens they open. */
public class RetailExperienceAppSupport {

    public final Object host;

    public RetailExperienceAppSupport(Object host) {
        this.host = host;
    }
}
