/*
 * Callback contract joining ViewTransitionCallback and MotionLayout.l_2, adding three boolean
 * queries, two Canvas hooks and two MotionLayout hooks.
 */
package androidx.constraintlayout.motion.widget;

import android.graphics.Canvas;
import android.view.View;

import java.util.HashMap;

import motion.MotionWidgetState;
import motion.ViewTransitionCallback;

public interface a_2 extends ViewTransitionCallback, MotionLayout.l_2 {

    boolean i();

    boolean j();

    void b(final MotionLayout l);

    boolean k();

    void d(final Canvas canvas);

    void e(final Canvas canvas);

    /**
     * Receives the layout together with a map from each view to its MotionWidgetState.
     */
    void c(final MotionLayout l, final HashMap<View, MotionWidgetState> motionWidgetStates);
}
