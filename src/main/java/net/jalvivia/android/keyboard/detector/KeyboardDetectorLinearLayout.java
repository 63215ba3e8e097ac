package net.jalvivia.android.keyboard.detector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import keyboard.KeyboardStateListener;

/**
 * Notification de l'ouverture ou la fermeture du clavier virtuel
 */
public class KeyboardDetectorLinearLayout extends LinearLayout {

    /**
     * La liste de tous les listeners, qui seront notifiés dès qu'une action aura lieu
     */
    public final ArrayList<KeyboardStateListener> listeners = new ArrayList<>();

    /**
     * Duplicates are kept, so a listener added twice is notified twice per event.
     */
    public void addListener(KeyboardStateListener listener) {
        listeners.add(listener);
    }

    public KeyboardDetectorLinearLayout(Context context) {
        super(context);
    }

    public KeyboardDetectorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardDetectorLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Removes only the first matching entry; do not call this from inside a listener callback,
     * because the notify loops iterate this list and would throw ConcurrentModificationException.
     */
    public void removeListener(KeyboardStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Notifie tout ceux qui veulent savoir ce qui se passe que le clavier a disparu
     */
    public final void notifyKeyboardHidden() {
        // Listeners are called in the order they were added, on the thread that runs measurement.
        for (KeyboardStateListener listener : listeners) {
            listener.onKeyboardHidden();
        }
    }

    /**
     * Notifie tout ceux qui veulent savoir ce qui se passe que le clavier est apparu
     */
    public final void notifyKeyboardShown() {
        for (KeyboardStateListener listener : listeners) {
            listener.onKeyboardShown();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        int height = getHeight();
        // This fires on every measure pass while the sizes differ, not once per change, so
        // listeners may receive the same event repeatedly. Before the first layout getHeight() is
        // 0, which reads as hidden whenever specHeight is positive.
        if (height > specHeight) {
            notifyKeyboardShown();
        } else if (height < specHeight) {
            notifyKeyboardHidden();
        }

        // Measures again after the listeners have run, so any changes they made to children are
        // included in the final measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
