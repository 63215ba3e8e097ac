/*
 * Lists the two simulcast layers, each with its lower-case string in value.
 */
package app.call2

enum class SimulcastLayer(val value: String) {
    MID("mid"),
    LOW("low");
}
