/*
 * Provides a GIF search panel for the message composer. Text typed in the search field goes
 * through a text watcher to the view model, and the view model's results LiveData is rendered as
 * loading, empty, failure or a list. Tapping a result forwards the GIF id to the post-message
 * listener. The first image acts as back and the second image clears the search text. The view
 * model, watcher and observer are created once in the constructor; the observer is registered on
 * attach and removed on detach, and detaching also drops the post listener.
 */
package net.jalvivia.android.inbox.write.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import androidx.annotation.Nullable;
import conversation.ConversationHelper;
import app.coroutines.DispatcherProvider;
import app.giphy.binding.GiphyInputBinding;
import giphyinput.GiphyTextWatcher;
import app.giphy.model.GiphyItem;
import giphycommon.OnGiphyClickListener;
import giphysearch.GiphyInputDependencies;
import inbox.giphy.input.GiphyInputViewModel;
import app.giphy.GiphyState;
import inbox.R;
import locator.ServiceLocator;
import messaging.MessageInputCallbacks;
import app.fragment.util.ViewHelper;

import java.util.List;

public class GiphyInputLayout extends RelativeLayout implements MessageInputCallbacks {

    public static final String EMPTY_TEXT = "";
    public final GiphyInputBinding binding;
    public GiphyInputViewModel presenter;
    public BackPressedListener backPressedListener;
    public PostMessageListener postMessageListener;
    /**
     * Kept in a field so that the same instance registered with observeForever can be passed to
     * removeObserver on detach.
     */
    public Observer<GiphyState> stateObserver;
    /**
     * Holds the search-field text watcher, built with the presenter and the clear button.
     * setConversationHelper passes a ConversationHelper into it rather than replacing it.
     */
    public GiphyTextWatcher conversationHelper;

    public GiphyInputLayout(Context context) {
        this(context, null);
    }

    public GiphyInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiphyInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = GiphyInputBinding.inflate(LayoutInflater.from(getContext()), this);
        initViews();
    }

    private void clearInput(View v) {
        binding.searchInput.setText(EMPTY_TEXT);
    }

    private void renderState(GiphyState state) {
        if (state instanceof GiphyState.Loading) {
            showLoading();
        } else if (state instanceof GiphyState.Empty) {
            showEmpty();
        } else if (state instanceof GiphyState.Failure) {
            showError();
        } else if (state instanceof GiphyState.GiphyList) {
            showResults(((GiphyState.GiphyList) state).getGiphyList());
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // The flag is not read: every call closes the panel through the back listener and empties
        // the search field, so setBackPressedListener has to run first.
        dispatchBackPressed();
        clearText();
    }

    @Override
    public void clearText() {
        binding.searchInput.setText(EMPTY_TEXT);
    }

    @Override
    public void focusInput() {
        binding.searchInput.requestFocus();
        ViewHelper.showKeyboard(binding.searchInput);
    }

    @Override
    public void finishSending() {
    }

    /**
     * A failure is shown the same way as an empty result: the spinner hides and the results list
     * shows its empty state.
     */
    public void showError() {
        binding.loadingBar.setVisibility(GONE);
        updateSendButton();
        binding.resultsList.showEmpty();
    }

    public void showEmpty() {
        binding.loadingBar.setVisibility(GONE);
        updateSendButton();
        binding.resultsList.showEmpty();
    }

    public void showResults(List<GiphyItem> results) {
        binding.loadingBar.setVisibility(GONE);
        updateSendButton();
        binding.resultsList.showResults(results);
    }

    /**
     * The clear button is hidden while loading. updateSendButton shows it again when a result
     * state arrives, if the field has text.
     */
    public void showLoading() {
        binding.loadingBar.setVisibility(VISIBLE);
        binding.secondImage.setVisibility(GONE);
        binding.resultsList.showLoading();
    }

    public final void initViews() {
        GiphyInputDependencies dependencies = new GiphyInputDependencies();

        // The view model runs on the default dispatcher from the service locator and takes its
        // interactor and results from a freshly built GiphyInputDependencies.
        presenter = new GiphyInputViewModel(ServiceLocator.INSTANCE.get(DispatcherProvider.class).defaultDispatcher(),
                dependencies.interactor, dependencies.results);

        // The forwarder holds this layout and reads postMessageListener at click time, so a
        // listener set later, or cleared on detach, takes effect without rebinding.
        binding.resultsList.setOnGiphyClickListener(new GiphyClickForwarder(this));

        conversationHelper = new GiphyTextWatcher(getResources().getString(R.string.giphy_search_text),
                presenter,
                binding.secondImage);

        binding.searchInput.addTextChangedListener(conversationHelper);

        binding.secondImage.setOnClickListener(this::clearInput);

        stateObserver = this::renderState;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever is not tied to a lifecycle, so the matching removeObserver on detach is
        // what stops updates reaching a detached view.
        presenter.getResults().observeForever(stateObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        postMessageListener = null;
        super.onDetachedFromWindow();
        presenter.getResults().removeObserver(stateObserver);
    }

    public void dispatchBackPressed() {
        backPressedListener.onBackPressed();
    }

    public void search(String text) {
        presenter.searchGiphyList(text, null);
    }

    public void setBackPressedListener(BackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
        // The lambda captures the argument, so a later call replaces both the field and the click
        // handler.
        binding.firstImage.setOnClickListener(v -> backPressedListener.onBackPressed());
    }

    @Override
    public void setPostMessageListener(PostMessageListener postMessageListener) {
        this.postMessageListener = postMessageListener;
    }

    @Override
    public void sendMessage() {
        // Not used in Giphies
    }

    public void setConversationHelper(ConversationHelper conversationHelper) {
        this.conversationHelper.setConversationHelper(conversationHelper);
    }

    public interface BackPressedListener {

        void onBackPressed();
    }

    public static class GiphyClickForwarder implements OnGiphyClickListener {

        public final GiphyInputLayout layout;

        public GiphyClickForwarder(GiphyInputLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onGiphyClick(@Nullable GiphyItem giphyItem) {
            // A click with no listener set, or with a null item, posts nothing; otherwise the GIF
            // id is posted.
            if (layout.postMessageListener != null && giphyItem != null) {
                layout.postMessageListener.onPostMessage(giphyItem.getId());
            }
        }
    }

    /**
     * Toggles the second image, which clears the field: it is visible when the search field holds
     * at least one character and gone when it is empty.
     */
    public final void updateSendButton() {
        if (binding.searchInput.getText().length() > 0) {
            binding.secondImage.setVisibility(VISIBLE);
        } else {
            binding.secondImage.setVisibility(GONE);
        }
    }
}
