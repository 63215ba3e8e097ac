/*
 * Binds the refresh_list layout, rooted at a SwipeRefreshLayout, and exposes its toolbar, four
 * RecyclerViews, two text views, a ViewFlipper and four nested section bindings. bind looks up
 * twelve children by ID; for the four sections it passes the found view to that section's own
 * bind, which can fail with its own message. The root is cast partway through and stored in both
 * refreshLayout and swipeRefresh. The first missing ID stops binding with a NullPointerException
 * naming it.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eventlist.AppIds;

public final class RefreshListBinding implements ViewBinding {
    /**
     * Root of the layout; bind passes this same SwipeRefreshLayout instance to swipeRefresh.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    /**
     * Nested section bindings, each built from a child view by that section's own bind.
     */
    @NonNull
    public final FirstSectionBinding firstSection;

    @NonNull
    public final SecondSectionBinding secondSection;

    @NonNull
    public final ThirdSectionBinding thirdSection;

    @NonNull
    public final FourthSectionBinding fourthSection;

    /**
     * Built through bind, this is the same object as refreshLayout, so changes made through either
     * field act on one view.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recentList;

    @NonNull
    public final TextView message;

    /**
     * Found under ID listFlipper; FlipperScreenBinding has its own ViewFlipper under
     * screenFlipper.
     */
    @NonNull
    public final ViewFlipper flipper;

    /**
     * refreshLayout and swipeRefresh are separate parameters, so a direct caller may pass
     * different views where bind passes one.
     */
    public RefreshListBinding(
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull RecyclerView list,
            @NonNull TextView emptyText,
            @NonNull RecyclerView secondList,
            @NonNull RecyclerView thirdList,
            @NonNull FirstSectionBinding firstSection,
            @NonNull SecondSectionBinding secondSection,
            @NonNull ThirdSectionBinding thirdSection,
            @NonNull FourthSectionBinding fourthSection,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView recentList,
            @NonNull TextView message,
            @NonNull ViewFlipper flipper) {
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.list = list;
        this.emptyText = emptyText;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.swipeRefresh = swipeRefresh;
        this.recentList = recentList;
        this.message = message;
        this.flipper = flipper;
    }

    @NonNull
    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return refreshLayout;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToRoot) {
        // The parent only supplies layout params; attaching, when asked, happens through addView
        // so bind receives the SwipeRefreshLayout root.
        View inflatedView = inflater.inflate(AppIds.layout.refresh_list, parent, false);
        if (attachToRoot) parent.addView(inflatedView);
        return bind(inflatedView);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the message after the block names the first missing
        // one.
        int viewId;
        View childView;

        // Left through a break when a required child view is missing.
        checkViews:
        {
            // Lookups run toolbar, list, emptyText, secondList, thirdList, the four sections,
            // recentList, message, listFlipper; the first absent one is reported.
            viewId = AppIds.id.toolbar;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            MaterialToolbar toolbar = (MaterialToolbar) childView;

            viewId = AppIds.id.list;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            RecyclerView list = (RecyclerView) childView;

            viewId = AppIds.id.emptyText;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            TextView emptyText = (TextView) childView;

            viewId = AppIds.id.secondList;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            RecyclerView secondList = (RecyclerView) childView;

            viewId = AppIds.id.thirdList;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            RecyclerView thirdList = (RecyclerView) childView;

            viewId = AppIds.id.firstSection;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            // A section whose own children are missing throws from inside its bind, naming that
            // section's child ID rather than firstSection.
            FirstSectionBinding firstSection = FirstSectionBinding.bind(childView);

            viewId = AppIds.id.secondSection;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            SecondSectionBinding secondSection = SecondSectionBinding.bind(childView);

            viewId = AppIds.id.thirdSection;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            ThirdSectionBinding thirdSection = ThirdSectionBinding.bind(childView);

            viewId = AppIds.id.fourthSection;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            FourthSectionBinding fourthSection = FourthSectionBinding.bind(childView);

            // The root view is the refresh layout itself.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            // The root cast just above runs after the sections bind, so a root of another type
            // throws ClassCastException before recentList is searched.
            viewId = AppIds.id.recentList;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            RecyclerView recentList = (RecyclerView) childView;

            viewId = AppIds.id.message;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            TextView message = (TextView) childView;

            viewId = AppIds.id.listFlipper;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            ViewFlipper flipper = (ViewFlipper) childView;

            // swipeRefresh fills both the first and the eleventh arguments.
            return new RefreshListBinding(
                    swipeRefresh,
                    toolbar,
                    list,
                    emptyText,
                    secondList,
                    thirdList,
                    firstSection,
                    secondSection,
                    thirdSection,
                    fourthSection,
                    swipeRefresh,
                    recentList,
                    message,
                    flipper
            );
        }
        // Reached only by break; nested section binds throw their own exceptions and never arrive
        // here.
        String missingKey = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingKey));
    }
}
