/*
 * Turns presenter output into view events passed to a callback. The premium description text is
 * picked by gender from a male and a female string id. Hiding sends a Close event.
 */
package settings.display

import app.settings.premium.ConstraintViewIds
import core.DisplaySettingsPremiumOutput
import gender.Gender
import gender.GenderedResources as TextFormatter

class DisplaySettingsPremiumPresenter(
    private val view: (event: DisplaySettingsPremiumViewEvent) -> Unit,
    private val genderTextFormatter: TextFormatter,
) : DisplaySettingsPremiumOutput {
    override fun showPremiumDescription(gender: Gender?) {
        // A null gender is passed to the formatter unchanged, together with both ids.
        view(
            DisplaySettingsPremiumViewEvent.DisplaySettingsPremiumView(
                genderTextFormatter.getString(
                    gender,
                    ConstraintViewIds.PremiumText.premiumDescriptionMale,
                    ConstraintViewIds.PremiumText.premiumDescriptionFemale,
                ),
            ),
        )
    }

    override fun hide() {
        view(DisplaySettingsPremiumViewEvent.Close)
    }
}
