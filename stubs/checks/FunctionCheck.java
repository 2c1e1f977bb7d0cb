// Stand-in for a compiler library's function check (named checks.FunctionCheck in the code), outside code that no registry here serves: a rule a function must satisfy, and the message when it does not.
package checks;

import descriptors.FunctionDecl;

public interface FunctionCheck {
    boolean isSatisfied(FunctionDecl function);

    String message();
}
