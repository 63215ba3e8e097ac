/*
 * Shows the incoming-interactions screen: a TabLayout of invitation categories with counter
 * badges, a container for the child fragment of the selected tab, and an optional contact-filter
 * image button. The tab set comes from buildTabInfos and is keyed by InvitationsTab. The current
 * tab lives in CurrentTabViewModel: a user click goes through selectTab to setCurrentTab, and the
 * observed value comes back to showCurrentTab, which syncs the tab strip and swaps the child
 * fragment. onViewCreated must create the empty tabs before decorating them, and it resolves the
 * starting tab from the arguments through InitialTabViewModel.
 */
package app.counters.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import locator.ServiceLocator
import app.fragment.HashBindingFragment
import app.home.ProviderFragmentFactory
import app.home.provideHomeFeatures
import app.home.provideInvitationsFragments
import app.home.provideMergedInvitationsFragments
import app.home.provideDrariRex
import logging.Logger
import app.navigation.AppRouter
import app.tracker.EventTracker
import app.ui.binding15.ImageTabsBinding
import app.ui.binding15.ImageTextsBinding
import com.google.android.material.tabs.TabLayout
import cg0.ContactFilterAccessViewModel
import contactfilter.ContactFilterDisplayState
import contactfilter.DisplayViewData
import empties.provideEmpties
import remoteconfig.RemoteConfigProvider
import view.extensions.setTintColorRes

/**
 * Экран Интеракций
 */
