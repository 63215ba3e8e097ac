package app.consent

import app.flags.FeatureToggles

typealias Consent = FeatureToggles
