/*
 * Binds a detail layout rooted at a ScrollView that holds an icon, an action button and five text
 * views. bind looks the seven children up one after another and constructs the binding only if
 * each one is present. The first absent child ends the chain, and its id is reported in the
 * exception. inflate creates the layout from R2.LayoutId.scroll_detail and hands it to bind.
 */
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
        ScrollView scrollView,
        @NonNull
        ImageView icon,
        @NonNull
        Button actionButton,
        @NonNull
        TextView titleText,
        @NonNull
        TextView bodyText,
        @NonNull
        TextView footerText,
        @NonNull
        TextView captionText,
        @NonNull
        TextView statusText
    ) {
        this.scrollView = scrollView;
        this.icon = icon;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.captionText = captionText;
        this.statusText = statusText;
    }

    @NonNull
    public static ScrollDetailBinding bind(
        @NonNull
        View view
    ) {
        // id is overwritten before every lookup, so when the nested checks fall through it holds
        // the id that failed; with the icon, button, titleText and bodyText found but no footer,
        // the message names R2.ViewId.footer_text.
        int id = R2.ViewId.icon;
        ImageView icon = (ImageView)ViewBindings.findChildViewById(view, id);
        if(icon != null) {
            id = R2.ViewId.action_button;
            // The Button and TextView casts throw ClassCastException if a view with the id has
            // another type, so such a view never reaches the missing-view path.
            Button actionButton = (Button)ViewBindings.findChildViewById(view, id);
            if(actionButton != null) {
                id = R2.ViewId.subtitle_text;
                TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
                if(titleText != null) {
                    id = R2.ViewId.body_text;
                    TextView bodyText = (TextView)ViewBindings.findChildViewById(view, id);
                    if(bodyText != null) {
                        id = R2.ViewId.footer_text;
                        TextView footerText = (TextView)ViewBindings.findChildViewById(view, id);
                        if(footerText != null) {
                            id = R2.ViewId.caption_text;
                            TextView captionText = (TextView)ViewBindings.findChildViewById(view, id);
                            if(captionText != null) {
                                id = R2.ViewId.status_text;
                                TextView statusText = (TextView)ViewBindings.findChildViewById(view, id);
                                // The last check has no braces; a null statusText drops out of all
                                // the ifs to the throw, with id still R2.ViewId.status_text.
                                if(statusText != null)
                                    return new ScrollDetailBinding((ScrollView)view, icon, actionButton, titleText, bodyText, footerText, captionText, statusText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its resource name for the message.
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(id)).toString());
    }

    @NonNull
    public static ScrollDetailBinding inflate(
        @NonNull
        LayoutInflater inflater
    ) {
        // Calls the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollDetailBinding inflate(
        @NonNull
        LayoutInflater inflater,
        @Nullable
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated without attaching; addView runs only with attachToParent true and then needs a
        // non-null parent.
        View view = inflater.inflate(R2.LayoutId.scroll_detail, parent, false);
        if(attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @NonNull
    public ScrollView getScrollView() {
        return scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Both getRoot and getScrollView return the scroll view root.
        return scrollView;
    }
}
