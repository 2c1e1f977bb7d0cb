/*
 * Stages of the fit test that the main action of FitTestClickListener steps through.
 */
package app.fota.ui;

public enum FitTestState {
    TUTORIAL,
    READY,
    CHECKING,
    RESULT;

    private FitTestState() {
    }
}
