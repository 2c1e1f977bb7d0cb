// Stand-in for the analytics SDK's user agreement (named AgreementInfo in the code), outside code that no registry here serves: the agreement type (a) the user gave.
package app.bluetooth.manager;

public final class AgreementInfo {
    public String a;
}
