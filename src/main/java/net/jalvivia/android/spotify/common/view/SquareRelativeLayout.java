/*
 * RelativeLayout whose measured height always follows the width constraint, so it renders as a
 * square sized by its parent's width. The four constructors only forward to the matching
 * RelativeLayout constructors.
 */
package net.jalvivia.android.spotify.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // The width spec is used for both dimensions so the layout stays square.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against this same width-based spec, so a child that matches the
        // parent height gets the width's value.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
