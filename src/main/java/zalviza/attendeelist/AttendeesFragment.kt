package zalviza.attendeelist

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import attendeelist.NextPageLoadable
import remoteconfig.RemoteConfigProvider
import zalviza.attendeelist.databinding.FragmentAttendeesBinding
import zalviza.attendeelist2.AttendeeListState

/**
 * The attendees of one social event (route social-events/{id}/attendees); the next page is asked
 * for when the list is scrolled to its end.
 */
class AttendeesFragment(
    private val router: AppRouter,
    remoteConfig: RemoteConfigProvider,
    attendeeStore: NextPageLoadable,
    factory: () -> ViewModelProvider.Factory
) : HashBindingFragment<FragmentAttendeesBinding>(FragmentAttendeesBinding::inflate) {

    private val viewModel by viewModels<AttendeeListViewModel>(factoryProducer = factory)

    private val eventId by lazy {
        arguments?.getString(ARG_ID) ?: throw IllegalArgumentException("EventId should not be null")
    }

    private val adapter = AttendeesAdapter { member ->
        startActivity(router.displayNavigation.createDisplayIntent(member.id, ORIGIN))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { router.navigateBack(activity) }
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) viewModel.onListEnded()
            }
        })
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AttendeeListState.Success -> {
                    binding.flipper.displayedChild = PAGE_CONTENT
                    state.title?.let { binding.toolbar.title = it }
                    binding.emptyText.isVisible = state.attendees.isEmpty()
                    adapter.submitList(state.attendees)
                }
                AttendeeListState.Empty -> {
                    binding.flipper.displayedChild = PAGE_CONTENT
                    binding.emptyText.isVisible = true
                    adapter.submitList(emptyList())
                }
            }
        }
        binding.flipper.displayedChild = PAGE_LOADING
        viewModel.get(eventId)
    }

    companion object {
        private const val ARG_ID = "id"
        private const val ORIGIN = "ATTENDEE_LIST"
        const val PAGE_LOADING = 0
        const val PAGE_CONTENT = 1
    }
}
