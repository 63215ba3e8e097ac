/*
 * Declares one load call with no arguments or return value.
 */
package app.profile.full

interface ProfileFullLoader {

    fun load()

}
