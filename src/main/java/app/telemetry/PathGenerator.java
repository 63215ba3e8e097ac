package app.telemetry;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import logging.Logger;
import app.tracking.webview.Identifiable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PathGenerator {
    @NotNull
    public final Logger logger;

    @NotNull
    public final Application application;

    @NotNull
    public final ViewUtil viewUtil;

    public PathGenerator(
        @NotNull Application application,
        @NotNull ViewUtil viewUtil
    ) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(viewUtil, "viewUtil");
        this.application = application;
        this.viewUtil = viewUtil;
        this.logger = new Logger("PathGenerator");
    }

    public final Uri.Builder generateActivityPath(
        Uri uri,
        ViewGroup rootView,
        Activity activity
    ) {
        // Uri is immutable, so segments are appended to a new builder and the passed uri stays
        // unchanged.
        Uri.Builder ub = uri.buildUpon();

        String activityName = activity.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(activityName, "activity.javaClass.simpleName");
        // Removes every "Activity", case-sensitively: "MainActivity" becomes "Main" and
        // "ActivityLogActivity" becomes "Log".
        ub.appendPath(
            StringsKt.replace(activityName, "Activity", "", false)
        );

        // Without a root view the path stops at the activity segment.
        if (rootView != null) {
            View biggestView = this.viewUtil.getBiggestViewInHierarchy(rootView);
            Intrinsics.checkNotNullExpressionValue(biggestView, "viewUtil.getBiggestViewInHierarchy(rootView)");
            // The view's simple class name prefixed with "id_", such as "id_RecyclerView", is
            // passed along with the view.
            String resourceName = ViewResourceNames.resolveViewName(
                biggestView,
                "id_" + (biggestView.getClass().getSimpleName())
            );
            Intrinsics.checkNotNullExpressionValue(resourceName, "getResourceEntryName(\n  \u2026.simpleName\n            )");
            ub.appendPath(resourceName);
        }

        Intrinsics.checkNotNullExpressionValue(ub, "ub");

        // Returned as a builder, not a string, and with no title parameter, unlike
        // generateFragmentPath.
        return ub;
    }

    public final Uri getBaseUri() {
        Uri parse = Uri.parse("app-and://" + application.getPackageName());
        Intrinsics.checkNotNullExpressionValue(parse, "parse(PROTOCOL + appId)");
        return parse;
    }

    public final String generateFragmentPath(Uri baseUri,
                                             Activity activity,
                                             Fragment fragment,
                                             ViewGroup view) {

        String activityName = activity.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(activityName, "activity.javaClass.simpleName");
        activityName = StringsKt.replace(activityName, "Activity", "", false);

        String fragmentName = fragment.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(fragmentName, "fragment.javaClass.simpleName");
        // Every "Fragment" is removed, so "HomeFragment" becomes "Home".
        fragmentName = StringsKt.replace(fragmentName, "Fragment", "", false);

        Uri.Builder ub = baseUri.buildUpon();
        if (view != null) {
            View biggestView = viewUtil.getBiggestViewInHierarchy(view);
            Intrinsics.checkNotNullExpressionValue(biggestView, "viewUtil.getBiggestViewInHierarchy(rootView)");
            String resourceName = ViewResourceNames.resolveViewName(
                biggestView,
                "id_" + (biggestView.getClass().getSimpleName())
            );
            Intrinsics.checkNotNullExpressionValue(resourceName, "getResourceEntryName(\n  \u2026.simpleName\n            )");


            // With Main, Home and resource name "list" the path ends in "/Main/Home_list";
            // appendPath encodes each segment.
            ub.appendPath(activityName)
                .appendPath(fragmentName + "_" + resourceName);
        } else {
            ub.appendPath(activityName)
                .appendPath(fragmentName);
        }

        Intrinsics.checkNotNullExpressionValue(ub, "ub");
        // The title goes on only after all path segments are in place.
        addTitleQueryParameter(ub, activity);

        String uriString = ub.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "ub.toString()");
        return uriString;
    }

    public static void addTitleQueryParameter(Uri.Builder builder, Activity activity) {
        CharSequence actionBarTitleString;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A tracking id is consulted only when the activity implements Identifiable.
        Identifiable identifiable = activity instanceof Identifiable ? (Identifiable) activity : null;
        String customTrackingId = identifiable != null ? identifiable.getTrackingId() : null;
        // A non-null tracking id, even an empty one, takes precedence and skips both the action
        // bar and the activity title.
        if (customTrackingId != null) {
            // An empty custom id suppresses the title entirely
            if (customTrackingId.length() == 0) {
                customTrackingId = null;
            }
            actionBarTitleString = customTrackingId;
        } else {
            // AppCompat activities read the support action bar, all others the platform one;
            // either may be absent, giving a null title.
            if (activity instanceof AppCompatActivity) {
                androidx.appcompat.app.ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
                actionBarTitleString = (actionBar != null) ? actionBar.getTitle() : null;
            } else {
                android.app.ActionBar platformActionBar = activity.getActionBar();
                actionBarTitleString = (platformActionBar != null) ? platformActionBar.getTitle() : null;
            }

            // A missing or empty action-bar title falls back to the activity's own title.
            if (actionBarTitleString == null || actionBarTitleString.length() == 0) {
                actionBarTitleString = activity.getTitle();
            }
        }

        if (actionBarTitleString == null) return;

        String activityTitle = actionBarTitleString.toString();
        // An empty title adds no parameter, so a bare "title=" never appears.
        if (activityTitle.length() <= 0) activityTitle = null;

        if (activityTitle != null) {
            builder.appendQueryParameter("title", activityTitle);
        }
    }
}
