/*
 * A frame layout that holds one DismissListener behind a getter and setter; its only constructor
 * is protected, so it is created from within its package or by subclasses.
 */
package net.jalvivia.materialshowcase;

import android.content.Context;
import android.widget.FrameLayout;

public class FancyShowCaseView extends FrameLayout {

    public DismissListener dismissListener;

    public DismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    protected FancyShowCaseView(Context context) {
        super(context);
    }
}
