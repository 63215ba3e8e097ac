/*
 * Meets the OpenHelper.Factory contract by copying each configuration field into a new
 * SqliteOpenHelper on every create call.
 */
package database

import sqlite.OpenHelper

class SqliteOpenHelperFactory : OpenHelper.Factory {
    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        return SqliteOpenHelper(
            context = configuration.context,
            name = configuration.name,
            version = configuration.version,
            configuration = configuration.options,
            callback = configuration.callback
        )
    }
}
