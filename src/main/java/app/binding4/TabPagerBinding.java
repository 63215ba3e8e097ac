/*
 * Binds the tab_pager layout, a ConstraintLayout root holding a LinearLayout, a TabLayout, a
 * ViewPager2 and a Button. inflate creates the root detached, adds it to a parent when asked, and
 * passes it to bind. bind finds the four children by ID in order and returns a full binding or
 * throws naming the first absent ID. Nothing here connects the TabLayout to the ViewPager2; the
 * binding only holds references.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.R;

public final class TabPagerBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutTabs;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager2;

    @NonNull
    public final Button button20;

    public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutTabs,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2, @NonNull Button button20) {
        this.rootView = rootView;
        this.layoutTabs = layoutTabs;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
        this.button20 = button20;
    }

    @NonNull
    public ConstraintLayout getTypedRoot() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated without parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        int layoutResId = R.layout.tab_pager;
        // attachToRoot is false so bind receives the layout root, not the parent. parent must be
        // non-null when attachToParent is true.
        View rootView = inflater.inflate(layoutResId, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Order is layout_tabs, tab_layout, view_pager2, button20. For example, with
            // tab_layout and button20 both missing, the message names tab_layout.
            id = R.id.layout_tabs;
            LinearLayout layoutTabs = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutTabs != null) {
                id = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    id = R.id.view_pager2;
                    ViewPager2 viewPager2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (viewPager2 != null) {
                        id = R.id.button20;
                        Button button20 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (button20 != null) {
                            // Runs only after all four lookups succeed. The root cast then throws
                            // ClassCastException if the layout root is not a ConstraintLayout.
                            return new TabPagerBinding((ConstraintLayout) rootView, layoutTabs, tabLayout, viewPager2,
                                    button20);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // id holds the ID whose lookup returned null, and getResourceName turns it into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
