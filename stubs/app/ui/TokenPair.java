// Stand-in for Material's ViewUtils.RelativePadding (named app.ui.TokenPair in the code), outside code that no registry here serves: a view's start, end and bottom padding as first laid out.
package app.ui;

public final class TokenPair {
    public final int start;
    public final int end;
    public final int bottom;

    public TokenPair(int start, int end, int bottom) {
        this.start = start;
        this.end = end;
        this.bottom = bottom;
    }
}
