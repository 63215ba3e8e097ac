package net.jalvivia.android.date.area.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import net.jalvivia.android.date.area.home.R;

public final class FragmentDateAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView dateAreaHeader;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final FragmentContainerView dateAreaContainer;

    private FragmentDateAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView dateAreaHeader, @NonNull TabLayout tabLayout, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull FragmentContainerView dateAreaContainer) {
        this.rootView = rootView;
        this.dateAreaHeader = dateAreaHeader;
        this.tabLayout = tabLayout;
        this.swipeRefresh = swipeRefresh;
        this.dateAreaContainer = dateAreaContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDateAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDateAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_date_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDateAreaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.date_area_header;
            TextView dateAreaHeader = ViewBindings.findChildViewById(rootView, id);
            if (dateAreaHeader == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.dateAreaContainer;
            FragmentContainerView dateAreaContainer = ViewBindings.findChildViewById(rootView, id);
            if (dateAreaContainer == null) {
                break missingId;
            }
            return new FragmentDateAreaBinding((LinearLayout) rootView, dateAreaHeader, tabLayout, swipeRefresh, dateAreaContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
