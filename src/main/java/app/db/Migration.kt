package app.db

import sqlite.SQLiteConnection
import sqlitedriver.SQLiteDriverConnection
import supportdb.SupportDatabase

abstract class Migration(val startVersion: Int, val endVersion: Int) {

    /**
     * Runs the migration on a connection that wraps a support database,
     * other connections require this function to be overridden.
     */
    open fun migrate2(connection: SQLiteConnection) {
        // Only a SQLiteDriverConnection exposes a support database to hand to doMigrate. Any other
        // connection type throws, so subclasses using other connections must override migrate2.
        if (connection is SQLiteDriverConnection) {
            doMigrate(connection.database)
        } else {
            throw NotImplementedError(
                "Migration functionality with a " +
                    "provided SQLiteDriver requires overriding the migrate(SQLiteConnection)" +
                    " function."
            )
        }
    }
    /**
     * Should run the necessary migrations.
     *
     * This is a no-op if [migrate2] is overridden.
     *
     * @param db The database instance
     */
    abstract fun doMigrate(db: SupportDatabase)
}
