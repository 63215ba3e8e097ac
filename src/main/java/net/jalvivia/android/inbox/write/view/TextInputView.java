/*
 * Implements a text composer whose send button animates between two ConstraintSet layouts. The
 * disabled layout is cloned from the inflated view and the enabled one from a separate layout
 * resource. A text watcher enables send when text appears in an empty field, disables it when the
 * field empties, and reports typing to the type listener. Button clicks and the IME send or done
 * actions both go through submitMessage. setLoading plays a send animation and finishSending
 * restores the button.
 */
package net.jalvivia.android.inbox.write.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import inbox.R;
import app.databinding5.AnimatedInputBinding;
import messaging.MessageInputCallbacks;
import textinput.TextInputModule;
import textinputview.TextInputCallbacks;
import app.fragment.util.ViewHelper;

public class TextInputView extends FrameLayout implements MessageInputCallbacks, TextInputCallbacks {

    public final AnimatedInputBinding binding;
    public TextInputModule module;
    public PostMessageListener postMessageListener;
    public TypeMessageListener typeMessageListener;
    public ConstraintSet enabledConstraints;
    public ConstraintSet disabledConstraints;

    public TextInputView(Context context) {
        this(context, null);
    }

    public TextInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = AnimatedInputBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setupListeners();
    }

    private void onSendClicked(View view) {
        submitMessage();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return handleEditorAction(actionId);
    }

    @Override
    public void setLoading(boolean loading) {
        // While loading, the button is hidden and disabled, so submitMessage ignores repeated taps
        // and IME actions until finishSending runs.
        if (loading) {
            final LottieAnimationView animation = binding.animationView;
            animation.setVisibility(VISIBLE);
            animation.setAnimation(R.raw.send_animation);
            animation.playAnimation();
            binding.buttonThree.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            binding.buttonThree.setVisibility(INVISIBLE);
            binding.buttonThree.setEnabled(false);
        } else {
            binding.buttonThree.setEnabled(false);
        }
    }

    @Override
    public void finishSending() {
        binding.animationView.setVisibility(GONE);
        binding.buttonThree.setVisibility(VISIBLE);
        binding.buttonThree.setEnabled(true);
        // The button is enabled unconditionally first, then disabled again if the field is empty.
        // Because it was just enabled, disableSend does apply the disabled constraints.
        if (binding.editText.getText().length() == 0) {
            disableSend();
        }
        binding.editText.requestFocus();
    }

    @Override
    public void clearText() {
        binding.editText.setText(null);
    }

    @Override
    public void sendMessage() {
        // Unlike submitMessage, this goes straight to the module's presenter without checking the
        // button state, and it needs setModule to have been called.
        final String text = binding.editText.getText().toString().trim();
        module.getPresenter().send(text);
    }

    @Override
    public void focusInput() {
        binding.editText.requestFocus();
        ViewHelper.showKeyboard(binding.editText);
    }

    @Override
    public void setText(String text) {
        binding.editText.setText(text);
    }

    public final void enableSend() {
        // Checking the current state keeps the constraints in step with the button, so repeated
        // calls start no new transition.
        if (!binding.buttonThree.isEnabled()) {
            binding.buttonThree.setEnabled(true);
            // beginDelayedTransition has to come before applyTo so that the constraint change
            // animates rather than jumping.
            TransitionManager.beginDelayedTransition(binding.contentLayout);
            enabledConstraints.applyTo(binding.contentLayout);
        }
    }

    public final void disableSend() {
        if (binding.buttonThree.isEnabled()) {
            binding.buttonThree.setEnabled(false);
            TransitionManager.beginDelayedTransition(binding.contentLayout);
            disabledConstraints.applyTo(binding.contentLayout);
        }
    }

    public final void setupListeners() {
        // The button starts disabled to match the layout that disabledConstraints is cloned from.
        // If it started enabled, the first enableSend would return early and the enabled layout
        // would never be applied.
        binding.buttonThree.setEnabled(false);
        enabledConstraints = new ConstraintSet();
        enabledConstraints.clone(getContext(), R.layout.text_input_send_enabled);
        disabledConstraints = new ConstraintSet();
        disabledConstraints.clone(binding.contentLayout);

        binding.buttonThree.setOnClickListener(this::onSendClicked);
        binding.editText.setOnEditorActionListener(this::onEditorAction);

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTypeStarted fires on every change that leaves the field non-empty, not once
                // per typing session.
                if (typeMessageListener != null && s.length() > 0) {
                    typeMessageListener.onTypeStarted();
                }
                handleTextChanged(s, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // Both listeners are dropped on detach, so submits and typing are no longer reported until
        // the listeners are set again.
        postMessageListener = null;
        typeMessageListener = null;
        super.onDetachedFromWindow();
    }

    /**
     * Example: typing "a" into an empty field gives length 1 with before 0, so send is enabled. A
     * second letter also has before 0, but enableSend returns early. Deleting the last character
     * gives length 0 and disables send.
     */
    public final void handleTextChanged(CharSequence s, int before) {
        if (s.length() == 0) {
            disableSend();
        } else if (s.length() > 0 && before == 0) {
            enableSend();
        }
    }

    public final boolean handleEditorAction(int actionId) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE) {
            // The keyboard is hidden for send or done even when submitMessage posts nothing
            // because the button is disabled or no listener is set.
            ViewHelper.hideKeyboard(this);
            submitMessage();
            handled = true;
        }
        return handled;
    }

    public final void submitMessage() {
        if (postMessageListener != null && binding.buttonThree.isEnabled()) {
            // The posted text is trimmed; the field itself keeps the untrimmed text.
            String textToSend = binding.editText.getText().toString().trim();
            postMessageListener.onPostMessage(textToSend);
        }
    }

    @Override
    public void onAttached() {
        // nothing to do
    }

    public void resetFocus() {
        binding.editText.clearFocus();
        ViewHelper.hideKeyboard(binding.editText);
    }

    public void setModule(@NonNull TextInputModule module) {
        this.module = module;
        // Setting a module also starts its presenter, which sendMessage later uses.
        module.getPresenter().start();
    }

    @Override
    public void setPostMessageListener(MessageInputCallbacks.PostMessageListener postMessageListener) {
        this.postMessageListener = postMessageListener;
    }

    public void setTypeMessageListener(TypeMessageListener typeMessageListener) {
        this.typeMessageListener = typeMessageListener;
    }

}
