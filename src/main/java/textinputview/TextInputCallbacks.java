package textinputview;

/**
 * The text input's side of its module: the text it shows, and the listener told that the member
 * types.
 */
public interface TextInputCallbacks {

    void setText(String text);

    void onAttached();

    interface TypeMessageListener {
        void onTypeStarted();
    }
}
