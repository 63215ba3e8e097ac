package incognito.onboarding.callbacks;

import android.view.View;

/**
 * Binds one kind of message content (text, GIF, track, call notice...) into a message cell. The
 * layout id is also the cell's view type in the message lists.
 */
public interface CallMessageCellBinder {

    int getLayoutId();

    void bind(View view, CharSequence content);

    /**
     * A second text for the cell (the message title or state); null when there is none.
     */
    void onUpdate(View view, String state);

    /**
     * The cell is a message of the other member.
     */
    void alignStart(View view);

    /**
     * The cell is a message of the member using the app.
     */
    void alignEnd(View view);
}
