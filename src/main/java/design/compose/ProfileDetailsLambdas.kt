/*
 * Holds six ready-made composable lambdas, each calling ProfileDetails with a fixed
 * ProfileDetailsViewData and one ProfileDetailsStyle, so a caller can render a sample without
 * building data. Between them they use six different styles and vary which of the verified,
 * premium and verifiedStatus fields are set. Each value is created once with the object and keeps
 * no state, so every call recomposes ProfileDetails from the same constant inputs.
 */
package design.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ProfileDetailsLambdas {
    /**
     * Sets only title and subtitle, leaving every flag at ProfileDetailsViewData's defaults.
     */
    val profileDetailsPreview1: @Composable () -> Unit = {
        ProfileDetails(
            viewData = ProfileDetailsViewData(
                title = "Beyoncé",
                subtitle = "33 ans, Bagnolet"
            ),
            style = ProfileDetailsStyle.LargeAlt
        )
    }

    /**
     * Sets isVerified alone, drawn in the medium alternative style.
     */
    val profileDetailsPreview2: @Composable () -> Unit = {
        ProfileDetails(
            viewData = ProfileDetailsViewData(
                title = "Rihanna",
                subtitle = "33 ans, Pantin",
                isVerified = true
            ),
            style = ProfileDetailsStyle.MediumAlt
        )
    }

    /**
     * Passes verifiedStatus MessagesTab while leaving isVerified at its default.
     */
    val profileDetailsPreview3: @Composable () -> Unit = {
        ProfileDetails(
            viewData = ProfileDetailsViewData(
                title = "Shakira Shakira",
                subtitle = "33 ans, Montreuil",
                verifiedStatus = VerifiedStatus.MessagesTab
            ),
            style = ProfileDetailsStyle.SmallAlt
        )
    }

    /**
     * Sets only isPremium, drawn in the large default style.
     */
    val profileDetailsPreview4: @Composable () -> Unit = {
        ProfileDetails(
            viewData = ProfileDetailsViewData(
                title = "Britney",
                subtitle = "33 ans, Montévrain",
                isPremium = true
            ),
            style = ProfileDetailsStyle.LargeDefault
        )
    }

    /**
     * Fixes a 144dp White box and turns on every flag, so all indicators render together.
     */
    val profileDetailsPreview5: @Composable () -> Unit = {
        ProfileDetails(
            modifier = Modifier
                .size(144.dp)
                .background(White),
            viewData = ProfileDetailsViewData(
                title = "Sia",
                subtitle = "33 ans, Marnes-la-Coquette",
                isVerified = true,
                isPremium = true,
                verifiedStatus = VerifiedStatus.ProfileTab
            ),
            style = ProfileDetailsStyle.MediumDefault
        )
    }

    /**
     * Keeps the previous sample's flags and 144dp box but uses an OnPrimary background with the
     * dark style.
     */
    val profileDetailsPreview6: @Composable () -> Unit = {
        ProfileDetails(
            modifier = Modifier
                .size(144.dp)
                .background(OnPrimary),
            viewData = ProfileDetailsViewData(
                title = "Dua Lipa",
                subtitle = "36 ans, Meaux",
                isVerified = true,
                isPremium = true,
                verifiedStatus = VerifiedStatus.ProfileTab
            ),
            style = ProfileDetailsStyle.MediumDark
        )
    }
}
