// Stand-in for the Compose UI chain end node (named k0.a0_2 in the code), outside code that no registry here serves: the modifier node at an end of a layout node's chain.
package k0;

import P.l_2;

public class a0_2 extends l_2 {
}
