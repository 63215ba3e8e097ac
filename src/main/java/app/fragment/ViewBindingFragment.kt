package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog fragment whose view is the root of a view binding, inflated in onCreateView with
 * the given inflater (usually `XBinding::inflate`) and dropped in onDestroyView.
 */
abstract class ViewBindingFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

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
