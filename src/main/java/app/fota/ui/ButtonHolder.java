/*
 * Pairs a button with an int value in a plain mutable holder.
 */
package app.fota.ui;

import android.widget.Button;

public final class ButtonHolder {
    public Button button;
    public int value;

    public ButtonHolder(Button button, int value) {
        this.button = button;
        this.value = value;
    }
}
