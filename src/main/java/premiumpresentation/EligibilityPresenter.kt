package premiumpresentation

/** The settings' Premium presenter, under the name the premium view model factory uses. */
typealias EligibilityPresenter = settings.display.DisplaySettingsPremiumPresenter

/** The Premium section's states, under the name the premium view model uses. */
typealias EligibilityState = settings.display.DisplaySettingsPremiumViewEvent
