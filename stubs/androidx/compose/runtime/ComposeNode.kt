// Stand-in for androidx.compose.runtime.ComposeNode, outside code that no registry here serves: without the Compose compiler there is no composer, so the node is made by factory, given its values by update and its content run at once; it is not inserted into a tree.
package androidx.compose.runtime

inline fun <T : Any, E> ComposeNode(
    noinline factory: () -> T,
    update: Updater<T>.() -> Unit,
    content: () -> Unit
) {
    val node = factory()
    Updater(node).update()
    content()
}
