/*
 * Singleton object whose overridden l() returns the result of n_2.a().
 */
package app.timing

import util.hash.n_2
import m3.e_2

object NanoTimeSource : e_2() {

    override fun l(): Long = n_2.a()

    override fun k3.e_2.n() {
        // Do nothing.
    }

}
