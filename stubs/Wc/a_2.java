// Stand-in for androidx.activity's synchronous result of an activity result contract (named Wc.a_2 in the code), outside code that no registry here serves: the result a contract gives without starting an activity.
package Wc;

public final class a_2 {
}
