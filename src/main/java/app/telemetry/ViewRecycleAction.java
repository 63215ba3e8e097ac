/*
 * Function object of one argument: given a renderer, it asks the recorder to record the captured
 * view group with its screen name, output and capture options. It then renders the view group's
 * bitmap and recycles it. The recycle step runs in a finally block, so it happens whether or not
 * record throws, and invoke returns Unit.
 */
package app.telemetry;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import wt.Function1;
import xs.Unit;

public final class ViewRecycleAction extends Lambda implements Function1 {
    public final ScrollViewScreenRecorder this$0;
    public final ViewGroup $target;
    public final String $screenName;
    public final String $output;
    public final ScreenCaptureConfig.CaptureParams $options;

    @Override
    public final Object invoke(Object p1) {
        ScreenCapturer.ViewRenderer result = (ScreenCapturer.ViewRenderer) p1;
        Intrinsics.checkNotNullParameter(result, "result");
        try {
            this$0.record($target, $screenName, $output, $options, result);
        } finally {
            // The rendered bitmap is used without a null check, so renderBitmap must return one.
            // An exception thrown here would replace any exception thrown by record.
            Bitmap it = result.renderBitmap($target);
            it.recycle();
        }
        return Unit.INSTANCE;
    }

    public ViewRecycleAction(ScrollViewScreenRecorder scrollViewScreenRecorder, ViewGroup viewGroup, String str, String str2, ScreenCaptureConfig.CaptureParams captureParams) {
        super(1);
        this$0 = scrollViewScreenRecorder;
        $target = viewGroup;
        $screenName = str;
        $output = str2;
        $options = captureParams;
    }
}
