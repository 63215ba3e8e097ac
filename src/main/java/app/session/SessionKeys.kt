/*
 * Constant string keys for the pass, NRC boost and NRC incognito session entries.
 */
package app.session

internal object SessionKeys {
    const val PASS_KEY: String = "PASS"
    const val NRC_BOOST_KEY: String = "NRC_BOOST"
    const val NRC_INCOGNITO_KEY: String = "NRC_INCOGNITO"
}
