/*
 * Function object that turns a ViewGroup into a complete path string for one fixed activity,
 * delegating URI building to a PathGenerator and logging the finished path before returning it.
 */
package app.telemetry;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

public final class PathBuilderFunction implements wt.l_2 {

    @androidx.annotation.NonNull
    public final Activity activity;

    @androidx.annotation.NonNull
    public final PathGenerator urlBuilder;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ViewGroup; anything else throws ClassCastException here.
        ViewGroup viewGroup = (ViewGroup) obj;
        PathGenerator pathGenerator = urlBuilder;
        Activity activity = this.activity;
        pathGenerator.getClass();
        // Fails fast on a null activity before any URI work starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        Uri.Builder generateActivityPath = pathGenerator.generateActivityPath(pathGenerator.getBaseUri(), viewGroup, activity);
        // The title parameter is appended after the activity path, so it appears in both the
        // logged and the returned string.
        PathGenerator.addTitleQueryParameter(generateActivityPath, activity);
        String builder = generateActivityPath.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(builder, "ub.toString()");
        pathGenerator.logger.log("Complete Path: %s", builder);
        return builder;
    }

    public PathBuilderFunction(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull PathGenerator pathGenerator) {
        this.activity = activity;
        this.urlBuilder = pathGenerator;
    }
}
