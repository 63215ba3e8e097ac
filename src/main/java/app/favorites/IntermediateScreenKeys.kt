/*
 * String keys naming the intermediate screen's page, tap event and screen event.
 */
package app.favorites

object IntermediateScreenKeys {
    const val intermediatePage = "intermediate_page";
    const val intermediateTap = "TheyFavMeScreen_intermediate_tap";
    const val intermediateScreen = "TheyFavMeScreen_intermediate_screen";
}
