/*
 * Displays one GIF message inside a FrameLayout and switches between progress, error and GIF
 * panels. When attached, it builds a view model, observes its live data through stateObserver, and
 * then loads from giphyUrl, or from giphyId through the view model, or else shows the error panel.
 * A Loaded state reaches showGiphy, which records the item and loads its URL with Coil; the load
 * target makes the animation repeat a fixed number of times and wires taps. Detaching removes the
 * observer and cancels the Coil request, so giphyUrl or giphyId must be set before the view is
 * attached.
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
import androidx.lifecycle.Observer
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.drawable.MovieDrawable
import coil.drawable.ScaleDrawable
import coil.load
import coil.util.CoilUtils
import app.coroutines.DispatcherProvider
import logging.Logger
import net.jalvivia.android.inboxplugin.giphy.R
import locator.ServiceLocator
import giphycommon.OnGiphyClickListener
import app.giphy.model.GiphyItem
import inbox.giphy.detail.GiphyDetailViewModel
import inbox.giphy.detail.GiphyViewModelModule
import inbox.giphy.state.GiphyViewState

class GiphyMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Assigned only in onAttachedToWindow, so loadGiphyById may only be called after the view is
     * attached.
     */
    private lateinit var viewModel: GiphyDetailViewModel
    private val errorContainer: View
    private val gifContainer: ViewGroup
    private val gifView: ImageView
    private val gifTextView: TextView
    private val progressView: View

    var giphyId: String? = null
    var giphyUrl: String? = null
    /**
     * Set by showGiphy and cleared by showError; when the view loads from giphyUrl alone it stays
     * null, and that null is what the click listener receives.
     */
    var giphy: GiphyItem? = null
    var onGiphyClickListener: OnGiphyClickListener? = null

    /**
     * Maps each view-model state to exactly one of the three panel methods, which runs on every
     * emission.
     */
    private val stateObserver = Observer<GiphyViewState> { state ->
        when (state) {
            is GiphyViewState.Loaded -> showGiphy(state.giphy)
            is GiphyViewState.Error -> showError()
            is GiphyViewState.Progress -> showProgress()
        }
    }

    init {
        inflate(context, R.layout.view_giphy_message, this)
        // The default colour is applied only when no background came from XML attributes or the
        // style.
        if (background == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.giphy_message_background))
        }
        progressView = findViewById(R.id.progress)
        errorContainer = findViewById(R.id.errorContainer)
        gifContainer = findViewById(R.id.gifContainer)
        gifTextView = findViewById(R.id.gifTextView)
        gifView = findViewById(R.id.gif)
    }

    fun showError() {
        // The click lambdas read this property when they run, so clearing it here means a later
        // tap passes null rather than the failed item.
        giphy = null
        errorContainer.visibility = View.VISIBLE
        gifContainer.visibility = View.GONE
        gifTextView.visibility = View.GONE
        progressView.visibility = View.GONE
    }

    fun showGif() {
        errorContainer.visibility = View.GONE
        gifContainer.visibility = View.VISIBLE
        gifTextView.visibility = View.GONE
        // Progress stays visible while the GIF loads; the load listener hides it again.
        progressView.visibility = View.VISIBLE
    }

    fun setGifTextVisible(isVisible: Boolean) {
        gifTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun showGiphy(giphy: GiphyItem) {
        this.giphy = giphy
        giphyId = giphy.id
        giphyUrl= giphy.url
        loadGiphyUrl(giphy.url)
    }

    fun showProgress() {
        errorContainer.visibility = View.GONE
        gifContainer.visibility = View.GONE
        gifTextView.visibility = View.GONE
        progressView.visibility = View.VISIBLE
    }

    /**
     * A null id is ignored; the result arrives later through stateObserver, not as a return value.
     */
    fun loadGiphyById(id: String?) {
        if (id != null) {
            viewModel.loadGiphyById(id)
        }
    }

    fun loadGiphyUrl(url: String?) {
        // The progress panel must be shown first, because only the listener's onSuccess hides it
        // and onError replaces it with the error panel.
        showGif()
        gifView.load(url) {
            listener(
                onStart = {
                    setGifTextVisible(false)
                },
                onError = { _, _ ->
                    showError()
                },
                onSuccess = { _, _ ->
                    progressView.visibility = View.GONE
                    setGifTextVisible(true)
                }
            )
            target(
                onSuccess = {
                    val drawable = if (it is ScaleDrawable) it.child else it
                    // The GIF plays once; until it has ended a tap replays it,
                    // afterwards a tap is passed to onGiphyClickListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        if (drawable is AnimatedImageDrawable) {
                            drawable.repeatCount = 1
                            drawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                                override fun onAnimationEnd(drawable: Drawable?) {
                                    setGifTextVisible(true)
                                    // This replaces the replay listener set after registration, so
                                    // from now on taps go to onGiphyClickListener.
                                    gifContainer.setOnClickListener {
                                        onGiphyClickListener?.onGiphyClick(giphy)
                                    }
                                }

                                override fun onAnimationStart(drawable: Drawable?) {
                                    setGifTextVisible(false)
                                }
                            })
                            gifContainer.setOnClickListener {
                                drawable.start()
                            }
                        }
                    } else if (drawable is MovieDrawable) {
                        drawable.setRepeatCount(1)
                        drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable?) {
                                setGifTextVisible(true)
                                gifContainer.setOnClickListener {
                                    onGiphyClickListener?.onGiphyClick(giphy)
                                }
                            }

                            override fun onAnimationStart(drawable: Drawable?) {
                                setGifTextVisible(false)
                            }
                        })
                        gifContainer.setOnClickListener {
                            drawable.start()
                        }
                    }
                    gifView.setImageDrawable(it)
                }
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // A new module and view model are created on every attach, so reattaching starts from
            // fresh state.
            val module = GiphyViewModelModule()
            viewModel = GiphyDetailViewModel(
                ServiceLocator.get(DispatcherProvider::class.java).defaultDispatcher(),
                module.interactor,
                module.liveData
            )
        }
        // observeForever is not tied to a lifecycle, which is why onDetachedFromWindow must remove
        // the observer.
        viewModel.liveData.observeForever(stateObserver)
        when {
            // The url takes precedence: if both the url and the id are set, only the url is loaded
            // and the id is ignored.
            giphyUrl != null -> {
                loadGiphyUrl(giphyUrl)
            }
            giphyId != null -> {
                loadGiphyById(giphyId)
            }
            else -> {
                Logger.instance.warn("Neither url nor id is defined")
                showError()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.liveData.removeObserver(stateObserver)
        // Disposing cancels any in-flight load, so its listener and target callbacks do not touch
        // a detached view.
        CoilUtils.dispose(gifView)
    }
}
