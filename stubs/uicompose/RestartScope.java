// Stand-in for Compose's recompose scope (named uicompose.RestartScope in the code), outside code that no registry here serves: the block that runs a group again with the composer and its changed flags.
package uicompose;

import kotlin.jvm.functions.Function2;

public final class RestartScope {
    public Function2 updateBlock;
}
