package consent

import app.flags.FeatureToggles

typealias ConsentRouter = FeatureToggles
