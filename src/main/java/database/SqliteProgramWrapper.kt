/*
 * Adapts Android's SQLiteProgram to the Program interface by forwarding each bind, clear and close
 * call unchanged to the delegate.
 */
package database

import android.database.sqlite.SQLiteProgram

import sqlite.Program

/**
 * The class and delegate are open so SqliteStatementWrapper can narrow delegate to SQLiteStatement
 * while reusing these bind methods.
 */
open class SqliteProgramWrapper(
    open val delegate: SQLiteProgram
) : Program {
    /**
     * Bind indices follow SQLiteProgram, so the first placeholder is index 1, not 0.
     */
    override fun bindBlob(index: Int, value: ByteArray) {
        delegate.bindBlob(index, value)
    }

    override fun bindDouble(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }

    override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    override fun clearBindings() {
        delegate.clearBindings()
    }

    override fun close() {
        delegate.close()
    }
}
