package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet dialog fragment whose view is the root of a view binding, inflated in
 * onCreateView with the given inflater (usually `XBinding::inflate`) and dropped in onDestroyView.
 */
abstract class BindingBottomSheetFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {

    private var viewBinding: VB? = null

    /**
     * Valid only between view creation and destruction; reading it outside that span throws.
     */
    val binding: VB
        get() = checkNotNull(viewBinding) { "The binding of ${javaClass.simpleName} is read outside its view's lifetime" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = bindingInflater(inflater, container, false)
        viewBinding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
