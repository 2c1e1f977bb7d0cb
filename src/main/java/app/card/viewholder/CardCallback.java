/*
 * Two card events: one for a dismissal and one for a refresh request.
 */
package app.card.viewholder;

public interface CardCallback {
    void onDismiss();

    void onRefresh();
}
