/*
 * Holds final references to the views of a search list under a RelativeLayout root: a header
 * layout, title, subtitle and count text, leading and trailing icons, a switch, a SearchView and a
 * RecyclerView. CoordinatorBinding nests it as its searchPanel. The constructor takes twelve views
 * and keeps ten.
 */
package app.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * leadingIcon and trailingIcon share a type and sit next to each other as arguments, so
     * swapping them compiles but binds the two icons the wrong way round.
     */
    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView trailingIcon;

    // The last two views are passed in but not kept.
    public SearchListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leadingIcon,
            @NonNull ImageView trailingIcon, @NonNull RecyclerView recyclerList,
            @NonNull TextView countText, @NonNull SwitchCompat toggleSwitch,
            @NonNull TextView subtitleText, @NonNull RelativeLayout headerLayout,
            @NonNull TextView titleText, @NonNull SearchView searchView,
            @NonNull View topDivider, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.countText = countText;
        this.headerLayout = headerLayout;
        this.leadingIcon = leadingIcon;
        this.recyclerList = recyclerList;
        this.searchView = searchView;
        this.subtitleText = subtitleText;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.trailingIcon = trailingIcon;
    }

    /**
     * getRoot returns the root typed as View; use rootView when RelativeLayout methods are needed.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
