// Stand-in for the Compose UI focus target node (named T.g_2 in the code), outside code that no registry here serves: a modifier node that can take focus; y gives its focus state.
package T;

import P.l_2;

public class g_2 extends l_2 {
    public f_2 focusState = f_2.Inactive;

    public f_2 y() {
        return focusState;
    }
}
