package ixlenor.criteria

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.contactfilter2.CriteriaItemViewData
import app.contactfilter2.CriteriaListView
import app.resources6.MemberMeObservers
import criteria.presentation.CriteriaState
import criteria.presentation.CriteriaViewModel
import criteria.put.PutCriteriaViewModel
import stepper.AppComponent
import stepper.TrackedStep

/**
 * A criteria question step: the referential list of [key] with the member's current answer, read
 * through the [CriteriaViewModel] and saved through the [PutCriteriaViewModel] that
 * [viewModelFactory] builds. Once the criteria are shown the host shows the step; a saved answer or
 * [submit] moves the host to the next step.
 */
abstract class ScreenBuilder<B : ViewBinding>(
    @LayoutRes resource: Int,
    private val redesigned: Boolean,
    private val viewModelFactory: () -> ViewModelProvider.Factory,
    private val viewBindingFactory: (View) -> B
) : Fragment(resource), TrackedStep {

    /** The criteria this question reads and saves. */
    abstract val key: String

    abstract val observableStore: MemberMeObservers

    private var _binding: B? = null

    /** Set from onViewCreated until onDestroyView. */
    protected val binding: B get() = requireNotNull(_binding)

    private var component: AppComponent? = null

    private val viewModels: ViewModelProvider by lazy { ViewModelProvider(this, viewModelFactory()) }

    protected val viewModel: CriteriaViewModel by lazy { viewModels[CriteriaViewModel::class.java] }

    private val putViewModel: PutCriteriaViewModel by lazy { viewModels[PutCriteriaViewModel::class.java] }

    protected val presenter = Presenter()

    inner class Presenter {
        /** No criteria yet: load them. */
        fun onInitial() = viewModel.loadCriteria()

        /** The answer is saved: the host shows the next step. */
        fun onCriteriaSaved() {
            component?.onStepDone()
        }
    }

    override fun attachTo(component: AppComponent) {
        this.component = component
    }

    override fun trackingName(): String = key

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? AppComponent)?.let(::attachTo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = viewBindingFactory(view)
        viewModel.liveData.observe(viewLifecycleOwner) {
            if (it is CriteriaState.Success) component?.showContent()
        }
        if (viewModel.liveData.value == null) presenter.onInitial()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    abstract fun showCriteria(criteria: CriteriaState.Success)

    abstract fun setChooseNothingVisible(visible: Boolean)

    abstract fun getCriteriaView(): CriteriaListView

    /** Shows the items; the choose-nothing button is offered when the question allows it. */
    open fun updateCriteriaItems(criteriaItems: List<CriteriaItemViewData>) {
        getCriteriaView().items = criteriaItems
        if (redesigned) setChooseNothingVisible(true)
    }

    /** Saves the selected items' ids (none: the question is answered with nothing). */
    protected fun saveCriteria(criteriaItems: List<CriteriaItemViewData>) {
        putViewModel.put(criteriaItems.filter { it.selected }.map { it.id })
    }

    /** The next button: the host shows the next step. */
    open fun submit() {
        presenter.onCriteriaSaved()
    }
}
