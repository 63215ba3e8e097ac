package me.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import api.endpoints.AccountApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.counters.CountersStore
import app.flags.FeatureToggles
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import app.promo.presentation.PromoState
import app.tracker.EventTracker
import brand.BrandResources
import coil.load
import contactfilter5.CoachmarkStore
import eligibility.EligibilityChecker
import java.time.Clock
import layout.MeLayoutBinding
import live.store.LiveStore
import login.LoginEvents
import me.fragment.MeTrackingLabels.MeElementLabels
import me.fragment.MeTrackingLabels.MeScreenEvents
import memberme.presentation.MemberMeState
import net.jalvivia.android.app.screen.fragments.universes.MeCardsFragment
import observe.events.EventBus
import promo.ProductPromoViewModel
import remoteconfig.RemoteConfigProvider
import bramedor.ui.BrameDorFragment

/**
 * The Me tab: the member's card (photo, nickname and age, edit and settings buttons), the product
 * promo breaker, and the Me cards and verified-profile fragments in their containers.
 */
internal class MeFragment(
    private val router: AppRouter,
    private val appTracker: EventTracker,
    viewModelFactory: () -> MeViewModelFactory,
    private val remoteConfig: RemoteConfigProvider,
    eventTracker: EventTracker,
    private val apiFactory: ApiFactory,
    private val featureToggles: FeatureToggles,
    private val loginEvents: LoginEvents,
    private val countersStore: CountersStore,
    private val brandResources: BrandResources,
    private val clock: Clock,
    private val dispatcherProvider: DispatcherProvider,
    coachmarkStore: CoachmarkStore,
    liveStore: LiveStore,
    private val eventBus: EventBus,
    private val eligibilityChecker: EligibilityChecker,
    private val accountApi: AccountApi
) : HashBindingFragment<MeLayoutBinding>(MeLayoutBinding::inflate) {

    private val memberMeViewModel by viewModels<MemberMeViewModel>(factoryProducer = viewModelFactory)
    private val productPromoViewModel by viewModels<ProductPromoViewModel>(factoryProducer = viewModelFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which restores the child fragments through this factory.
        childFragmentManager.fragmentFactory = MeFragmentFactory(
            remoteConfig, router, appTracker, apiFactory, featureToggles, countersStore,
            brandResources, clock, loginEvents, dispatcherProvider, eligibilityChecker, eventBus,
            accountApi
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view made again (back from another screen, or restored) finds its cards still held.
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.beginTransaction()
                .add(binding.primaryFragment.id, MeCardsFragment::class.java, null)
                .add(binding.secondaryFragment.id, BrameDorFragment::class.java, null)
                .commit()
        }
        with(binding.cardBinding) {
            imageView.setOnClickListener {
                track(MeElementLabels.PHOTO_ME)
                startActivity(router.preferencesNavigation.photos())
            }
            primaryFab.setOnClickListener {
                track(MeElementLabels.PENCIL_ME)
                startActivity(router.preferencesNavigation.editProfile())
            }
            secondaryFab.setOnClickListener {
                track(MeElementLabels.WHEEL_ME)
                startActivity(router.account.createHomeIntent())
            }
        }
        memberMeViewModel.state.observe(viewLifecycleOwner) { showMemberMe(it) }
        productPromoViewModel.liveData.observe(viewLifecycleOwner) { showPromo(it) }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return to the tab, so edits made elsewhere show up.
        memberMeViewModel.getMemberMe()
        productPromoViewModel.load()
    }

    private fun showMemberMe(state: MemberMeState) = with(binding.cardBinding) {
        cardView.isVisible = state is MemberMeState.Loaded
        if (state is MemberMeState.Loaded) {
            textView.text = "${state.memberMe.nickname}, ${state.memberMe.age}"
            imageView.load(state.memberMe.photoHref)
        }
    }

    private fun showPromo(state: PromoState) = with(binding.breakerView) {
        isVisible = state is PromoState.Success
        if (state is PromoState.Success) {
            title.text = state.title
            description.text = state.desc
            button.text = state.cta
            icon.setImageResource(state.iconResId)
            appTracker.reportEvent(state.categoryTag, state.actionDisplayTag, state.labelTag)
            button.setOnClickListener {
                appTracker.reportEvent(state.categoryTag, state.actionClickTag, state.labelTag)
                startActivity(router.productNavigation.product(state.productTypeName, state.actionCode))
            }
        }
    }

    private fun track(label: String) =
        appTracker.reportEvent(MeScreenEvents.ME, MeTrackingLabels.InteractionEvents.TAP, label)
}
