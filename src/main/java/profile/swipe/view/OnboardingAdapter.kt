/*
 * Shows onboarding pages in a RecyclerView, with one layout for ordinary pages and another for any
 * page flagged as the final row. getItemViewType reads that flag, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder dispatches on the holder's class to fill in the
 * animation and texts. Both holder kinds share the single listener passed in, so button taps leave
 * the adapter as next or finish events.
 */
package profile.swipe.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.binding.LottieDialogBinding
import app.layout.binding.LottieFabBinding
import app.profile.swipe.OnboardingViewData
import profileswipe.R

class OnboardingAdapter(
    private val onboardingList: List<OnboardingViewData>,
    private val onboardingBtnClicked: OnboardingButtonListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder, so the two
     * methods must agree on them.
     */
    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_FINAL = 1
    }

    /**
     * The holder's class was fixed by onCreateViewHolder from the view type at this position, so
     * it picks the matching bind path for the same list item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemRowViewHolder -> holder.bind(onboardingList[position])
            is FinalRowViewHolder -> holder.bind(onboardingList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_ITEM -> ItemRowViewHolder(
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.onboarding_item_row, parent, false),
                onboardingBtnClicked = onboardingBtnClicked
            )
            else -> FinalRowViewHolder(
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.onboarding_final_row, parent, false),
                onboardingBtnClicked = onboardingBtnClicked
            )
        }

    override fun getItemCount(): Int = onboardingList.size

    /**
     * For example, three pages where only the last has isFinalRow true yield view types 0, 0 and
     * 1.
     */
    override fun getItemViewType(position: Int): Int = if (onboardingList[position].isFinalRow) {
        VIEW_TYPE_FINAL
    } else {
        VIEW_TYPE_ITEM
    }

    private class ItemRowViewHolder(
        itemView: View,
        val onboardingBtnClicked: OnboardingButtonListener
    ) : RecyclerView.ViewHolder(itemView) {

        private val binding = LottieFabBinding.bind(itemView)

        /**
         * Setting the click listener on every bind replaces any listener left from an earlier item
         * on a recycled view.
         */
        fun bind(viewData: OnboardingViewData) {
            binding.run {
                binding.animation.setAnimation(viewData.img)
                messageText.setText(viewData.title)
                titleText.setText(viewData.desc)
                fab.setOnClickListener { onboardingBtnClicked.onNextClicked() }
            }
        }
    }

    private class FinalRowViewHolder(
        itemView: View,
        val onboardingBtnClicked: OnboardingButtonListener
    ) : RecyclerView.ViewHolder(itemView) {

        private val binding = LottieDialogBinding.bind(itemView)

        /**
         * Fills the same fields as the item row, but its action button reports onFinishClicked
         * instead of onNextClicked.
         */
        fun bind(viewData: OnboardingViewData) {
            binding.run {
                binding.animation.setAnimation(viewData.img)
                messageText.setText(viewData.title)
                titleText.setText(viewData.desc)
                actionButton.setOnClickListener { onboardingBtnClicked.onFinishClicked() }
            }
        }
    }

    /**
     * Implemented by the host to react to taps; one instance is shared by every holder the adapter
     * creates.
     */
    interface OnboardingButtonListener {

        fun onNextClicked()
        fun onFinishClicked()
    }
}
