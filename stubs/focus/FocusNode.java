// Stand-in for Compose's FocusTargetNode (named focus.FocusNode in the code), outside code that no registry here serves: a focus target in the modifier chain that reads composition locals.
package focus;

import modifier.NodeRef;

public abstract class FocusNode extends NodeRef {
    public abstract Object read(Object local);
}