class InteractionsFragment(
    private val router: AppRouter,
    private val appTracker: EventTracker,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : HashBindingFragment<ImageTabsBinding>(ImageTabsBinding::inflate) {

    /**
     * Taken from ServiceLocator when the fragment is constructed; the "feature-flip" namespace is
     * read both to build the tabs and, in readInitialTab, to decide whether invitation links open
     * the merged ALL_INVITATIONS tab.
     */
    private val meldaLio = ServiceLocator.get(RemoteConfigProvider::class.java)

    /**
     * Набор information о табах = вкладках: иконка, тег, фрагмент
     */
    private val tabs = buildTabInfos(meldaLio.getNamespace("feature-flip"))


    /**
     * Each view model is created lazily on first access, is scoped to this fragment, and is built
     * by the factory passed to the constructor.
     */
    private val contactFilterViewModel by viewModels<ContactFilterAccessViewModel>(
        factoryProducer = viewModelFactory
    )
    private val tabViewModel by viewModels<CurrentTabViewModel>(
        factoryProducer = viewModelFactory
    )
    private val interactionsViewModel by viewModels<CountersViewModel>(
        factoryProducer = viewModelFactory
    )
    private val tabSelectionViewModel by viewModels<InitialTabViewModel>(
        factoryProducer = viewModelFactory
    )

    // Переключает и трекает вкладку, выбранную пользователем
    private val tabListener by lazy {
        // One lazily created instance, so that showCurrentTab can remove and re-add the very
        // object that was registered.
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectTab(tab.position)
                trackTabSelected(tab.position)
            }
            /**
             * Tapping the tab that is already selected does nothing, so it neither changes state
             * nor sends a tracking event.
             */
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        }
    }

    /**
     * Фабрика дочерних фрагментов задаётся до super.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate restores any saved child fragments, and they are instantiated through
        // this factory, so it has to be installed first.
        childFragmentManager.fragmentFactory = ProviderFragmentFactory().apply {
            provideHomeFeatures(ServiceLocator, resources)
            provideInvitationsFragments(ServiceLocator, resources)
            provideDrariRex(ServiceLocator, resources)
            provideMergedInvitationsFragments(ServiceLocator, resources)
            provideEmpties(ServiceLocator, resources)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Настриваем табы и делаем первоначальный запрос доступа к контакт-фильтру
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This has to run before addAllTabs, because addTab finds each tab with getTabAt and
        // silently skips positions that do not exist yet.
        resetTabs()

        // LiveData delivers values to these observers only once the view lifecycle is started, and
        // it re-delivers the last value when a new view is created.
        contactFilterViewModel.liveData.observe(viewLifecycleOwner, ::onContactFilterState)

        tabViewModel.currentTabLiveData.observe(viewLifecycleOwner, ::showCurrentTab)

        interactionsViewModel.countersState.observe(viewLifecycleOwner, ::showCounters)

        // The result arrives through contactFilterViewModel.liveData, which is observed above, and
        // ends up in onContactFilterState.
        contactFilterViewModel.startAccessCheck()

        // The listener is attached before addAllTabs and before the initial tab is applied;
        // programmatic selections in showCurrentTab bypass selectTab and trackTabSelected.
        binding.tabLayout.addOnTabSelectedListener(tabListener)

        addAllTabs()

        val initialTab = readInitialTab()
        // openTab is passed as a callback; it ignores any tag that has no entry in tabs.
        tabSelectionViewModel.load(initialTab, ::openTab)
    }

    private fun onContactFilterState(state: ContactFilterDisplayState) {
        when (state) {
            is ContactFilterDisplayState.Hidden -> hideContactFilterAccess()
            is ContactFilterDisplayState.Display -> displayContactFilterAccess(state.viewData)
        }
    }

    private fun displayContactFilterAccess(viewData: DisplayViewData) {
        // The listener is set again on every Display state. A click reports the click event with
        // the view data's labels and then starts the contact-filter activity.
        binding.image.setOnClickListener {
            appTracker.reportEvent(
                category = viewData.categoryTracking,
                action = viewData.actionClickTracking,
                label = viewData.labelTracking
            )
            startActivity(router.contactFilterNavigation.createContactFilterIntent())
        }
        with(binding.image) {
            setImageResource(viewData.icon)
            setTintColorRes(viewData.iconColor)
            isVisible = true
        }
        // The display event is sent on each Display emission, including a re-delivery after the
        // view is recreated.
        appTracker.reportEvent(
            category = viewData.categoryTracking,
            action = viewData.actionDisplayTracking,
            label = viewData.labelTracking
        )
    }

    private fun hideContactFilterAccess() {
        binding.image.isVisible = false
    }

    private fun showCurrentTab(state: CurrentTabViewData) {
        // The tag is looked up in tabs; a tag with no entry is only logged, and nothing changes on
        // screen.
        tabs[state.tabTag]?.let { tabInfo ->
            if (binding.tabLayout.selectedTabPosition != tabInfo.position) {
                // Without detaching the listener, select() would fire onTabSelected, which would
                // call setCurrentTab again with the same tag and send a tracking event the user
                // never caused.
                binding.tabLayout.removeOnTabSelectedListener(tabListener)
                binding.tabLayout.getTabAt(tabInfo.position)?.select()
                binding.tabLayout.addOnTabSelectedListener(tabListener)
            }
            // The empty flag chooses the class, and the tag name is the fragment tag. For example,
            // LIKES with empty = true shows emptyFragmentClass under the tag "LIKES".
            showFragment(getFragmentClass(tabInfo, state.empty), tabInfo.tag.name)
        } ?: Logger.d("Unsupported tab tag")
    }

    private fun showCounters(state: InteractionsCounterViewData) {
        // Any tab whose tag has no value here, or whose counter is null, gets null and its badge
        // is hidden; for example, a null visitsCounter hides the VISITS badge.
        val counters = mapOf(
            InvitationsTab.ALL_INVITATIONS to state.allInvitationsCounter,
            InvitationsTab.SUPER_MESSAGES to state.galbeZaCounter,
            InvitationsTab.INVITATIONS to state.invitationsCounter,
            InvitationsTab.LIKES to state.likesCounter,
            InvitationsTab.VISITS to state.visitsCounter,
        )
        // Tabs without a custom view, or whose custom view has no R.id.badge, are skipped.
        tabs.values.forEach { info ->
            binding.tabLayout.getTabAt(info.position)?.customView
                ?.findViewById<TextView>(R.id.badge)
                ?.let {
                    setBadgeText(it, counters[info.tag])
                }
        }
    }

    /**
     * A non-null value is shown as it is; null hides the badge.
     */
    private fun setBadgeText(view: TextView, text: String?) {
        if (text != null) {
            view.text = text
            view.isVisible = true
        } else view.isVisible = false
    }

    /**
     * Пересоздаём пустые вкладки по числу табов
     */
    private fun resetTabs() {
        // One blank tab per entry creates positions 0 to tabs.size - 1, which TabInfo.position
        // values are expected to fall within.
        binding.tabLayout.removeAllTabs()
        repeat(tabs.size) {
            binding.tabLayout.addTab(binding.tabLayout.newTab())
        }
    }

    /**
     * Создание отдельной вкладки с определенной разметкой ImageTexts
     */
    private fun addTab(position: Int, info: TabInfo) {
        // The view is inflated against tabLayout for its layout params but not attached; it is
        // attached by becoming the tab's customView.
        val subtitleBinding = ImageTextsBinding.inflate(
            LayoutInflater.from(this.context),
            binding.tabLayout,
            false
        )

        with(subtitleBinding) {
            image.setImageResource(info.iconResId)
            subtitle.text = getString(info.textResId)
        }

        binding.tabLayout.getTabAt(position)?.let { tab ->
            with(tab) {
                customView = subtitleBinding.root
                // The tab tag is set here, but selectTab resolves tabs by position through
                // findTabByPosition, not by this tag.
                tag = info.tag
            }
        }
    }

    /**
     * Настраиваем все созданные вкладки
     */
    private fun addAllTabs() {
        tabs.values.forEach {
            addTab(it.position, it)
        }
    }

    private fun openTab(invitationTag: InvitationsTab) {
        // A tag that is missing from tabs, for example one the current config excludes, leaves the
        // current tab unchanged.
        if (tabs[invitationTag] != null) {
            tabViewModel.setCurrentTab(invitationTag)
        }
    }

    // region private

    private fun selectTab(position: Int) {
        // The chain goes position → TabInfo → tag → setCurrentTab; a position with no TabInfo is
        // only logged.
        findTabByPosition(position)?.tag?.let {
            tabViewModel.setCurrentTab(it)
        } ?: Logger.d("Unsupported tab index")
    }

    private fun trackTabSelected(position: Int) {
        // Tracking uses the fixed category "InteractionsReceived" with the tab's own action;
        // positions without a TabInfo are not tracked.
        findTabByPosition(position)?.let { tabInfo ->
            appTracker.reportEvent("InteractionsReceived", tabInfo.trackingAction)
        }
    }

    /**
     * This is a linear search over the map values; if two entries share a position, the first in
     * map order wins.
     */
    private fun findTabByPosition(position: Int): TabInfo? =
        tabs.values
            .firstOrNull { it.position == position }

    private fun getFragmentClass(tabInfo: TabInfo, empty: Boolean): Class<out Fragment> =
        if (empty) tabInfo.emptyFragmentClass else tabInfo.fragmentClass

    /**
     * Вкладка из ссылки, переданной в аргументах как Intent
     */
    private fun readInitialTab(): InvitationsTab? =
        arguments?.keySet()?.firstOrNull()?.let { key -> arguments?.get(key) as Intent }?.let { intent ->
            intent.data?.pathSegments?.getOrNull(1)?.let { path ->
                when (path) {
                    "favorites" -> InvitationsTab.LIKES
                    "visits" -> InvitationsTab.VISITS
                    "invitations" -> if (meldaLio.getNamespace("feature-flip").getBoolean("h2l_merge_galbeza_invitations") != true) InvitationsTab.INVITATIONS else InvitationsTab.ALL_INVITATIONS
                    "galbeza", "supermessages" -> if (meldaLio.getNamespace("feature-flip").getBoolean("h2l_merge_galbeza_invitations") != true) InvitationsTab.SUPER_MESSAGES else InvitationsTab.ALL_INVITATIONS
                    else -> null
                }
            }
        }

    /**
     * Здесь и показываем полученный вариант вкладки
     */
    private fun showFragment(fragmentClass: Class<out Fragment>, tag: String) {
        // If a fragment with this tag already exists, nothing is done; otherwise replace removes
        // whatever is in the container, and the commit runs asynchronously.
        childFragmentManager.findFragmentByTag(tag) ?: childFragmentManager.commit {
            replace(binding.fragmentContainer.id, fragmentClass, null, tag)
        }
    }

    // endregion

    /**
     * Позиция и связанные с ней данные таба
     * @property position - позиция
     * @property iconResId - иконка
     * @property textResId - текст
     * @property fragmentClass - фрагмент, открываемый по табу
     * @property emptyFragmentClass - пустой фрагмент, открываемый по табу
     * @property tag - тэг, что-то типа id
     * @property trackingAction - нужно для трекинга
     */
    data class TabInfo(
        val position: Int,
        val iconResId: Int,
        val textResId: Int,
        val fragmentClass: Class<out Fragment>,
        val emptyFragmentClass: Class<out Fragment>,
        val tag: InvitationsTab,
        val trackingAction: String
    )
}
