package ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import itemui.R2;

/**
 * Binding for scroll_detail, rooted at a ScrollView with seven required descendants.
 */
public final class ScrollDetailBinding implements ViewBinding {
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView statusText;

    public ScrollDetailBinding(
        @NonNull
        ScrollView scrollview,
        @NonNull
        ImageView imageview,
        @NonNull
        Button button,
        @NonNull
        TextView textview,
        @NonNull
        TextView textview1,
        @NonNull
        TextView textview2,
        @NonNull
        TextView textview3,
        @NonNull
        TextView textview4
    ) {
        scrollView = scrollview;
        icon = imageview;
        actionButton = button;
        titleText = textview;
        bodyText = textview1;
        footerText = textview2;
        captionText = textview3;
        statusText = textview4;
    }

    @NonNull
    public static ScrollDetailBinding bind(
        @NonNull
        View view
    ) {
        // Lookups run in a fixed order and stop at the first null; id then names the missing view
        // in the exception.
        int id = R2.ViewId.icon;
        ImageView imageview = (ImageView)ViewBindings.findChildViewById(view, id);
        if(imageview != null) {
            id = R2.ViewId.action_button;
            Button button = (Button)ViewBindings.findChildViewById(view, id);
            if(button != null) {
                // titleText is bound from subtitle_text, not from a title ID.
                id = R2.ViewId.subtitle_text;
                TextView textview = (TextView)ViewBindings.findChildViewById(view, id);
                if(textview != null) {
                    id = R2.ViewId.body_text;
                    TextView textview1 = (TextView)ViewBindings.findChildViewById(view, id);
                    if(textview1 != null) {
                        id = R2.ViewId.footer_text;
                        TextView textview2 = (TextView)ViewBindings.findChildViewById(view, id);
                        if(textview2 != null) {
                            // captionText comes from caption_text, while statusText below comes
                            // from status_text.
                            id = R2.ViewId.caption_text;
                            TextView textview3 = (TextView)ViewBindings.findChildViewById(view, id);
                            if(textview3 != null) {
                                id = R2.ViewId.status_text;
                                TextView textview4 = (TextView)ViewBindings.findChildViewById(view, id);
                                // The root is cast to ScrollView, so binding a root of another
                                // type throws ClassCastException.
                                if(textview4 != null)
                                    return new ScrollDetailBinding((ScrollView)view, imageview, button, textview, textview1, textview2, textview3, textview4);
                            }
                        }
                    }
                }
            }
        }
        // The message gives the resource name of the first absent ID, not a list of every absent
        // view.
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(id)).toString());
    }

    @NonNull
    public static ScrollDetailBinding inflate(
        @NonNull
        LayoutInflater layoutinflater
    ) {
        return inflate(layoutinflater, ((ViewGroup)(null)), false);
    }

    @NonNull
    public static ScrollDetailBinding inflate(
        @NonNull
        LayoutInflater layoutinflater,
        @Nullable
        ViewGroup viewgroup,
        boolean flag
    ) {
        // Inflated without attaching; addView runs only with flag true and then needs a non-null
        // parent.
        View view = layoutinflater.inflate(R2.LayoutId.scroll_detail, viewgroup, false);
        if(flag)
            viewgroup.addView(view);
        return bind(view);
    }

    @NonNull
    public ScrollView getScrollView() {
        return scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return scrollView;
    }
}
