package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is the root of a view binding, inflated in onCreateView with the given
 * inflater (usually `XBinding::inflate`) and dropped in onDestroyView.
 */
abstract class HashBindingFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    /** A fragment whose view is inflated from [layout] and bound with [bind] (`XBinding::bind`). */
    constructor(@LayoutRes layout: Int, bind: (View) -> VB) : this({ inflater, parent, _ -> bind(inflater.inflate(layout, parent, false)) })

    private var viewBinding: VB? = null

    /**
     * Valid only between view creation and destruction; reading it outside that span throws.
     */
    val binding: VB
        get() = checkNotNull(viewBinding) { "The binding of ${javaClass.simpleName} is read outside its view's lifetime" }

    /** True before onCreateView and after onDestroyView, when [binding] can't be read. */
    fun isBindingNull(): Boolean = viewBinding == null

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
