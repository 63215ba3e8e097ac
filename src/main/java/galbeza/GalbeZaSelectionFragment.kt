package galbeza

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.navigation.AppRouter
import app.selection.AnalyticsEvents.PageEvents
import app.selection.AnalyticsEvents.SelectionEvents
import app.selection.AnalyticsEvents.SelectionTags
import app.selection.ScalePageTransformer
import app.selection.SelectionFragmentFactory
import app.tracker.EventTracker
import galbeza.view.GalbeZaViewState
import miniprofile.viewmodel.MiniProfileAdapter
import net.jalvivia.android.one.profile.view.galbeza.selection.timer.TimerViewModel
import selection.viewmodel.GalbeZaSelectionViewModel

/**
 * The super message selection (profile-swipe/supermessageselection?aboId=, and the discover tab's
 * super messages feed): the members a super message can go to, one mini profile a page, the member
 * of aboId first shown, and the time until the quota renews. Its button sends the super message to
 * the member shown (SEND_GALBEZA); the send screen's result goes back to whoever opened the
 * selection (2: sent, which closes it; the discover feed loads the selection again).
 */
class GalbeZaSelectionFragment(
    private val appTracker: EventTracker,
    private val router: AppRouter,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment(R.layout.galbeza_selection_fragment) {

    private val factory by lazy { viewModelFactory() }
    private val viewModel by lazy { ViewModelProvider(this, factory)[GalbeZaSelectionViewModel::class.java] }
    private val timerViewModel by lazy { ViewModelProvider(this, factory)[TimerViewModel::class.java] }

    private val sendLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        requireActivity().setResult(result.resultCode, result.data)
        // Sent: the selection opened by its link closes; as the discover tab's feed it shows the members left.
        if (result.resultCode == 2) {
            if (parentFragment is NavHostFragment) requireActivity().finish() else viewModel.load(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before the children are restored, so the mini profiles get their arguments.
        childFragmentManager.fragmentFactory = SelectionFragmentFactory(appTracker, router, viewModelFactory)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.selection_pager)
        val timer = view.findViewById<TextView>(R.id.selection_timer)
        val empty = view.findViewById<TextView>(R.id.selection_empty)
        val send = view.findViewById<Button>(R.id.selection_send)
        val adapter = MiniProfileAdapter(this)
        pager.adapter = adapter
        pager.setPageTransformer(ScalePageTransformer(0.8f))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.selectByIndex(position)
            }
        })
        timerViewModel.maintainCountdown(viewLifecycleOwner, requireContext())
        timerViewModel.timerText.observe(viewLifecycleOwner) { timer.text = it }
        timerViewModel.emptyDescriptionText.observe(viewLifecycleOwner) { empty.text = it }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val content = state as? GalbeZaViewState.Content
            pager.visibility = if (content != null) View.VISIBLE else View.GONE
            empty.visibility = if (state is GalbeZaViewState.Empty) View.VISIBLE else View.GONE
            send.isEnabled = content != null
            when (state) {
                is GalbeZaViewState.Content -> {
                    adapter.items = state.viewData.members
                    adapter.notifyDataSetChanged()
                    pager.setCurrentItem(state.viewData.defaultSelectedPosition, false)
                    timerViewModel.setTargetTime(state.viewData.nextRenewal)
                    appTracker.reportEvent(PageEvents.galbeZa, SelectionEvents.selectionListDisplay)
                }
                is GalbeZaViewState.Empty -> timerViewModel.setTargetTime(state.nextRenewal)
                GalbeZaViewState.Initial -> Unit
            }
        }
        send.setOnClickListener {
            val member = (viewModel.state.value as? GalbeZaViewState.Content)?.viewData?.members?.getOrNull(pager.currentItem)
                ?: return@setOnClickListener
            appTracker.reportEvent(PageEvents.galbeZa, SelectionEvents.selectionProfilCardTap)
            sendLauncher.launch(router.eventNavigation.createSendGalbeZaIntent(member.aboId, SelectionTags.galbezaSelection, "1171", true))
        }
        appTracker.reportEvent(PageEvents.galbeZa, SelectionEvents.selectionDisplay)
        viewModel.load(arguments?.getString("aboId"))
    }
}
