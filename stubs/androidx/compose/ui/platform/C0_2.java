// Stand-in for androidx.compose.ui.platform's ViewConfiguration type (named C0_2 in the code), outside code that no registry here serves: the type of the view configuration a composition provides.
package androidx.compose.ui.platform;

public interface C0_2 {
}
