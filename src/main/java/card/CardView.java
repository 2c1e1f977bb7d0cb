package card;

/**
 * A home screen card that refreshes its contents from the current device state.
 */
public interface CardView {
    void update();
}
