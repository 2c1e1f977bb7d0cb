// Stand-in for Material's snackbar, outside code that no registry here serves: holds the content layout of one snackbar.
package snackbar;

public final class SnackbarHolder {
    public final Object content;

    public SnackbarHolder(Object content) {
        this.content = content;
    }
}
