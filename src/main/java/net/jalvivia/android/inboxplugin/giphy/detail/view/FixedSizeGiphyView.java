/*
 * GiphyView variant that only swaps the inflated layout for the fixed-size one, while all loading
 * and state handling stays in GiphyView.
 */
package net.jalvivia.android.inboxplugin.giphy.detail.view;

import android.content.Context;
import android.util.AttributeSet;

import net.jalvivia.android.inboxplugin.giphy.R;

public class FixedSizeGiphyView extends GiphyView {
    public FixedSizeGiphyView(Context context) {
        super(context);
    }

    public FixedSizeGiphyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedSizeGiphyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FixedSizeGiphyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Called from the superclass constructor through initViews, before this class's own fields
     * exist, so it must return a constant.
     */
    @Override
    public int getLayout() {
        return R.layout.giphy_view_fixed_size;
    }

}
