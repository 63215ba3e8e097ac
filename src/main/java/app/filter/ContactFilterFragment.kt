/*
 * Shows the contact filter settings screen and saves the user's changes through
 * ContactFilterViewModel. The fragment asks the view model for filters, observes its view state
 * and renders one of two forms. A ContactFilter state gives an editable list with switches and
 * value dialogs. A PaymentRequiredContactFilter state gives a locked list where every tap opens
 * the payment flow. Edits go to the view model one by one. The save button checks the values,
 * locks the form and calls putFilters, and the putResult observer then unlocks the form and
 * reports success or failure.
 */
package app.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.skeleton.binding.ScreenLayoutBinding
import app.tracker.EventTracker
import app.work.result.WorkResult
import filterview.AlertCountStore
import filterview.AlertNotSavedDialog
import filterview.FilterAdapter
import app.filter.dialog.SaveConfirmDialog
import app.filter.dialog.SaveConfirmListener
import app.filter.Filter.FilterCriterion
import com.google.android.material.snackbar.Snackbar
import contact.filter.ContactFilterItem
import contact.filter.ContactFilterState
import contact.filter.onboarding.ContactFilterOnboardingPolicy
import contact.filter.onboarding.PreferencesContactFilterOnboardingState
import criteria.edit.Criteria
import criteria.edit.EditDoubleRangeCriteriaFragment
import criteria.edit.EditMultiCriteriaFragment
import design.extensions.alignToTop
import design.extensions.applyCompactStyle
import design.extensions.applyDefaultStyle
import design.extensions.applySuccessStyle
import java.time.Clock
import net.jalvivia.android.design.ListItemWithSwitchView

/**
 * Every collaborator comes in through the constructor. viewModelFactory is a function, so a
 * factory is only built when the view model is first created.
 */
