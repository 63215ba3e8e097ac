/*
 * Renders a collapsible similarities card. render loads two member pictures, sets the title and
 * rebuilds the list with a FilterGroupAdapter fed from memberSimilaritiesH2l. It then starts the
 * card collapsed and installs a click handler on the whole card. Clicks switch the content between
 * shown and hidden; the optional Callback runs only when the card expands, and each expand replays
 * a layout animation on the list. The card is hidden entirely when memberSimilarities is empty.
 * The click handler reads the listener field when a click happens, so setSimilaritiesListener
 * works before or after render.
 */
package net.jalvivia.android.common.similarities.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import databinding.SimilaritiesViewBinding as SimilaritiesH2LViewBinding
import app.callback4.Callback
import resources.R
import filter.ui.FilterGroupAdapter
import app.similarities.SimilaritiesViewState

class SimilaritiesH2LView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SimilaritiesH2LViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var listener: Callback? = null

    init {
        // Makes similaritiesLayout animate its own size changes when the content is shown or
        // hidden. This call relies on the layout already having a LayoutTransition.
        binding.similaritiesLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // Clips each picture to its view outline, so the image takes the view's shape.
        binding.memberMeImageView.setClipToOutline(true)
        binding.memberImageView.setClipToOutline(true)
    }

    fun setSimilaritiesListener(similaritiesInteraction: Callback) {
        this.listener = similaritiesInteraction
    }

    fun render(similaritiesViewState: SimilaritiesViewState) {
        bindMemberPictures(similaritiesViewState)
        binding.similaritiesTitle.setText(similaritiesViewState.similaritiesTitle)
        setupSimilaritiesList(similaritiesViewState)
        // Each render replaces the previous click handler, so a click always acts on the view
        // state from the latest render.
        setOnClickListener {
            if (binding.similaritiesContent.visibility == GONE) {
                listener?.execute()
                expandSimilarities(similaritiesViewState.similaritiesOpen)
                // The toggle icon is set here on each click, and render resets it to expand when
                // it collapses the list.
                binding.toggleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0)
            } else {
                collapseSimilarities(similaritiesViewState.similaritiesClose)
                binding.toggleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0)
            }
        }
        visibility = if (similaritiesViewState.memberSimilarities.isNotEmpty()) VISIBLE else GONE
    }

    private fun bindMemberPictures(viewState: SimilaritiesViewState) {
        binding.memberMeImageView.load(
            viewState.memberMePictureUrl
        ) {
            // Coil shows the placeholder while the image loads and uses the fallback when the URL
            // is null.
            placeholder(viewState.memberMePlaceholder)
            fallback(viewState.memberMePlaceholder)
        }

        binding.memberImageView.load(
            viewState.memberPictureUrl
        ) {
            placeholder(viewState.memberPlaceholder)
            fallback(viewState.memberPlaceholder)
        }
    }

    private fun expandSimilarities(title: String) {
        binding.toggleText.setText(title)
        binding.similaritiesContent.isVisible = true
        // Animate the list view
        binding.similaritiesList.animateList()
    }

    private fun collapseSimilarities(title: String) {
        binding.toggleText.setText(title)
        binding.similaritiesContent.isVisible = false
    }

    private fun setupSimilaritiesList(viewState: SimilaritiesViewState) {
        binding.similaritiesList.apply {
            layoutManager = LinearLayoutManager(context)
            // A new adapter is built on every render, so list state from an earlier render is
            // dropped.
            adapter = FilterGroupAdapter(context).apply {
                submitList(viewState.memberSimilaritiesH2l)
            }
        }
        // Every render starts the card collapsed, whatever state it was in before.
        collapseSimilarities(viewState.similaritiesClose)
        binding.toggleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0)
    }

    private fun RecyclerView.animateList() {
        layoutAnimation = AnimationUtils.loadLayoutAnimation(this@SimilaritiesH2LView.context, R.anim.similarities_layout_animation)
        // Inside run, scheduleLayoutAnimation resolves to the RecyclerView itself. The full data
        // refresh makes every visible row lay out again, so the animation plays on all of them at
        // the next layout pass.
        adapter?.run {
            notifyDataSetChanged()
            scheduleLayoutAnimation()
        }
    }
}
