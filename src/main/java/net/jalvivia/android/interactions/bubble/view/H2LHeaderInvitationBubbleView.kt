/*
 * A MaterialCardView bubble that inflates its header layout, gives itself and its body background
 * one custom corner shape, and offers a resizable height to the scroll behaviors through
 * BubbleContract. Collapsed and expanded max heights come from styled attributes at construction.
 * On the first layout, while the state is still NEED_INIT, layoutHeights caps these heights by the
 * laid-out height and sets the initial state. Behaviors then call computeDragHeight to get a
 * clamped target height and setDragHeight to apply it, which rewrites the layout height and the
 * state.
 */
package net.jalvivia.android.interactions.bubble.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import databinding.H2lHeaderBinding
import net.jalvivia.android.inbox.thread.plugin.spotify.BlurredSpotifyTrackView
import net.jalvivia.android.inboxplugin.giphy.detail.view.GiphyInvitationMessageView
import com.google.android.material.shape.ShapeAppearanceModel
import shape.CutCornerEdge
import shape.InnerCornerEdge
import kotlin.math.min

class H2LHeaderInvitationBubbleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr), BubbleContract {

    private val topCornerRadius: Float =
        context.resources.getDimension(R.dimen.bubble_top_corner_radius)
    private val bottomCornerRadius: Float =
        context.resources.getDimension(R.dimen.bubble_bottom_corner_radius)
    private val halfCornerRadius: Float =
        bottomCornerRadius / 2

    private var collapsedMaxHeight = 0
    private var expandedMaxHeight = 0

    private var containerHeight = 0
    private var collapsedHeight = 0
    private var expandedHeight = 0

    /**
     * Both behaviors read this to decide whether scrolls resize the bubble or move the scroll
     * view. It stays NEED_INIT until the first layout.
     */
    override var state: BubbleContract.BubbleState = BubbleContract.BubbleState.NEED_INIT

    private val binding = H2lHeaderBinding.inflate(LayoutInflater.from(context), this)

    val giphyView: GiphyInvitationMessageView
        get() = binding.giphyView

    var headerText: CharSequence by binding.bubbleHeader::text

    var messageText: CharSequence
        get() = binding.textMessage.text
        set(value) {
            // The getter returns the wrapped text, so assigning messageText to itself wraps it a
            // second time.
            binding.textMessage.text = "\" $value \""
        }

    val spotifyView: BlurredSpotifyTrackView
        get() = binding.spotifyView

    val textMessage: TextView
        get() = binding.textMessage

    init {
        initAttributes(attrs, defStyleAttr)

        val builder = ShapeAppearanceModel.Builder()
        builder.setTopRightCornerSize(bottomCornerRadius)
        builder.setBottomRightCornerSize(bottomCornerRadius)
        builder.setBottomLeftCornerSize(bottomCornerRadius)
        builder.setTopLeftCorner(InnerCornerEdge(topCornerRadius, bottomCornerRadius, halfCornerRadius))
        builder.setBottomLeftCorner(CutCornerEdge(halfCornerRadius))

        elevation = resources.getDimensionPixelSize(R.dimen.bubble_elevation).toFloat()

        // same shape for the body background and the card itself
        val shape = builder.build()
        binding.bodyBackground.shapeAppearanceModel = shape
        shapeAppearanceModel = shape
    }

    override fun setDragHeight(dragHeight: Int) {
        // coerceIn throws if collapsedHeight exceeds expandedHeight, so the collapsed max
        // attribute must not exceed the expanded one.
        val newHeight = dragHeight.coerceIn(collapsedHeight, expandedHeight)

        state = when {
            // This case is checked before the expanded one, so when both heights are equal the
            // bubble reports COLLAPSED.
            newHeight <= collapsedHeight -> BubbleContract.BubbleState.COLLAPSED
            newHeight >= expandedHeight -> BubbleContract.BubbleState.EXPANDED
            else -> BubbleContract.BubbleState.IN_BETWEEN
        }

        // touch event directly modify view size
        val newLayoutParams = layoutParams
        newLayoutParams.height = newHeight
        layoutParams = newLayoutParams
    }

    override fun computeDragHeight(dragDelta: Int): Int {
        // A positive delta shrinks the bubble. Example: with collapsed 120, expanded 400 and
        // height 300, a delta of 200 gives 100, clamped to 120, and a delta of -150 gives 450,
        // clamped to 400.
        val rawHeight = height - dragDelta

        // clamp between collapsed and expanded heights
        val clippedHeight = when {
            rawHeight <= expandedHeight && rawHeight >= collapsedHeight -> rawHeight
            rawHeight <= expandedHeight && rawHeight < collapsedHeight -> collapsedHeight
            rawHeight > expandedHeight -> expandedHeight
            else -> rawHeight
        }

        return clippedHeight
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Heights are computed only once, because layoutHeights replaces NEED_INIT with a real
        // state.
        if (state == BubbleContract.BubbleState.NEED_INIT) {
            layoutHeights(bottom - top)
        }

        super.onLayout(changed, left, top, right, bottom)
    }

    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Both attributes default to 0, which caps the collapsed and expanded heights at 0.
        val a = context.obtainStyledAttributes(attrs, R.styleable.bubble, defStyleAttr, 0)

        collapsedMaxHeight = a.getDimensionPixelSize(R.styleable.bubble_collapsedMaxHeight, 0)
        expandedMaxHeight = a.getDimensionPixelSize(R.styleable.bubble_expandedMaxHeight, 0)

        a.recycle()
    }

    private fun layoutHeights(newContainerHeight: Int) {
        containerHeight = newContainerHeight

        // Example: container 500, collapsed max 120 and expanded max 400 give heights of 120 and
        // 400. The state below becomes EXPANDED, since the laid-out height of 500 is at least 400.
        collapsedHeight = min(containerHeight, collapsedMaxHeight)
        expandedHeight = min(containerHeight, expandedMaxHeight)

        val mCoverView = binding.coverView
        val mCoverLayoutParams = mCoverView.layoutParams
        mCoverLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mCoverView.layoutParams = mCoverLayoutParams

        val mBodyView = binding.textMessage
        val mBodyViewLayoutParams = mBodyView.layoutParams
        mBodyViewLayoutParams.height = 0
        mBodyView.layoutParams = mBodyViewLayoutParams

        // Finally fix correct state
        state = when {
            height <= collapsedHeight -> BubbleContract.BubbleState.COLLAPSED
            height >= expandedHeight -> BubbleContract.BubbleState.EXPANDED
            else -> BubbleContract.BubbleState.IN_BETWEEN
        }
    }
}
