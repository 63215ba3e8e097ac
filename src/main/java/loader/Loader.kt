/*
 * Starts one load of data toward its view.
 */
package loader

interface Loader {
    fun get()
}
