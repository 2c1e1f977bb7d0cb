// Stand-in for androidx.datastore's DataMigration (named store.DataMigration in the code), outside code that no registry here serves: one step that moves stored data to a new form.
package store

interface DataMigration {
    suspend fun shouldMigrate(currentData: Any?): Boolean

    suspend fun migrate(currentData: Any?): Any?

    suspend fun cleanUp()
}
