/*
 * Holds typed references to the views of the consent_settings layout: eleven child views under a
 * ConstraintLayout root, including two switches, a nested section layout and a link TextView.
 * inflate builds the tree and passes it to bind. bind looks up each child id in turn and either
 * builds the binding or throws a NullPointerException naming the first missing id. All fields are
 * final and set once by the constructor, so a binding always reflects the views found at bind
 * time.
 */
package app.ui.binding21;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import settings.R;

public final class ConsentSettingsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SwitchMaterial primarySwitch;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Found by id like the others; sectionTitle and sectionDescription are searched from the root,
     * not from inside this layout.
     */
    @NonNull
    public final ConstraintLayout sectionLayout;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final TextView sectionDescription;

    /**
     * Bound to R.id.title, not to title_text, which fills titleText; description and
     * descriptionText are split the same way.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final SwitchMaterial secondarySwitch;

    /**
     * Takes views in field order, and bind passes them by position. Two swapped TextView arguments
     * would still compile but wire the wrong views.
     */
    public ConsentSettingsBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull TextView titleText,
                                  @NonNull SwitchMaterial primarySwitch,
                                  @NonNull TextView descriptionText,
                                  @NonNull TextView subtitleText,
                                  @NonNull ConstraintLayout sectionLayout,
                                  @NonNull TextView sectionTitle,
                                  @NonNull TextView sectionDescription,
                                  @NonNull TextView title,
                                  @NonNull TextView description,
                                  @NonNull TextView linkText,
                                  @NonNull SwitchMaterial secondarySwitch) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.primarySwitch = primarySwitch;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.sectionLayout = sectionLayout;
        this.sectionTitle = sectionTitle;
        this.sectionDescription = sectionDescription;
        this.title = title;
        this.description = description;
        this.linkText = linkText;
        this.secondarySwitch = secondarySwitch;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns the same object as getRoot, typed as ConstraintLayout.
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConsentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsentSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. With attachToParent
        // true, the parent must be non-null for the addView below.
        View view = inflater.inflate(R.layout.consent_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ConsentSettingsBinding bind(@NonNull View view) {
        View child;
        // The lookups run in constructor order, and id is updated before each one so the thrown
        // message names the view that was missing.
        int id = R.id.title_text;
        // The first missing child view leaves the loop with id set to it
        do {
        // Each lookup is a separate search from the root. The order here affects only which
        // missing id is reported, not which views are found.
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        TextView titleText = (TextView) child;

        id = R.id.primary_switch;
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        // A child found under this id that is not a SwitchMaterial fails the cast with
        // ClassCastException instead of the missing-view message.
        SwitchMaterial primarySwitch = (SwitchMaterial) child;

        id = R.id.description_text;
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        TextView descriptionText = (TextView) child;

        id = R.id.subtitle_text;
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        TextView subtitleText = (TextView) child;

        id = R.id.section_layout;
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        ConstraintLayout sectionLayout = (ConstraintLayout) child;

        id = R.id.section_title;
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        TextView sectionTitle = (TextView) child;

        id = R.id.section_description;
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        TextView sectionDescription = (TextView) child;

        // title and description are the same ids the consent item layout uses for its own title
        // and description.
        id = R.id.title;
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        TextView title = (TextView) child;

        id = R.id.description;
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        TextView description = (TextView) child;

        id = R.id.link_text;
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        TextView linkText = (TextView) child;

        id = R.id.secondary_switch;
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        SwitchMaterial secondarySwitch = (SwitchMaterial) child;

        // The cast requires the root view to be a ConstraintLayout.
        return new ConsentSettingsBinding((ConstraintLayout) view, titleText, primarySwitch,
                descriptionText, subtitleText, sectionLayout, sectionTitle, sectionDescription, title,
                description, linkText, secondarySwitch);
        } while (false);

        // Only a break reaches here, so id names the first child that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
