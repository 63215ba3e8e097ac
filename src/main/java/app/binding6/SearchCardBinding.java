/*
 * Holds final references to the views of a search card under a RelativeLayout root: a SearchView
 * and a RecyclerView of results, title and subtitle text, three AppCompatButton actions, a close
 * button, a switch, two images, a CardView and layout containers. CoordinatorPanelBinding nests it
 * as its panel. The constructor takes twenty-two views and keeps sixteen; arguments that are not
 * kept still take up positions, so callers must pass every one of them in signature order.
 */
package app.binding6;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchCardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton actionOne;

    @NonNull
    public final AppCompatButton actionThree;

    @NonNull
    public final AppCompatButton actionTwo;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Of the three SwitchCompat arguments, only the first is stored, as toggleSwitch; the second
     * and third are not kept in any field.
     */
    @NonNull
    public final SwitchCompat toggleSwitch;

    /**
     * resultList and searchView are exposed separately, and nothing here links query text to the
     * list, so any filtering is up to the caller.
     */
    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final View dividerView;

    // Several views are passed in but not kept.
    public SearchCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView subtitleText,
            @NonNull SwitchCompat toggleSwitch, @NonNull SwitchCompat secondSwitch,
            @NonNull SwitchCompat thirdSwitch, @NonNull ImageView badgeImage,
            @NonNull AppCompatButton actionOne, @NonNull AppCompatButton actionTwo,
            @NonNull AppCompatButton actionThree, @NonNull TextView labelText,
            @NonNull ImageView iconImage, @NonNull RelativeLayout footerLayout,
            @NonNull TextView hintText, @NonNull RecyclerView resultList,
            @NonNull LinearLayout searchLayout, @NonNull SearchView searchView,
            @NonNull CardView cardView, @NonNull TextView titleText, @NonNull Button closeButton,
            @NonNull RelativeLayout contentLayout, @NonNull View shadowView,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.actionOne = actionOne;
        this.actionThree = actionThree;
        this.actionTwo = actionTwo;
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.footerLayout = footerLayout;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
        this.resultList = resultList;
        this.searchView = searchView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
    }

    /**
     * getRoot keeps the View return type; code needing RelativeLayout methods on the root should
     * use rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
