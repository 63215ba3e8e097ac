/*
 * Contract mapping a capture step name to its theme, plus a fallback theme.
 */
package app.profile.capture

interface IxleNorThemeFactory {

    fun getTheme(step: String): IxleNorTheme

    fun getDefaultTheme(): IxleNorTheme
}
