/*
 * Three-valued switch state, where Indeterminate covers the case a plain Boolean cannot express.
 */
package tristate

enum class TriState {
    On,
    Off,
    Indeterminate
}
