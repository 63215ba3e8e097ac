/*
 * Holds typed references to the children of the action_row layout, whose root is a LinearLayout:
 * two buttons, one image and five text views. Both inflate overloads build the view tree and pass
 * it to bind. bind resolves each child by resource ID before it calls the constructor, so a
 * binding that is returned never has a null field. bind can also wrap a view tree that was
 * inflated elsewhere.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import call.activation.ui.R2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    @NonNull
    public final TextView textC;

    @NonNull
    public final TextView textD;

    @NonNull
    public final TextView textE;

    public ActionRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull Button button,
            @NonNull ImageView iconView,
            @NonNull Button secondaryButton,
            @NonNull TextView textA,
            @NonNull TextView textB,
            @NonNull TextView textC,
            @NonNull TextView textD,
            @NonNull TextView textE
    ) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.iconView = iconView;
        this.secondaryButton = secondaryButton;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActionRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Passing parent with attachToRoot false lets the parent supply layout parameters, while
        // the inflater still returns the inflated root rather than the parent. Attaching happens
        // separately below.
        View root = inflater.inflate(R2.Layout2.action_row, parent, false);

        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly. The one-argument overload passes null and false, so it never takes this
        // branch.
        if (attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static ActionRowBinding bind(@NonNull View view) {

        int id;

        // Lookups run in a fixed order and stop at the first absent ID, so the exception names
        // only that first missing view even if several are absent.
        id = R2.Id.button;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button == null)
            throw missing(view, id);

        id = R2.Id.icon;
        ImageView iconView = ViewBindings.findChildViewById(view, id);
        if (iconView == null)
            throw missing(view, id);

        id = R2.Id.secondary_button;
        Button secondaryButton = ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null)
            throw missing(view, id);

        id = R2.Id.text_1;
        TextView textA = ViewBindings.findChildViewById(view, id);
        if (textA == null)
            throw missing(view, id);

        id = R2.Id.text_2;
        TextView textB = ViewBindings.findChildViewById(view, id);
        if (textB == null)
            throw missing(view, id);

        id = R2.Id.text_3;
        TextView textC = ViewBindings.findChildViewById(view, id);
        if (textC == null)
            throw missing(view, id);

        id = R2.Id.text_4;
        TextView textD = ViewBindings.findChildViewById(view, id);
        if (textD == null)
            throw missing(view, id);

        // textE is taken from the subtitle ID, not from a numbered text ID.
        id = R2.Id.subtitle;
        TextView textE = ViewBindings.findChildViewById(view, id);
        if (textE == null)
            throw missing(view, id);

        // The cast runs only after every lookup has succeeded. A root that is not a LinearLayout
        // fails here with ClassCastException rather than the missing-view error.
        return new ActionRowBinding(
                (LinearLayout) view,
                button,
                iconView,
                secondaryButton,
                textA,
                textB,
                textC,
                textD,
                textE
        );
    }

    /**
     * Returns the exception instead of throwing it, so each call site reads throw missing(...).
     * getResourceName turns the integer ID into its full resource name for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
