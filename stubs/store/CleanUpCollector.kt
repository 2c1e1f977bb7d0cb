// Stand-in for androidx.datastore's migration step (named store.CleanUpCollector in the code), outside code that no registry here serves: runs each migration that applies and collects its clean-up.
package store

class CleanUpCollector(
    private val migrations: List<*>,
    private val cleanUps: MutableList<suspend () -> Unit>
) : suspend (Any?) -> Any? {
    override suspend fun invoke(startingData: Any?): Any? {
        var data = startingData
        for (item in migrations) {
            val migration = item as DataMigration
            if (migration.shouldMigrate(data)) {
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }
}
