// Stand-in for a widget library's content receiver (named host.ContentHostKey in the code), outside code that no registry here serves: the coroutine context element that takes the content to show, found under its own key.
package host

import content.ContentBlock
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class ContentHostKey : AbstractCoroutineContextElement(Key) {

    companion object Key : CoroutineContext.Key<ContentHostKey>

    abstract suspend fun provide(content: ContentBlock): Nothing
}