class ContactFilterFragment(private val router: AppRouter,
                            private val appTracker: EventTracker,
                            private val executorFactory: DispatcherProvider,
                            private val sharedPreferencesFactory: SharedPreferencesProvider,
                            private val clock: Clock,
                            private val alertNotSavedState: AlertCountStore,
                            viewModelFactory: (() -> ViewModelProvider.Factory)
) : HashBindingFragment<ScreenLayoutBinding>(ScreenLayoutBinding::inflate) {
    /**
     * Scoped to this fragment, so the state survives view recreation while the fragment instance
     * lives.
     */
    private val viewModel: ContactFilterViewModel by viewModels(factoryProducer = viewModelFactory)

    private var filtersAdapter: FilterAdapter = FilterAdapter()
    /**
     * Copy of the filters from the last rendered state. Switch, click, limit and validation logic
     * all read it, so it only changes when a new state is displayed.
     */
    private var filterItems: List<ContactFilterItem> = emptyList()
    /**
     * Non-null only after a PaymentRequiredContactFilter state. openPayment does nothing while it
     * is null.
     */
    private var profileId: String? = null
    /**
     * Title of the "not saved" dialog. Only displayForm sets it, so it stays null on the
     * payment-required form unless a ContactFilter state came first.
     */
    private var notSavedMessage: String? = null

    /**
     * null until the first state arrives, then false for ContactFilter and true for
     * PaymentRequiredContactFilter. It selects the label of the back-tap event.
     */
    private var eligibleToFeature: Boolean? = null
    /**
     * Makes sure the display event is reported once per fragment instance, whichever form appears
     * first.
     */
    private var isFirstDisplay = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs at attach, so the onboarding check starts before the view exists. It reads only the
        // arguments and preferences.
        startOnboardingIfNeeded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so system back goes through the same unsaved-changes
        // check as the toolbar arrow.
        activity?.onBackPressedDispatcher?.addCallback(this) { requestBack() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { requestBack() }

        // Tapping the error view starts a new load, which switches the flipper back to the loading
        // child.
        binding.errorView.setOnClickListener { loadFilters() }

        binding.stateLayout.headerState.alternateButton.setOnClickListener { disableAllFilters() }
        // retryButton works as the save button here. Its enabled state also stands for "there are
        // unsaved changes" (see isFilterEnabled).
        binding.stateLayout.headerState.retryButton.setOnClickListener { validateAndSubmit() }
        binding.stateLayout.recyclerView.adapter = filtersAdapter

        // Each state type maps to exactly one render path. NoContactFilter shows the error child.
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is ContactFilterState.ContactFilter -> displayForm(it)
                is ContactFilterState.PaymentRequiredContactFilter -> displayEligibleForm(it)
                is ContactFilterState.NoContactFilter -> showErrorState()
            }
        }
        // Only reached after validateAndSubmit has locked the form. Both branches unlock it again.
        viewModel.putResult.observe(viewLifecycleOwner) {
            when (it) {
                WorkResult.Failure -> showSaveErrorSnackbar()
                WorkResult.Success -> onSaveClicked()
            }
        }

        loadFilters()
    }

    /**
     * displayForm sets this button from state.hasChanged, so it reports whether the view model
     * holds unsaved edits.
     */
    private fun isFilterEnabled() = binding.stateLayout.headerState.retryButton.isEnabled

    private fun disableAllFilters() {
        appTracker.reportEvent("contact_filter", "contact_filter_cta_disable_filters_tap", null)
        // If the footer switch was checked, its change listener from displayForm fires and passes
        // the change on to setOnlyLikeMember.
        binding.stateLayout.footerState.switchSm.isChecked = false
        // This cast assumes every visible row of the list is a ListItemWithSwitchView. Rows that
        // are not currently laid out are switched off through the view model.
        binding.stateLayout.recyclerView.children.forEach { view ->
            (view as ListItemWithSwitchView).setSwitchChecked(false)
        }
        // Only switches that are on are sent to the view model, so filters that are already off
        // cause no calls.
        filterItems.filter { it.activated }.forEach { viewModel.setFilterActivated(it.key, false) }
    }

    private fun showErrorState() {
        binding.viewFlipper.displayedChild = STATE_ERROR
    }

    private fun startOnboardingIfNeeded() {
        // Missing arguments or a missing key both count as no onboarding.
        val showOnBoarding = arguments?.getBoolean(ARG_WITH_ON_BOARDING) ?: false
        if (showOnBoarding) {
            // The policy reads its stored state from the "contact_filter_state" preferences and
            // uses the injected clock.
            val onboardingRule = ContactFilterOnboardingPolicy(
                PreferencesContactFilterOnboardingState {
                    sharedPreferencesFactory.getPreferences(
                        "contact_filter_state"
                    )
                },
                clock)

            // isEligible runs on the background executor. Only when it returns true is show handed
            // to defaultExecutor with the child fragment manager.
            executorFactory.backgroundExecutorService().execute {
                if (onboardingRule.isEligible()) {
                    executorFactory.defaultExecutor().execute {
                        onboardingRule.show(childFragmentManager)
                    }
                }
            }
        }
    }

    private fun requestBack() {
        // Read here, before posting, so the decision uses the button state at the moment of the
        // tap.
        val filterEnabled = isFilterEnabled()
        executorFactory.defaultExecutor().execute {
            // The "not saved" dialog needs the save button enabled, fewer than 2 prior
            // showings and a notSavedMessage. Otherwise the user leaves the screen.
            if (filterEnabled && alertNotSavedState.count < 2 && notSavedMessage != null) {
                // let reads the var again, so a message cleared in the meantime skips the dialog
                // without falling through to navigation.
                notSavedMessage?.let {
                    executorFactory.defaultExecutor().execute {
                        val d = AlertNotSavedDialog(it)
                        // The leave listener gets this fragment, so leaving from the dialog is
                        // handled by that listener and not by this method.
                        d.leaveListener = ContactFilterLeaveListener(this)
                        d.show(parentFragmentManager, ALERT_NOT_SAVED_DIALOG_TAG)
                    }
                    // The count goes up when the dialog is queued. From 0, the first two back
                    // presses with changes show the dialog (counts 0 and 1), and the third one
                    // leaves.
                    alertNotSavedState.count++
                }
            } else {
                // The label is null before any state arrives, "eligible_to_feature" on the payment
                // form and "has_right_to_feature" on the editable form.
                appTracker.reportEvent(category = "contact_filter",
                                       action = "contact_filter_back_tap",
                                       label = eligibleToFeature?.let { isEligible ->
                                           when (isEligible) {
                                               true -> "eligible_to_feature"
                                               false -> "has_right_to_feature"
                                           }
                                       })

                // Navigation is posted to the default executor.
                executorFactory.defaultExecutor().execute {
                    router.navigateBack(this.activity)
                }
            }
        }
    }

    /**
     * isEligible only picks the tracked action. It is true for the header call to action and false
     * for taps on the locked switch or list items.
     */
    private fun openPayment(isEligible: Boolean) {
        profileId?.let { profileId ->
            appTracker.reportEvent(
                category = "contact_filter",
                action = when (isEligible) {
                    true -> "contact_filter_cta_payment_tap"
                    false -> "contact_filter_inactivated_switch_tap"
                },
                label = null
            )
            // The request code lets onActivityResult tell the payment result apart from other
            // results.
            startActivityForResult(router.productNavigation.product(profileId, "1044"),
                                   REQUEST_CODE_PAYMENT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_PAYMENT -> {
                when (resultCode) {
                    // A successful purchase reloads the filters, so the screen can switch from the
                    // payment form to the editable form.
                    Activity.RESULT_OK -> loadFilters()
                    else -> Unit // Nothing to do.
                }
            }
        }
    }

    private fun displayForm(state: ContactFilterState.ContactFilter) {
        if (isFirstDisplay) {
            appTracker.reportEvent(category = "contact_filter",
                                   action = "contact_filter_display",
                                   label = "has_right_to_feature")
            isFirstDisplay = false
        }
        filterItems = state.filters
        // Cleared so a payment tap left over from an earlier payment-required render cannot open
        // the product screen.
        profileId = null
        notSavedMessage = state.alertTitleString
        eligibleToFeature = false
        binding.stateLayout.headerState.retryButton.apply {
            // This drives both the save button and the "not saved" dialog in requestBack.
            isEnabled = state.hasChanged
        }
        binding.stateLayout.footerState.apply {
            switchTitleTv.text = state.onlyLikeMemberTitleString
            // Removes the payment click handler that displayEligibleForm may have put on the
            // container.
            switchContainer.setOnClickListener(null)
            switchSm.apply {
                isChecked = state.onlyLikedMember
                isEnabled = true
                isClickable = true
                setOnCheckedChangeListener { _, isChecked -> onOnlyLikedToggled(isChecked) }
            }
        }

        filtersAdapter.apply {
            switchChangedListener = ::onFilterSwitchCallback
            // Only an activated item opens an editor. Range gets the range dialog, Multi the
            // multi-choice dialog, and any other item type or an inactive item is ignored.
            itemClickListener = { key ->
                filterItems.firstOrNull { it.key == key && it.activated }?.let { item ->
                    appTracker.reportEvent(category = "contact_filter",
                                           action = "Change_filter_value_tap",
                                           label = key)
                    when (item) {
                        is ContactFilterItem.Range -> showRangeDialog(item)
                        is ContactFilterItem.Multi -> showMultiChoiceDialog(item)
                        else -> Unit
                    }
                }
            }
            submitList(filterItems)
        }
        binding.viewFlipper.displayedChild = STATE_CONTENT
        // Child FILTER_MODE_NONE of the header button flipper is used for the editable form, and
        // FILTER_MODE_SINGLE for the payment form.
        binding.stateLayout.headerState.buttonFlipper.displayedChild = FILTER_MODE_NONE
    }

    private fun displayEligibleForm(state: ContactFilterState.PaymentRequiredContactFilter) {
        if (isFirstDisplay) {
            appTracker.reportEvent(category = "contact_filter",
                                   action = "contact_filter_display",
                                   label = "eligible_to_feature")
            isFirstDisplay = false
        }
        filterItems = state.filters
        // Stored as profileId and later passed to router.productNavigation.product when payment
        // opens.
        profileId = state.productType
        eligibleToFeature = true
        binding.stateLayout.headerState.actionButton.text = state.subscribeCtaString
        // Without a message in the state, the text from an earlier render stays in place.
        state.subscribeInfoString?.let {
            binding.stateLayout.headerState.messageText.text = it
        }

        binding.stateLayout.footerState.apply {
            switchTitleTv.text = state.onlyLikeMemberTitleString
            switchSm.apply {
                // The footer switch is forced off and made inert. Taps on its container open
                // payment instead.
                isChecked = false
                isEnabled = false
                isClickable = false
            }
            switchContainer.setOnClickListener { openPayment(false) }
        }

        binding.stateLayout.headerState.actionButton.setOnClickListener { openPayment(true) }

        filtersAdapter.apply {
            // Every row tap leads to payment. switchChangedListener is not reassigned here, so it
            // keeps whatever displayForm set.
            itemClickListener = { openPayment(false) }
            submitList(filterItems)
        }
        binding.viewFlipper.displayedChild = STATE_CONTENT
        binding.stateLayout.headerState.buttonFlipper.displayedChild = FILTER_MODE_SINGLE
    }

    private fun onFilterSwitchCallback(key: String, isChecked: Boolean) {
        appTracker.reportEvent(category = "contact_filter",
                               action = if(isChecked) "switch_on_filter" else "switch_off_filter",
                               label = key)
        // The view model owns the change. filterItems only updates when it emits a new state.
        viewModel.setFilterActivated(key, isChecked)
        showFilterLimitSnackbar(isChecked)
    }

    private fun onFilterValueChanged(key: String, criteria: FilterCriterion) {
        viewModel.setFilterValue(key, criteria)
    }

    private fun onOnlyLikedToggled(isChecked: Boolean) {
        appTracker.reportEvent(category = "contact_filter",
                               action = if(isChecked) "switch_on_filter" else "switch_off_filter",
                               label = "only_user_liked")
        viewModel.setOnlyLikeMember(isChecked)
        showFilterLimitSnackbar(isChecked)
    }

    private fun showFilterLimitSnackbar(isChecked: Boolean) {
        // compareTo(false) turns the footer switch into 1 or 0. For example, footer on plus two
        // activated filters gives 1 + 2 = 3.
        val filterEnabledCount = binding.stateLayout.footerState.switchSm.isChecked.compareTo(false) + filterItems.filter { it.activated }.size
        // The snackbar only shows when a filter is turned on and the count is exactly 3. Counts
        // above 3 show nothing.
        if (isChecked && filterEnabledCount == 3) {
            view?.run {
                Snackbar.make(this, getString(R.string.contact_filter_snackbar_limit), Snackbar.LENGTH_LONG).alignToTop().applyDefaultStyle().show()
            }
        }
    }

    private fun validateAndSubmit() {
        appTracker.reportEvent(category = "contact_filter",
                               action = "contact_filter_cta_validate_tap",
                               label = null)
        // Only activated Multi filters are checked. Range filters and inactive filters are
        // submitted as they are.
        val multiItems = filterItems.filterIsInstance<ContactFilterItem.Multi>().filter { it.activated }
        val invalidValues = multiItems.mapNotNull {
            // A value counts as missing when nothing is selected or the first selected id is 0 or
            // below. For example, [] and [0, 4] fail while [3] passes.
            if (it.selectedValues.list.isEmpty() || it.selectedValues.list.first() <= 0) {
                getString(R.string.contact_filter_snackbar_value_missing_filter).format(it.key)
            } else {
                null
            }
        }
        if (invalidValues.isEmpty()) {
            // Locking before putFilters blocks edits until the putResult observer unlocks the
            // form.
            setFormLocked(true)
            viewModel.putFilters()
        } else {
            appTracker.reportEvent(category = "contact_filter",
                                   action = "contact_filter_toaster_miss_value_display",
                                   label = null)
            // The plural follows the number of invalid filters. The formatted messages are joined
            // into one string as the format argument.
            Snackbar.make(
                binding.contentLayout,
                resources.getQuantityString(R.plurals.contact_filter_invalid_value_several_title, invalidValues.size, invalidValues.joinToString()),
                Snackbar.LENGTH_LONG
            ).applyCompactStyle().setAnchorView(binding.stateLayout.headerState.retryButton).show()
        }
    }

    private fun showMultiChoiceDialog(item: ContactFilterItem.Multi) {
        // The dialog starts from the current selection and shows the validate label on its confirm
        // button.
        val criteria = Criteria.Multi(item.key, item.allValues, resources.getString(R.string.contact_filter_screen_validate_cta), item.selectedValues.list)
        val fragment = EditMultiCriteriaFragment.create(criteria).apply {
            listener = object : EditMultiCriteriaFragment.Listener {
                override fun onChoicesSelected(ids: List<Int>) {
                    onFilterValueChanged(item.key, FilterCriterion.Ids(ids))
                }
            }
        }
        // The item title is used as the fragment tag.
        fragment.show(childFragmentManager, item.title)
    }

    private fun showRangeDialog(item: ContactFilterItem.Range) {
        // min and max are null when the range has no selection yet.
        val criteria = Criteria.DoubleRange(item.key, item.allValues, resources.getString(R.string.contact_filter_screen_validate_cta), item.selectedValues?.min, item.selectedValues?.max)
        val fragment = EditDoubleRangeCriteriaFragment.create(criteria).apply {
            listener = object : EditDoubleRangeCriteriaFragment.Listener {
                override fun onRangeSelected(min: Int, max: Int) {
                    onFilterValueChanged(item.key, FilterCriterion.Range(min, max))
                }
            }
        }
        fragment.show(childFragmentManager, item.title)
    }

    private fun setFormLocked(locked: Boolean) {
        // Only rows that are currently laid out are disabled.
        binding.stateLayout.recyclerView.children.forEach { view -> view.isEnabled = !locked }
        binding.stateLayout.footerState.switchSm.isEnabled = !locked
        when (locked) {
            true -> binding.stateLayout.headerState.loadingButton.setLoading(true)
            // Unlocking only calls setLoading(false) when the button is actually loading.
            false -> if (binding.stateLayout.headerState.loadingButton.isLoading()) {
                binding.stateLayout.headerState.loadingButton.setLoading(false)
            }
        }
    }

    private fun loadFilters() {
        // Shows the loading child first. The viewState observer then switches to content or error.
        binding.viewFlipper.displayedChild = STATE_LOADING
        viewModel.getFilters()
    }

    private fun showSaveErrorSnackbar() {
        // Unlocks so the user can edit and tap save again.
        setFormLocked(false)
        Snackbar.make(binding.contentLayout, getString(R.string.contact_filter_snackbar_error), Snackbar.LENGTH_LONG)
            .applyCompactStyle()
            .apply {
                setAnchorView(binding.stateLayout.headerState.retryButton)
                show()
            }
    }

    private fun onSaveClicked() {
        setFormLocked(false)
        // isStateSaved stops the dialog from being shown after the parent has saved its state,
        // which the fragment manager would reject with an exception.
        if (binding.stateLayout.footerState.switchSm.isChecked && !parentFragmentManager.isStateSaved) {
            SaveConfirmDialog().apply {
                listener = SaveConfirmListener(this, this@ContactFilterFragment)
                show(this@ContactFilterFragment.parentFragmentManager, null)
            }
        } else {
            view?.run {
                Snackbar.make(this, getString(R.string.contact_filter_snackbar_success), Snackbar.LENGTH_LONG).alignToTop().applySuccessStyle().show()
            }
        }
        // The screen is left after every successful save, whether the confirmation dialog or the
        // snackbar was shown.
        router.navigateBack(activity)
    }


    companion object {
        /**
         * Child indices of binding.viewFlipper: content 0, loading 1, error 2.
         */
        private const val STATE_LOADING = 1
        private const val STATE_CONTENT = 0
        private const val STATE_ERROR = 2

        /**
         * Child indices of headerState.buttonFlipper.
         */
        private const val FILTER_MODE_NONE = 0
        private const val FILTER_MODE_SINGLE = 1
        private const val FILTER_MODE_MULTI = 2

        private const val REQUEST_CODE_PAYMENT = 912

        /**
         * Boolean argument read in startOnboardingIfNeeded. A true value asks for the onboarding
         * check.
         */
        const val ARG_WITH_ON_BOARDING = "withOnBoarding"
        /**
         * Fragment tag for the "not saved" dialog in the parent fragment manager.
         */
        const val ALERT_NOT_SAVED_DIALOG_TAG = "ALERT_CF_NOT_SAVED_DIALOG_TAG"
    }
}
