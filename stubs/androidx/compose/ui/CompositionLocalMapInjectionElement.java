// Stand-in for androidx.compose.ui.CompositionLocalMapInjectionElement, outside code that no registry here serves: the modifier element that hands a node the composition locals in map; d chains it before another modifier.
package androidx.compose.ui;

public final class CompositionLocalMapInjectionElement implements P.m_2 {
    public final Object map;

    public CompositionLocalMapInjectionElement(Object map) {
        this.map = map;
    }
}
