/*
 * Binds the content_bubble layout to typed view references. bind looks up fourteen required
 * children by resource ID under a given view. It passes them, with that view as the root, to the
 * constructor, which only stores them in public final fields. inflate adds the layout to a parent
 * and then calls bind on that parent, so the parent becomes the binding's root. If a child is
 * absent, bind stops at the first missing one and throws a NullPointerException naming its
 * resource.
 */
package app.bubble;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.interactions.bubble.view.R2;

/**
 * A view binding for {@link R2.layout#content_bubble}.
 *
 * @see ViewBinding
 */
public final class ContentBubbleBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    public final View rootView;

    /**
     * Found under R2.id.group. bind checks it first, so when it is absent the error names this ID.
     */
    @NonNull
    public final Group group;

    /**
     * Found under R2.id.divider and typed as a plain View, so any element with that ID satisfies
     * the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * Found under R2.id.content_title, not an ID matching the field name.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final Group group2;

    /**
     * The container.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Found under R2.id.group3, looked up right after the container.
     */
    @NonNull
    public final Group group3;

    /**
     * Found under R2.id.content_text.
     */
    @NonNull
    public final TextView textView;

    /**
     * Found under R2.id.content_subtitle.
     */
    @NonNull
    public final TextView subtitleView;

    /**
     * Found under R2.id.animation. Assigning the generic lookup result to this type inserts a
     * cast, so an element of another type under that ID fails with a ClassCastException rather
     * than the missing-view error.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ShapeableImageView photoView;

    /**
     * Found under R2.id.label, not an ID named after the field.
     */
    @NonNull
    public final TextView nameView;

    /**
     * Found under R2.id.time. It is looked up last, so the error names it only when the other
     * thirteen were all found.
     */
    @NonNull
    public final TextView timeView;

    /**
     * Only stores references. bind passes the found views in this argument order, so reordering
     * the parameters means changing that call too.
     */
    public ContentBubbleBinding(
        @NonNull View rootView,
        @NonNull Group group,
        @NonNull View divider,
        @NonNull TextView titleView,
        @NonNull Group group2,
        @NonNull ConstraintLayout container,
        @NonNull Group group3,
        @NonNull TextView textView,
        @NonNull TextView subtitleView,
        @NonNull LottieAnimationView animationView,
        @NonNull ImageView imageView,
        @NonNull ImageView iconView,
        @NonNull ShapeableImageView photoView,
        @NonNull TextView nameView,
        @NonNull TextView timeView
    ) {
        this.rootView = rootView;
        this.group = group;
        this.divider = divider;
        this.titleView = titleView;
        this.group2 = group2;
        this.container = container;
        this.group3 = group3;
        this.textView = textView;
        this.subtitleView = subtitleView;
        this.animationView = animationView;
        this.imageView = imageView;
        this.iconView = iconView;
        this.photoView = photoView;
        this.nameView = nameView;
        this.timeView = timeView;
    }

    /**
     * Returns the view given to bind; after inflate, that is the parent, not a newly created view.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Walks the children in a fixed order, setting id before each lookup, so a null result falls
     * through the nested ifs with id still holding that ID. For example, if divider is missing, id
     * is R2.id.divider and the message ends with that resource's name.
     */
    @NonNull
    public static ContentBubbleBinding bind(@NonNull View view) {
        int id;
        id = R2.id.group;
        Group group = ViewBindings.findChildViewById(view, id);
        if (group != null) {
            id = R2.id.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = R2.id.content_title;
                TextView titleView = ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    id = R2.id.group2;
                    Group group2 = ViewBindings.findChildViewById(view, id);
                    if (group2 != null) {
                        id = R2.id.container;
                        ConstraintLayout container = ViewBindings.findChildViewById(view, id);
                        if (container != null) {
                            id = R2.id.group3;
                            Group group3 = ViewBindings.findChildViewById(view, id);
                            if (group3 != null) {
                                id = R2.id.content_text;
                                TextView textView = ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R2.id.content_subtitle;
                                    TextView subtitleView = ViewBindings.findChildViewById(view, id);
                                    if (subtitleView != null) {
                                        id = R2.id.animation;
                                        LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
                                        if (animationView != null) {
                                            id = R2.id.image;
                                            ImageView imageView = ViewBindings.findChildViewById(view, id);
                                            if (imageView != null) {
                                                id = R2.id.icon;
                                                ImageView iconView = ViewBindings.findChildViewById(view, id);
                                                if (iconView != null) {
                                                    id = R2.id.photo;
                                                    ShapeableImageView photoView = ViewBindings.findChildViewById(view, id);
                                                    if (photoView != null) {
                                                        id = R2.id.label;
                                                        TextView nameView = ViewBindings.findChildViewById(view, id);
                                                        if (nameView != null) {
                                                            id = R2.id.time;
                                                            TextView timeView = ViewBindings.findChildViewById(view, id);
                                                            if (timeView != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null views; view itself becomes rootView.
                                                                return new ContentBubbleBinding(view, group, divider, titleView, group2, container, group3, textView, subtitleView, animationView, imageView, iconView, photoView, nameView, timeView);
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
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ContentBubbleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit check so a null parent fails with the message "parent" before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null root, this two-argument inflate attaches the inflated views to parent,
        // so bind then searches for the IDs under parent.
        inflater.inflate(R2.layout.content_bubble, parent);
        return bind(parent);
    }
}
