/*
 * Callbacks a screen implements to show a loaded pseudo, a city, or a load failure.
 */
package accountinfo

interface AccountInfoView {

    fun showPseudo(pseudo: String?)

    fun showCity(city: String?)

    fun showLoadError()

}
