// Stand-in for the Compose UI focus state (named T.f_2 in the code), outside code that no registry here serves: active, active parent, captured or inactive.
package T;

public enum f_2 {
    Active,
    ActiveParent,
    Captured,
    Inactive
}
