package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import animation.Interpolation;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public class EasedTabIndicatorInterpolator extends TabIndicatorInterpolator {

    /**
     * Speeds up the indicator as it transitions to the next tab using an ease-in sine curve.
     * @param positionOffset The position offset
     * @return The interpolation value
     */
    public static float easeInSine(@FloatRange(from = 0, to = 1) float positionOffset) {
        // Maps 0 to 0 and 1 to 1, staying below the input in between. For example, 0.5 gives about
        // 0.293.
        return (float) (1 - Math.cos((positionOffset * Math.PI) / 2));
    }

    /**
     * Slows down the indicator as it transitions to the next tab using an ease-out sine curve.
     * @param positionOffset The position offset
     * @return The interpolation value
     */
    public static float easeOutSine(@FloatRange(from = 0, to = 1) float positionOffset) {
        // Maps 0 to 0 and 1 to 1, staying above the input in between. For example, 0.5 gives about
        // 0.707.
        return (float) Math.sin((positionOffset * Math.PI) / 2);
    }

    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab,
        float positionOffset, @NonNull Drawable drawable) {

        RectF startRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTab);
        RectF endRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTab);

        // The leading edge eases out and the trailing edge eases in, so the indicator stretches
        // mid-swipe. At offset 0.5 the lagging edge has covered about 29% of its travel and the
        // leading edge about 71%. Equal left edges take the else branch.
        boolean movingRight = startRect.left < endRect.left;
        float left;
        float right;
        if (movingRight) {
            left = easeInSine(positionOffset);
            right = easeOutSine(positionOffset);
        } else {
            left = easeOutSine(positionOffset);
            right = easeInSine(positionOffset);
        }

        // Rect edges are truncated to int before interpolating. Top and bottom keep the drawable's
        // current bounds.
        drawable.setBounds(
            Interpolation.lerp((int) startRect.left, (int) endRect.left, left),
            drawable.getBounds().top,
            Interpolation.lerp((int) startRect.right, (int) endRect.right, right),
            drawable.getBounds().bottom
        );
    }
}
