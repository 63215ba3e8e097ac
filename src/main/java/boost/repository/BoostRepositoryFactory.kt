package boost.repository

import android.content.res.Resources
import api.endpoints.BoostApi
import boost2.DefaultDraleNoLoader
import boost2.DraleNoLoader
import eligibility.EligibilityChecker
import me.boost.BoostState
import me.boost.presentation.DraleNoFormatterImpl
import me.boost.presentation.DraleNoPresenterImpl
import net.jalvivia.android.api.xl.services.MembersService
import repository2.BoostParserImpl
import repository2.BoostRepositoryImpl

/**
 * Builds the boost card loader: the repository reads eligibility, the member's photos and the
 * boosts, and the presenter turns the result into a BoostState for [view].
 */
class BoostRepositoryFactory(
    private val boostService: BoostApi,
    private val eligibilityChecker: EligibilityChecker,
    private val membersService: MembersService,
    private val resources: Resources,
) {
    fun createInteractor(view: (BoostState) -> Unit): DraleNoLoader =
        DefaultDraleNoLoader(
            BoostRepositoryImpl(boostService, eligibilityChecker, membersService, BoostParserImpl),
            DraleNoPresenterImpl(view, DraleNoFormatterImpl(resources))
        )
}
