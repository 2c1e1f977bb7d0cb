// Stand-in for a widget library's node applier (named modifier.EmittableApplier in the code), outside code that no registry here serves: only named as the applier type of a node.
package modifier;

public final class EmittableApplier {
}
