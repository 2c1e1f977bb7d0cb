// Stand-in for the Compose runtime's recompose scope, outside code that no registry here serves: the block (d) that runs a restart group again with the composer and its changed flags.
package E;

import Ka.n_2;

public final class RecomposeScope {
    public n_2 d;
}
