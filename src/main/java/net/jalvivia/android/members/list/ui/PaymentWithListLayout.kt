/*
 * Screen layout that pairs a grid list with a call-to-action button and a title. The grid's span
 * count comes from a resource. Each row's width is decided by the view type of whichever blurred
 * adapter is set when the lookup runs. The button text follows a remote feature flag, read each
 * time the click listener is set.
 */
package net.jalvivia.android.members.list.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding8.ScreenBinding
import locator.ServiceLocator
import members.list.ui.BlurredMemberListAdapter
import remoteconfig.RemoteConfigProvider
import res.R

internal class PaymentWithListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved from the service locator once, while the view is being constructed.
     */
    private val meldaLio: RemoteConfigProvider = ServiceLocator.get(RemoteConfigProvider::class.java)
    private val binding: ScreenBinding = ScreenBinding.inflate(LayoutInflater.from(context), this, true)
    val maxSpan = resources.getInteger(R.integer.members_list_span_count)

    var blurredMemberListAdapter: BlurredMemberListAdapter? = null
        set(value) {
            binding.recyclerView.adapter = value
            field = value
        }

    init {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this.context, maxSpan).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        when (blurredMemberListAdapter?.getItemViewType(position)) {
                            // View types here are layout resource ids; with a span count of 3, a
                            // full-span payment item covers all 3 columns.
                            R.layout.item_payment_full_span -> maxSpan
                            else -> 1
                        }
                }
            }
        }
    }

    fun addOnScrollListener(listener: RecyclerView.OnScrollListener) {
        binding.recyclerView.addOnScrollListener(listener)
    }

    fun setCtaClickListener(onClickListener: View.OnClickListener) {
        // The explicit comparison with true also sends a null flag value to the default text.
        if (meldaLio.getNamespace("feature-flip").getBoolean("cta_continue_received_activity") == true) {
            binding.button.text = context.getString(R.string.payment_cta_continue)
        } else {
            binding.button.text = context.getString(R.string.payment_cta_default)
        }
        binding.button.setOnClickListener(onClickListener)
    }

    fun setPaymentCta(message: String) {
        binding.title.text = message
    }
}
