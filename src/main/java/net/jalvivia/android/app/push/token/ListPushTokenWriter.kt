/*
 * Passes the token to each writer in list order; a throw stops later writers.
 */
package net.jalvivia.android.app.push.token

class ListPushTokenWriter(
    val writers: List<PushTokenWriter>
) : PushTokenWriter {

    @Throws(PushTokenWriter.Error::class)
    override fun write(token: String) {
        writers.forEach { it.write(token) }
    }
}
