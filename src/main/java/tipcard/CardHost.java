package tipcard;

/**
 * The screen that shows the tip cards: a card can ask it to connect the earbuds or to take the
 * tip card away.
 */
public interface CardHost {
    void connectToDevice();

    void removeTipCard();
}
