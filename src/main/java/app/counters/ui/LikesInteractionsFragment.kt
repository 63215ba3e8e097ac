package app.counters.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import app.tracker.EventTracker
import app.ui.binding15.ImageTabsBinding
import cg0.ContactFilterAccessViewModel
import com.google.android.material.tabs.TabLayout
import contactfilter.ContactFilterDisplayState
import favorites.sent.FavoritesSentListFragment
import net.jalvivia.android.interactions.likes.ui.LikesReceivedFragment
import remoteconfig.RemoteConfigProvider
import view.extensions.setTintColorRes
import visits.VisitsFragment

/**
 * The likes screen of the "mnm_wlm" flag ("Who liked"): one tab a [LikesSection] (the visits tab
 * only while "mnm_visits" is off, as on the interactions screen), each built by [fragmentFactory];
 * the visits tab shows the visits counter. The contact filter access icon shows as on the
 * interactions screen.
 */
class LikesInteractionsFragment(
    private val router: AppRouter,
    private val appTracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider,
    viewModelFactory: () -> ViewModelProvider.Factory,
    private val fragmentFactory: FragmentFactory,
) : HashBindingFragment<ImageTabsBinding>(ImageTabsBinding::inflate) {

    private val contactFilterViewModel by viewModels<ContactFilterAccessViewModel>(factoryProducer = viewModelFactory)
    private val visitsCounter by viewModels<VisitsCounter>(factoryProducer = viewModelFactory)

    private val sections get() = LikesSection.values()
        .filter { it != LikesSection.VISITS || remoteConfig.getNamespace("feature-flip").getBoolean("mnm_visits") != true }

    /** Installed before super.onCreate, which restores the sections with this factory. */
    override fun onCreate(savedInstanceState: Bundle?) {
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contactFilterViewModel.liveData.observe(viewLifecycleOwner, ::onContactFilterState)
        contactFilterViewModel.startAccessCheck()
        binding.tabLayout.removeAllTabs()
        sections.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setTag(it).setText(title(it, 0)), false) }
        visitsCounter.subscribeCounter()
        visitsCounter.liveData.observe(viewLifecycleOwner) { count ->
            binding.tabLayout.getTabAt(sections.indexOf(LikesSection.VISITS))?.text = title(LikesSection.VISITS, count)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                appTracker.reportEvent("InteractionsReceived", "${tab.tag}_Tap")
                showSection(tab.tag as LikesSection)
            }
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        })
        binding.tabLayout.getTabAt(sections.indexOf(readInitialSection()).coerceAtLeast(0))?.select()
    }

    private fun title(section: LikesSection, visits: Int): String = when (section) {
        LikesSection.LIKES_RECEIVED -> getString(AppResources.Strings.tab_likes)
        LikesSection.MY_LIKES -> getString(R.string.likes_section_my_likes)
        LikesSection.VISITS -> getString(AppResources.Strings.tab_visits) + if (visits > 0) " ($visits)" else ""
    }

    private fun showSection(section: LikesSection) {
        val fragmentClass: Class<out Fragment> = when (section) {
            LikesSection.LIKES_RECEIVED -> LikesReceivedFragment::class.java
            LikesSection.MY_LIKES -> FavoritesSentListFragment::class.java
            LikesSection.VISITS -> VisitsFragment::class.java
        }
        childFragmentManager.findFragmentByTag(section.name) ?: childFragmentManager.commit {
            replace(binding.fragmentContainer.id, fragmentClass, null, section.name)
        }
    }

    /** The section of the link the screen was opened on (an Intent argument), as the interactions screen reads it. */
    private fun readInitialSection(): LikesSection =
        arguments?.keySet()?.firstOrNull()?.let { key -> arguments?.get(key) as? Intent }?.data?.pathSegments.let { path ->
            when {
                path?.getOrNull(1) == "visits" -> LikesSection.VISITS
                path?.getOrNull(1) == "favorites" && path.getOrNull(2) == "sent" -> LikesSection.MY_LIKES
                else -> LikesSection.LIKES_RECEIVED
            }
        }

    private fun onContactFilterState(state: ContactFilterDisplayState) {
        binding.image.isVisible = state is ContactFilterDisplayState.Display
        if (state !is ContactFilterDisplayState.Display) return
        val viewData = state.viewData
        binding.image.setImageResource(viewData.icon)
        binding.image.setTintColorRes(viewData.iconColor)
        binding.image.setOnClickListener {
            appTracker.reportEvent(category = viewData.categoryTracking, action = viewData.actionClickTracking, label = viewData.labelTracking)
            startActivity(router.contactFilterNavigation.createContactFilterIntent())
        }
        appTracker.reportEvent(category = viewData.categoryTracking, action = viewData.actionDisplayTracking, label = viewData.labelTracking)
    }
}
