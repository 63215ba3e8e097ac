/*
 * Draws the tab indicator at the start tab's span for offsets below 0.5 and at the end tab's span
 * from 0.5 on. lerpInRange gets a 1-to-0 alpha over the first half and a 0-to-1 alpha over the
 * second, keeping the drawable's top and bottom.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import animation.Interpolation;
import androidx.annotation.NonNull;

public class FadeTabIndicatorInterpolator extends TabIndicatorInterpolator {

    public static final float MIDPOINT = 0.5f;

    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab,
        float positionOffset, @NonNull Drawable drawable) {

        View tab = positionOffset < MIDPOINT ? startTab : endTab;
        RectF tabRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, tab);
        float alpha = positionOffset < MIDPOINT
            ? Interpolation.lerpInRange(1f, 0f, 0f, MIDPOINT, positionOffset)
            : Interpolation.lerpInRange(0f, 1f, MIDPOINT, 1f, positionOffset);
        drawable.setBounds(
            (int) tabRect.left,
            drawable.getBounds().top,
            (int) tabRect.right,
            drawable.getBounds().bottom
        );
        // Scales alpha to Drawable's 0–255 range and truncates, so 0.5 becomes 127.
        drawable.setAlpha((int) (alpha * 255));
    }
}
