/*
 * Adds the Statement execution methods to the program wrapper and forwards each one to the
 * SQLiteStatement it holds.
 */
package database

import android.database.sqlite.SQLiteStatement

import sqlite.Statement

/**
 * The same statement object is passed to the superclass, so bind calls and execute calls act on
 * one native statement.
 */
class SqliteStatementWrapper(
    override val delegate: SQLiteStatement
) : SqliteProgramWrapper(delegate), Statement {
    override fun execute() {
        delegate.execute()
    }

    /**
     * Following SQLiteStatement, this returns the new row ID, or -1 if the insert failed.
     */
    override fun executeInsert(): Long =
        delegate.executeInsert()

    override fun executeUpdateDelete(): Int =
        delegate.executeUpdateDelete()

    /**
     * SQLiteStatement throws SQLiteDoneException when the query returns no rows.
     */
    override fun simpleQueryForLong(): Long =
        delegate.simpleQueryForLong()

    override fun simpleQueryForString(): String? =
        delegate.simpleQueryForString()
}
