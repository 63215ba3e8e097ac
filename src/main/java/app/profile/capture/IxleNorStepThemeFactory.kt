/*
 * Builds the theme for each profile capture step, switching colours and the navigation icon on the
 * h2l_match_redesign_pc feature flag. getTheme gives START and INTERMEDIATE a theme assembled from
 * four private getters, and every other step falls back to getDefaultTheme, which ignores the
 * flag. Each getter queries remote config on every access, so one getTheme call for those two
 * steps reads the flag four times.
 */
package app.profile.capture

import remoteconfig.RemoteConfigProvider
import theme.R

class IxleNorStepThemeFactory(
    private val remoteConfig: RemoteConfigProvider,
) : IxleNorThemeFactory {

    /**
     * With the flag off, START and INTERMEDIATE differ from the default only in menu icon and text
     * colour, which use step_text instead of menu_icon; with it on, both become button_tint, the
     * button colours swap and the redesign icon is used.
     */
    override fun getTheme(step: String) = when (step) {
        "START",
        "INTERMEDIATE" ->
            IxleNorTheme(
                statusBarColor = R.color.status_bar,
                navigationIcon = navigationIcon,
                statusIconIsDark = true,
                menuIconColor = navigationColor,
                textColor = navigationColor,
                buttonBackgroundColor = buttonBackgroundColor,
                buttonTintColor = buttonTintColor
            )

        else -> getDefaultTheme()
    }

    override fun getDefaultTheme() =
        IxleNorTheme(
            statusBarColor = R.color.status_bar,
            navigationIcon = R.drawable.navigation_icon,
            statusIconIsDark = true,
            menuIconColor = R.color.menu_icon,
            textColor = R.color.menu_icon,
            buttonBackgroundColor = R.color.button_background,
            buttonTintColor = R.color.button_tint
        )

    /**
     * With h2l_match_redesign_pc on, background and tint swap resources relative to the
     * default theme.
     */
    private val buttonBackgroundColor: Int
        get() = if (remoteConfig
                .getNamespace("feature-flip")
                .getBoolean("h2l_match_redesign_pc") == true
        ) {
            R.color.button_tint
        } else {
            R.color.button_background
        }

    private val buttonTintColor: Int
        get() = if (remoteConfig
                .getNamespace("feature-flip")
                .getBoolean("h2l_match_redesign_pc") == true
        ) {
            R.color.button_background
        } else {
            R.color.button_tint
        }

    private val navigationIcon: Int
        get() = if (remoteConfig
                .getNamespace("feature-flip")
                .getBoolean("h2l_match_redesign_pc") == true
        ) {
            R.drawable.navigation_icon_redesign
        } else {
            R.drawable.navigation_icon
        }

    /**
     * Used for both the menu icon colour and the text colour; a missing or false flag falls back
     * to step_text.
     */
    private val navigationColor: Int
        get() = if (remoteConfig
                .getNamespace("feature-flip")
                .getBoolean("h2l_match_redesign_pc") == true
        ) {
            R.color.button_tint
        } else {
            R.color.step_text
        }
}
