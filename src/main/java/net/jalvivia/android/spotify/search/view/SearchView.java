/*
 * Wraps a text field and a clear button in one layout, showing the button only while there is text
 * and passing the text to a single listener once typing pauses. Each edit goes through the
 * watcher: onTextChanged shows or hides the button with a fade, and afterTextChanged cancels any
 * pending SearchRunnable and posts a new one on this view, so the listener only receives the value
 * still standing when the delay ends. The clear button just empties the field, and that runs
 * through the same path, so clearing also reaches the listener after the delay.
 */
package net.jalvivia.android.spotify.search.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import resources.ResourceIds;

public class SearchView extends RelativeLayout
{

    public EditText                    editText;
    public ImageView                   clearButton;
    /**
     * The one receiver of debounced values; it may stay null, and then each posted run does
     * nothing.
     */
    public OnSearchValueChangedListener listener;

    public SearchView(Context context)
    {
        this(context, null);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * Called from every constructor, so the child views and listeners are set before any other
     * method can use these fields.
     */
    public final void initViews()
    {
        inflate(getContext(), ResourceIds.Layout2.view_search, this);
        editText = findViewById(ResourceIds.Id.search_input);
        clearButton = findViewById(ResourceIds.Id.search_clear);

        // Each animation is loaded once here and reused by the watcher for every show or hide.
        final Animation fadeIn = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        final Animation fadeOut = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        editText.addTextChangedListener(new SearchValueChangedTextWatcher(fadeIn, fadeOut));
        clearButton.setOnClickListener(new ClearClickListener());
    }

    public String getSearchValue()
    {
        return editText.getText().toString();
    }

    public void setOnSearchValueChanged(OnSearchValueChangedListener listener)
    {
        this.listener = listener;
    }

    /**
     * Setting the text from code fires the watcher just like typing, so the listener is called
     * after the delay here too.
     */
    public void setSearchValue(String searchValue)
    {
        editText.setText(searchValue);
    }

    public interface OnSearchValueChangedListener
    {

        void onValueChanged(String resultValue);
    }

    public class ClearClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            editText.setText("");
        }
    }

    public class SearchValueChangedTextWatcher implements TextWatcher
    {

        /**
         * Delay in milliseconds between the last edit and the listener call.
         */
        public static final int DEBOUNCE_MS = 500;
        public final Animation showAnimation;
        public final Animation hideAnimation;
        /**
         * The last posted runnable, kept so the next edit can cancel it.
         */
        public       SearchRunnable runnable;


        public SearchValueChangedTextWatcher(Animation showAnimation, Animation hideAnimation)
        {
            this.showAnimation = showAnimation;
            this.hideAnimation = hideAnimation;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
            // nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            if (s.length() > 0)
            {
                // The button is shown only when it was hidden before, so the fade-in does not
                // restart on every keystroke.
                if (clearButton.getVisibility() != View.VISIBLE)
                {
                    clearButton.setVisibility(View.VISIBLE);
                    clearButton.startAnimation(showAnimation);
                }
            }
            else
            {
                // There is no visibility check here, so the hide fade runs on every change that
                // leaves the field empty.
                if (s.length() <= 0)
                {
                    clearButton.setVisibility(View.GONE);
                    clearButton.startAnimation(hideAnimation);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Debounce: only the last edit within the delay reaches the listener
            SearchRunnable delayedRunnable = new SearchRunnable(s.toString());

            if (runnable != null)
            {
                // Cancels the previous pending query. For example, typing "a" and then "ab" 200 ms
                // later drops the "a" run, and only "ab" is delivered, 500 ms after the second
                // edit.
                removeCallbacks(runnable);
            }

            // Posted on this view's message queue, so the listener runs on the UI thread.
            postDelayed(delayedRunnable, DEBOUNCE_MS);
            runnable = delayedRunnable;
        }
    }

    public class SearchRunnable implements Runnable
    {

        public final String query;

        public SearchRunnable(String query)
        {
            this.query = query;
        }

        @Override
        public void run()
        {
            if (listener != null)
            {
                listener.onValueChanged(query);
            }
        }
    }

}
