/*
 * Shows one Giphy item in a FrameLayout. Callers push a GiphyViewState through showState, and a
 * Loaded state stores the item and loads its url with Coil into gifView. A few helpers switch the
 * visibility of the progress, error, gif and text views, and Coil's listener and target update
 * them as the request ends. An animated result gets a repeat count of 1 so it stops instead of
 * looping. Until it ends, a tap on the container starts it. After it ends, the tap is rebound to
 * report the stored item to onGiphyClickListener.
 */
package net.jalvivia.android.inboxplugin.giphy.detail.view

import android.content.Context
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.drawable.MovieDrawable
import coil.drawable.ScaleDrawable
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.target.Target
import coil.util.CoilUtils
import kotlin.jvm.JvmOverloads
import giphycommon.OnGiphyClickListener
import app.giphy.model.GiphyItem
import net.jalvivia.android.inboxplugin.giphy.R
import inbox.giphy.state.GiphyViewState

internal class GiphyInvitationMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressView: View
    private val errorContainer: View
    private val gifView: ImageView
    private val gifContainer: ViewGroup
    private val gifTextView: TextView
    /**
     * The click lambdas read this at tap time, not at bind time, so a tap after a later bindGiphy
     * reports the newer item.
     */
    var giphy: GiphyItem? = null
    var onGiphyClickListener: OnGiphyClickListener? = null

    init {
        inflate(context, R.layout.view_giphy_invitation_message, this)
        // The default colour is applied only when attrs or style gave no background.
        if (this.background == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.giphy_message_background))
        }
        progressView = findViewById(R.id.progress)
        errorContainer = findViewById(R.id.errorContainer)
        gifContainer = findViewById(R.id.gifContainer)
        gifTextView = findViewById(R.id.gifTextView)
        gifView = findViewById(R.id.gif)
    }

    private fun showError() {
        errorContainer.visibility = View.VISIBLE
        gifContainer.visibility = View.GONE
        gifTextView.visibility = View.GONE
        progressView.visibility = View.GONE
    }

    /**
     * Unlike showProgress, this keeps gifContainer visible so the image can appear while the
     * spinner still shows.
     */
    private fun showLoading() {
        errorContainer.visibility = View.GONE
        gifContainer.visibility = View.VISIBLE
        gifTextView.visibility = View.GONE
        progressView.visibility = View.VISIBLE
    }

    private fun setGifTextVisible(visible: Boolean) {
        gifTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun bindGiphy(giphyItem: GiphyItem) {
        // The item is stored before loading so the click lambdas, which read giphy, see this item.
        giphy = giphyItem
        loadGif(giphyItem.url)
    }

    fun showState(giphyDetailViewState: GiphyViewState) {
        when (giphyDetailViewState) {
            is GiphyViewState.Loaded -> {
                bindGiphy(giphyDetailViewState.giphy)
            }
            is GiphyViewState.Error -> {
                showError()
            }
            is GiphyViewState.Progress -> {
                showProgress()
            }
        }
    }

    private fun showProgress() {
        errorContainer.visibility = View.GONE
        gifContainer.visibility = View.GONE
        gifTextView.visibility = View.GONE
        progressView.visibility = View.VISIBLE
    }

    private fun loadGif(url: String?) {
        showLoading()

        gifView.load(url) {
            listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    progressView.visibility = View.GONE
                    setGifTextVisible(true)
                }

                // Only the text is hidden here. The spinner shown by showLoading stays as it was.
                override fun onCancel(request: ImageRequest) {
                    setGifTextVisible(false)
                }

                // This is the only error path that changes the layout, since the target's onError
                // below does nothing.
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    showError()
                }
            })
            target(
                object : Target {
                    override fun onSuccess(drawable: Drawable) {
                        var d = drawable
                        // When the result is a ScaleDrawable, the type checks run on its child,
                        // but the wrapper is still what gets displayed at the end.
                        if (d is ScaleDrawable) {
                            d = d.child
                        }
                        // On API 28 and above only AnimatedImageDrawable is handled, so the
                        // MovieDrawable branch is reached only below 28.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            if(d is AnimatedImageDrawable) {
                                // A repeat count of 1 lets the animation finish instead of
                                // looping, which is what makes onAnimationEnd fire and swap the
                                // click action.
                                d.repeatCount = 1
                                d.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                                    override fun onAnimationEnd(drawable: Drawable?) {
                                        setGifTextVisible(true)
                                        gifContainer.setOnClickListener { onGiphyClickListener?.onGiphyClick(giphy) }
                                    }

                                    override fun onAnimationStart(drawable: Drawable?) {
                                        setGifTextVisible(false)
                                    }
                                })
                                // The cast is needed because d is a captured var, which Kotlin
                                // will not smart-cast inside a lambda. This tap action lasts until
                                // the end callback replaces it.
                                gifContainer.setOnClickListener { (d as AnimatedImageDrawable).start() }
                            }
                        } else if (d is MovieDrawable) {
                            d.setRepeatCount(1)
                            d.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                override fun onAnimationEnd(drawable: Drawable?) {
                                    setGifTextVisible(true)
                                    gifContainer.setOnClickListener { onGiphyClickListener?.onGiphyClick(giphy) }
                                }

                                override fun onAnimationStart(drawable: Drawable?) {
                                    setGifTextVisible(false)
                                }
                            })
                            gifContainer.setOnClickListener { (d as MovieDrawable).start() }
                        }
                        // With a custom target, Coil does not put the image into the view itself,
                        // so the unwrapped-or-not original drawable is set here.
                        gifView.setImageDrawable(drawable)
                    }

                    override fun onError(error: Drawable?) {

                    }

                    override fun onStart(placeholder: Drawable?) {

                    }
                }

            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This cancels any in-flight request for gifView, so its callbacks stop touching this view
        // after it is detached.
        CoilUtils.dispose(gifView)
    }
}
