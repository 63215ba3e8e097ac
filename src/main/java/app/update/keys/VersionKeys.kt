/*
 * Names the remote-config namespace and its update setting keys.
 */
package app.update.keys

const val VERSION_KEY = "version"
const val MANDATORY_UPDATE_KEY = "mandatory_update"
const val LAST_UPDATE_KEY = "last_update"
const val OPTIONAL_UPDATE_KEY = "optional_update"
