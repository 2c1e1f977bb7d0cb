package card;

/**
 * The screen that shows the home cards: a card can ask it to connect the earbuds or to take the
 * tip card away.
 */
public interface CardHost {
    void requestConnectToDevice();

    void dismissTipCard();
}
