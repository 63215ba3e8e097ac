/*
 * Shows a referential list under a single tab, capped at seven rows, with a footer that appears
 * only when more items exist. setRefListViewState must run first, because it builds the adapters,
 * the tab holder and the layout manager that the click handlers and updateTabVisibility rely on.
 * Clicks on the tab and the footer go to an interactions listener that is set separately. With no
 * listener set, the clicks reach nothing outside this view.
 */
package net.jalvivia.android.common.profile.reflist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding20.BarrierListBinding
import locator.ServiceLocator
import reflist.R
import app.referential.ReferentialItemAdapter
import profile.reflist.ProfileRefListViewState
import reflistinteractions.ProfileRefListInteractions
import remoteconfig.RemoteConfigProvider

class ProfileReflistView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setProfileRefListInteractions is called; every call through it uses ?., so clicks
     * before that are dropped.
     */
    private var interactions: ProfileRefListInteractions? = null

    private val binding = BarrierListBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept so updateTabVisibility can compare the full, uncapped profile list size with
     * MAX_VISIBLE_ITEMS.
     */
    private var viewState: ProfileRefListViewState? = null
    private var primaryAdapter: ReferentialItemAdapter? = null
    private var secondaryAdapter: ReferentialItemAdapter? = null

    /**
     * Replaced with a new holder on every setRefListViewState call.
     */
    private lateinit var tabItemProfileHolder: TabItemHolder

    val remoteConfig: RemoteConfigProvider by lazy { ServiceLocator.get(RemoteConfigProvider::class.java) }

    fun setRefListViewState(profileRefListViewState: ProfileRefListViewState) {
        viewState = profileRefListViewState

        // Shows at most MAX_VISIBLE_ITEMS rows. A 10-item profile list becomes subList(0, 7),
        // while a 5-item list is used whole.
        primaryAdapter = profileRefListViewState.profile.let {
            if (it.size > MAX_VISIBLE_ITEMS) {
                ReferentialItemAdapter(
					listItems = it.subList(0, MAX_VISIBLE_ITEMS),
					colorIconTint = ContextCompat.getColor(context, R.color.accent)
				)
            } else {
                ReferentialItemAdapter(
					listItems = it,
					colorIconTint = ContextCompat.getColor(context, R.color.accent)
				)
            }
        }

        secondaryAdapter = profileRefListViewState.search.let {
            if (it.size > MAX_VISIBLE_ITEMS) {
                ReferentialItemAdapter(
					listItems = it.subList(0, MAX_VISIBLE_ITEMS),
					colorIconTint = ContextCompat.getColor(context, R.color.accent)
				)
            } else {
                ReferentialItemAdapter(
					listItems = it,
					colorIconTint = ContextCompat.getColor(context, R.color.accent)
				)
            }
        }

        // Ends with select(), so the profile tab starts selected; each chained setter returns the
        // same holder.
        tabItemProfileHolder =
            TabItemHolder(
				itemView = binding.reflistTabItemProfile.tabItemLayout,
				textViewColorSelected = ContextCompat.getColor(context, R.color.accent),
				textViewColorUnselected = ContextCompat.getColor(context, R.color.text_secondary),
			)
                .setText(R.string.reflist_tab_profile)
                .setIndicatorColor(ContextCompat.getColor(context, R.color.accent))
                .setOnClickListener(::onProfileTabClicked)
                .select()

        // A new LinearLayoutManager is set on every call.
        binding.recyclerList.layoutManager = LinearLayoutManager(context)

        // Attaches primaryAdapter and sets the footer visibility, so it must run after the adapter
        // and the holder above are assigned.
        updateTabVisibility(TAB_PROFILE)

        // The listener captures this call's state, so a footer click reports the most recently set
        // state.
        binding.footerLayout.setOnClickListener { onRefListButtonClicked(profileRefListViewState) }
    }

    fun setProfileRefListInteractions(profileRefListInteractions: ProfileRefListInteractions) {
        interactions = profileRefListInteractions
    }

    /**
     * Only TAB_PROFILE is handled; any other position gives a null list and hides the footer. For
     * TAB_PROFILE the footer shows when the uncapped list exceeds seven: 8 items gives VISIBLE, 7
     * gives GONE.
     */
    private fun updateTabVisibility(tabPosition: Int) {
        binding.footerLayout.apply {
            val list = when (tabPosition) {
                TAB_PROFILE -> {
                    tabItemProfileHolder.select()
                    binding.recyclerList.adapter = primaryAdapter
                    viewState?.profile
                }
                else -> null
            }
            visibility = if (list != null && list.size > MAX_VISIBLE_ITEMS) View.VISIBLE else View.GONE
        }
    }

    private fun onProfileTabClicked(view: View) {
        // Acts only when the tab isn't already selected, so repeated taps neither notify the
        // listener again nor rebind the adapter.
        if (!tabItemProfileHolder.isSelected) {
            interactions?.onProfileTabSelected()
            updateTabVisibility(TAB_PROFILE)
        }
    }

    private fun onRefListButtonClicked(profileRefListViewState: ProfileRefListViewState) {
        // Passes the whole state, not the capped subset, together with the current tab selection.
        interactions?.onRefListButtonClicked(
			profileReferential = profileRefListViewState,
			profileTabSelected = tabItemProfileHolder.isSelected
        )
    }

    /**
     * Custom class to wrap components of the tab layout.
     * Providing methods to select, deselect tab, or setting text & indicator colors.
     */
    private data class TabItemHolder(
        val itemView: View,
        val textViewColorSelected: Int,
        val textViewColorUnselected: Int
    ) {
        /**
         * Both views are looked up once at construction; if itemView lacks tabItemTextView or
         * tabItemIndicatorView, the non-null assignment throws.
         */
        private var textView: TextView = itemView.findViewById(R.id.tabItemTextView)
        private var indicatorView: View = itemView.findViewById(R.id.tabItemIndicatorView)
        /**
         * Selection flag kept by this holder itself, separate from itemView's own View.isSelected.
         */
        var isSelected = false

        /**
         * Selected means full opacity, the selected colour and a visible indicator; deselect
         * reverses each of these to half opacity, the unselected colour and a hidden indicator.
         */
        fun select(): TabItemHolder {
            isSelected = true
            textView.alpha = 1f
            textView.setTextColor(textViewColorSelected)
            indicatorView.visibility = View.VISIBLE
            return this
        }

        fun deselect(): TabItemHolder {
            isSelected = false
            textView.alpha = 0.5f
            textView.setTextColor(textViewColorUnselected)
            indicatorView.visibility = View.GONE
            return this
        }

        fun setIndicatorColor(@ColorInt color: Int): TabItemHolder {
            indicatorView.setBackgroundColor(color)
            return this
        }

        /**
         * Only the text view receives clicks, not the indicator or the rest of itemView.
         */
        fun setOnClickListener(onClickListener: View.OnClickListener): TabItemHolder {
            textView.setOnClickListener(onClickListener)
            return this
        }

        fun setText(@StringRes textResId: Int): TabItemHolder {
            textView.setText(textResId)
            return this
        }
    }

    companion object {
        /**
         * Cap on rows shown for a list; a longer list shows the footer instead of the extra rows.
         */
        const val MAX_VISIBLE_ITEMS = 7
        /**
         * Position passed to updateTabVisibility, and the only tab value it handles.
         */
        const val TAB_PROFILE = 1
    }
}
