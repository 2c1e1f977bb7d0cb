// Stand-in for a text library's text foreground (named textstyle.TextForeground in the code), outside code that no registry here serves: what a span is drawn with.
package textstyle;

public interface TextForeground {
}
