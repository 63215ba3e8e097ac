/*
 * Custom frame layout that shows one GIF in one of three exclusive states: placeholder, error or
 * loaded image. On attach it builds a view model and observes its live state. It then loads either
 * a known URL directly with Coil or an id through the view model. State updates arrive in
 * dispatchState, which chooses the visible child. Detaching removes the observer and disposes the
 * image request, so attach and detach must pair.
 */
package net.jalvivia.android.inboxplugin.giphy.detail.view;

import androidx.core.content.ContextCompat;


import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import coil.Coil;
import coil.request.ImageRequest;
import coil.util.CoilUtils;

import app.coroutines.DispatcherProvider;
import giphycommon.OnGiphyClickListener;
import app.giphy.model.GiphyItem;
import inbox.giphy.state.GiphyViewState;
import inbox.giphy.detail.GiphyDetailViewModel;
import inbox.giphy.detail.GiphyViewModelModule;
import logging.Logger;
import net.jalvivia.android.inboxplugin.giphy.R;
import locator.ServiceLocator;

public class GiphyView extends FrameLayout {

    /**
     * In onAttachedToWindow a set URL takes priority over the id. Both fields are also filled in
     * by showGiphy.
     */
    public String giphyUrl;
    public String giphyId;
    public GiphyItem giphy;
    public View errorView;
    public View placeholderView;
    public ViewGroup gifContainer;
    public ImageView imageView;
    public GiphyDetailViewModel viewModel;

    /**
     * Held in a field so that the same instance can be removed on detach, since a fresh method
     * reference would be a different object.
     */
    public Observer<GiphyViewState> stateObserver = GiphyView.this::dispatchState;

    public GiphyView(Context context) {
        super(context);
        initViews();
    }

    public GiphyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GiphyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public GiphyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Any state other than Loaded, Progress or Error is ignored and leaves the visible child
     * unchanged.
     */
    private void dispatchState(GiphyViewState giphyViewState) {
        if (giphyViewState instanceof GiphyViewState.Loaded) {
            showGiphy(((GiphyViewState.Loaded) giphyViewState).giphy);
        } else if (giphyViewState instanceof GiphyViewState.Progress) {
            showPlaceholder();
        } else if (giphyViewState instanceof GiphyViewState.Error) {
            showError();
        }
    }

    private void notifyClick(OnGiphyClickListener listener, View view) {
        listener.onGiphyClick(giphy);
    }

    /**
     * Clears the current item but keeps giphyUrl and giphyId, so a later attach still reloads
     * them.
     */
    public void showPlaceholder() {
        giphy = null;
        placeholderView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        gifContainer.setVisibility(View.GONE);
    }

    /**
     * Because the URL is stored, a detach followed by a reattach loads the GIF straight from the
     * URL instead of going back through the view model by id.
     */
    public void showGiphy(GiphyItem giphy) {
        this.giphy = giphy;
        setGiphyId(giphy.getId());
        setGiphyUrl(giphy.getUrl());
        loadUrl(giphy.getUrl());
    }

    public void showError() {
        errorView.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);
        gifContainer.setVisibility(View.GONE);
    }

    public int getLayout() {
        return R.layout.giphy_view;
    }

    /**
     * Runs from every constructor. getLayout is overridable, so subclasses choose the layout. The
     * default background color is applied only when attributes or style gave none.
     */
    public final void initViews() {
        inflate(getContext(), getLayout(), this);
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.giphy_background));
        }
        errorView = findViewById(R.id.error_view);
        placeholderView = findViewById(R.id.placeholder_view);
        gifContainer = findViewById(R.id.gif_container);
        imageView = findViewById(R.id.image_view);
    }

    /**
     * Coil queues the request asynchronously, and onDetachedFromWindow disposes it for imageView.
     */
    public final void loadGif(String url) {
        // The error view is hidden while the GIF container is shown here, the reverse of
        // showError.
        errorView.setVisibility(View.GONE);
        gifContainer.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);
        ImageRequest.Builder builder = new ImageRequest.Builder(getContext());
        // image data to load
        builder.data(url);
        ImageRequest request = builder
                .target(imageView)
                .build();
        Coil.imageLoader(getContext())
                .enqueue(request);
    }

    public void loadId(String giphyId) {
        viewModel.loadGiphyById(giphyId);
    }

    public void loadUrl(final String url) {
        loadGif(url);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In edit mode (layout preview), the view model and its service locator lookup are
        // skipped.
        if (!isInEditMode()) {
            GiphyViewModelModule giphyViewModelModule = new GiphyViewModelModule();
            viewModel = new GiphyDetailViewModel(
                    ServiceLocator.INSTANCE.get(DispatcherProvider.class).defaultDispatcher(),
                    giphyViewModelModule.interactor,
                    giphyViewModelModule.liveData
            );
        }
        // observeForever is not tied to any lifecycle, so the observer stays active until the
        // matching removeObserver in onDetachedFromWindow.
        viewModel.getLiveData().observeForever(stateObserver);
        if (giphyUrl != null) {
            loadUrl(giphyUrl);
        } else if (giphyId != null) {
            loadId(giphyId);
        } else {
            Logger.instance.warn("Neither url nor id is defined");
            showPlaceholder();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        viewModel.getLiveData().removeObserver(stateObserver);
        CoilUtils.dispose(imageView);
    }

    public void setGiphy(GiphyItem giphy) {
        this.giphy = giphy;
    }

    public void setGiphyUrl(String giphyUrl) {
        this.giphyUrl = giphyUrl;
    }

    public void setGiphyId(String messageId) {
        this.giphyId = messageId;
    }

    /**
     * Clicks report the giphy field as it is at click time, not the item present when the listener
     * was set.
     */
    public void setOnGiphyClickListener(OnGiphyClickListener listener) {
        gifContainer.setOnClickListener(view -> notifyClick(listener, view));
    }

}
