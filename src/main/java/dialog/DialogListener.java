package dialog;

/**
 * Told which button of a dialog was pressed.
 */
public interface DialogListener {
    void onConfirm();

    void onCancel();
}
