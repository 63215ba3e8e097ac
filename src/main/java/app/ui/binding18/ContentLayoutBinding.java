/*
 * Binds a layout whose root is a ScrollView to typed references for its buttons, labels and
 * containers. bind looks up each required child by id and throws if any is absent. Both inflate
 * overloads inflate the layout and then call bind, so every instance they return has all twelve
 * fields set. getRoot and getRootScrollView return the same root view.
 */
package app.ui.binding18;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.R;

public final class ContentLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ScrollView contentScrollView;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * bind passes the same ScrollView for this field and contentScrollView, so both refer to one
     * object.
     */
    @NonNull
    public final ScrollView rootScrollView;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters come in a different order from the field declarations, and the first and last are
     * both ScrollViews, so swapping them would still compile.
     */
    public ContentLayoutBinding(@NonNull ScrollView scrollView, @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton imageButton, @NonNull Button button, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull LinearLayout linearLayout, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull ScrollView contentScrollView) {
        this.rootScrollView = scrollView;
        this.constraintLayout = constraintLayout;
        this.imageButton = imageButton;
        this.actionButton = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.linearLayout = linearLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.contentScrollView = contentScrollView;
    }

    @NonNull
    public static ContentLayoutBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so a failed check leaves it holding the id of the
        // first missing view; lookups stop at the first null.
        int id = R.id.constraint_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.image_button;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (imageButton != null) {
                id = R.id.action_button;
                Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
                if (actionButton != null) {
                    id = R.id.title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = R.id.subtitle_text;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            id = R.id.linear_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                id = R.id.first_label;
                                TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                if (firstLabel != null) {
                                    id = R.id.second_label;
                                    TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (secondLabel != null) {
                                        id = R.id.third_label;
                                        TextView thirdLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (thirdLabel != null) {
                                            id = R.id.fourth_label;
                                            TextView fourthLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (fourthLabel != null) {
                                                // The root is cast rather than looked up, so a root
                                                // that is not a ScrollView fails with
                                                // ClassCastException instead of the exception below.
                                                ScrollView scrollView = (ScrollView) view;
                                                return new ContentLayoutBinding(scrollView, constraintLayout, imageButton, actionButton, titleText, subtitleText, linearLayout, firstLabel, secondLabel, thirdLabel, fourthLabel, scrollView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the views already found are discarded. For
        // example, if third_label is absent, id holds R.id.third_label and its resource name goes
        // into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is always false here, and the view is added afterwards if requested; passing
        // the parent still lets the inflater build matching layout params. viewGroup must be
        // non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.content_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // If bind throws, a root already added to the parent stays attached.
        return bind(root);
    }

    @NonNull
    public ScrollView getRootScrollView() {
        return this.rootScrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same object as getRootScrollView, typed as View for the ViewBinding contract.
        return this.rootScrollView;
    }
}
