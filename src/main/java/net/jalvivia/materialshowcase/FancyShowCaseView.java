package net.jalvivia.materialshowcase;

import android.widget.FrameLayout;

/**
 * Frame layout that only holds the dismiss listener.
 */
public class FancyShowCaseView extends FrameLayout {

    public DismissListener dismissListener;

    public DismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    protected FancyShowCaseView() {
        // The context passed is null.
        super(null);
    }
}
