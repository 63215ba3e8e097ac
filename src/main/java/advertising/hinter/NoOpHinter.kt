/*
 * Returned when the feature flag disables ads, so hint() has no effect.
 */
package advertising.hinter

class NoOpHinter : Hinter {

    override fun hint() {
        // do nothing
    }

}
