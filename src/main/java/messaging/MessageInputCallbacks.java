package messaging;

import android.view.View;

import app.fragment.util.ViewHelper;

/**
 * A message input of the conversation keyboard (the text input, the GIF search): what the
 * keyboard asks of it, and the listener it posts the content to.
 */
public interface MessageInputCallbacks {

    void setLoading(boolean loading);

    void finishSending();

    void clearText();

    void sendMessage();

    void focusInput();

    void setPostMessageListener(PostMessageListener postMessageListener);

    /**
     * After a message has been sent, the input starts empty again.
     */
    default void resetInput() {
        clearText();
    }

    default void setTypingEnabled(boolean enabled) {
    }

    default void hideKeyboard() {
        if (this instanceof View) {
            ViewHelper.hideKeyboard((View) this);
        }
    }

    /**
     * The input has just been put on screen.
     */
    default void onShown() {
        focusInput();
    }

    default void onResumeView() {
    }

    default void onPauseView() {
    }

    interface PostMessageListener {
        void onPostMessage(String content);
    }
}
