/*
 * Adapts a PathGenerator into a Kotlin one-argument function. The activity, page title and
 * generator are fixed at construction, and each invoke call passes them to buildPath together with
 * the supplied ViewGroup.
 */
package app.telemetry;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.functions.Function1;

public final class CompletePathBuilder implements Function1<ViewGroup, String>
{

    @NonNull
    public final Activity activity;
    @Nullable
    public final String pageTitle;
    @NonNull
    public final PathGenerator urlBuilder;
    
    public CompletePathBuilder(@NonNull final Activity activity, @NonNull final String pageTitle, @NonNull final PathGenerator urlBuilder) {
        super();
        this.activity = activity;
        this.pageTitle = pageTitle;
        this.urlBuilder = urlBuilder;
    }
    
    @Override
    public String invoke(final ViewGroup viewGroup) {
        // Returns whatever buildPath produces; the same activity and title are reused for every
        // view group.
        return this.urlBuilder.buildPath(this.activity, this.pageTitle, viewGroup);
    }
}
