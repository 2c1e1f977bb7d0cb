// Stand-in for androidx.datastore's InitializerApi (named store.DataInitializer in the code), outside code that no registry here serves: lets start-up code transform the stored data once.
package store

interface DataInitializer {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
