package consent

import app.flags.FeatureToggles

typealias ConsentManager = FeatureToggles
