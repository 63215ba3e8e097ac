/*
 * Renders a collapsible similarities card. render loads two member pictures, sets the title and
 * fills the list through a SimilarityAdapter built from memberSimilarities. It starts the card
 * collapsed and installs a click handler on the whole card. Clicks switch between shown and hidden
 * content and only swap the toggle text; the optional Callback runs only when the card expands,
 * and each expand replays the list's layout animation.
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
import databinding.SimilaritiesViewBinding
import app.callback4.Callback
import resources.R
import filter.ui.SimilarityAdapter
import app.similarities.SimilaritiesViewState

class SimilaritiesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SimilaritiesViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var listener: Callback? = null

    init {
        // This call animates size changes of the card when its content is shown or hidden. It
        // assumes similaritiesLayout already has a LayoutTransition.
        binding.similaritiesLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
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
        // The handler captures this render's view state and replaces any handler set by an earlier
        // render.
        setOnClickListener {
            if (binding.similaritiesContent.visibility == GONE) {
                // The listener is read when the click happens, so a listener set after render
                // still runs.
                listener?.execute()
                expandSimilarities(similaritiesViewState.similaritiesOpen)
            } else {
                collapseSimilarities(similaritiesViewState.similaritiesClose)
            }
        }
        // The same list that feeds the adapter decides visibility, so an empty list hides the
        // whole card.
        visibility = if (similaritiesViewState.memberSimilarities.isNotEmpty()) VISIBLE else GONE
    }

    private fun bindMemberPictures(viewState: SimilaritiesViewState) {
        binding.memberMeImageView.load(
            viewState.memberMePictureUrl
        ) {
            placeholder(viewState.memberMePlaceholder)
            // The fallback is used when the URL is null, and the placeholder while the image
            // loads.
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
            // A new adapter is built on every render, so nothing carries over from a previous
            // state.
            adapter = SimilarityAdapter(viewState.memberSimilarities)
        }
        // Every render resets the card to collapsed.
        collapseSimilarities(viewState.similaritiesClose)
    }

    private fun RecyclerView.animateList() {
        layoutAnimation = AnimationUtils.loadLayoutAnimation(this@SimilaritiesView.context, R.anim.similarities_layout_animation)
        // scheduleLayoutAnimation here is the RecyclerView's. The full refresh forces every
        // visible row to lay out again, so the animation plays on all of them.
        adapter?.run {
            notifyDataSetChanged()
            scheduleLayoutAnimation()
        }
    }
}
