package boosts

typealias BoostStatus = net.jalvivia.android.api.xl.models.apixl.boosts.BoostStatus
