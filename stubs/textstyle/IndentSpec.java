// Stand-in for a text library's text indent (named textstyle.IndentSpec in the code), outside code that no registry here serves: first-line and rest-line indents.
package textstyle;

public final class IndentSpec {
    public static final IndentSpec NONE = new IndentSpec(0f, 0f);

    public final float firstLine;
    public final float restLine;

    public IndentSpec(float firstLine, float restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }
}
