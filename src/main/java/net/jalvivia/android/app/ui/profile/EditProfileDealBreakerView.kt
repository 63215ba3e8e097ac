/*
 * Shows a title and a wrapping list of deal-breaker options. init sets up a flexbox layout and a
 * single ZenveVex adapter that lasts as long as the view. bind sets the title, routes item clicks
 * and removals to the given callbacks, and submits the new list.
 */
package net.jalvivia.android.app.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.binding4.RecyclerListBinding
import app.format.Option
import app.format.ProfileDealBreakerViewData
import app.profile.adapters.ZenveVex
import app.profile.adapters.DealBreakerListener

class EditProfileDealBreakerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = RecyclerListBinding.inflate(LayoutInflater.from(context), this)
    private var adapter: ZenveVex? = null

    init {
        binding.recyclerView.let {
            // Items are packed from the start of each flexbox row.
            it.layoutManager = FlexboxLayoutManager(context).apply {
                justifyContent = JustifyContent.FLEX_START
            }
            // The same instance is kept in the field, so bind can reach it without casting
            // recyclerView.adapter.
            adapter = ZenveVex().apply {
                it.adapter = this
            }
            it.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }

    fun bind(
        profileDealBreakerViewData: ProfileDealBreakerViewData,
        onProfileRefListClick: (Option) -> Unit,
        onProfileRefListActionClick: (Option) -> Unit
    ) = with(binding) {
        messageView.text = profileDealBreakerViewData.dealBreakerTitle
        adapter?.setDealBreakerListener(
            object : DealBreakerListener {
                // A click on an item goes to onProfileRefListClick.
                override fun onItemClicked(refList: Option) {
                    onProfileRefListClick(refList)
                }

                // Removing an item goes to onProfileRefListActionClick.
                override fun onItemRemoved(refList: Option) {
                    onProfileRefListActionClick(refList)
                }
            }
        )

        // adapter is assigned in init, so it is non-null by the time bind runs.
        adapter?.submitList(profileDealBreakerViewData.dealBreakerListViewData)
    }
}
