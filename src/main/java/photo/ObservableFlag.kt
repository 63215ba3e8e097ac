/*
 * Runs sideEffect on every write, even an unchanged one, before storing the value.
 */
package photo

class ObservableFlag(private val sideEffect: () -> Unit) {

    var value: Boolean = false
        set(value) {
            sideEffect()
            field = value
        }
}
