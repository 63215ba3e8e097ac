package app.boost

import net.jalvivia.android.api.xl.models.apixl.boosts.Boost
import repository2.BoostParserImpl

class BoostsParserImpl {

    fun parse(boosts: List<Boost>): BoostState = BoostParserImpl.parse(boosts)
}
