/*
 * Binds the profile_header layout: a ConstraintLayout root, eight directly held child views, and
 * five nested bindings built from subtrees of the same hierarchy. inflate creates the tree and
 * passes its root to bind, which first resolves the direct children by id and then, for each
 * nested part, finds its root view and delegates to that part's own bind. The first id that cannot
 * be found stops the process and is reported in a NullPointerException; a nested bind can also
 * fail with its own exception. All fields are final and non-null once construction succeeds.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.jalvivia.android.rounded.avatar.RoundedAvatarLayout;
import resources.R;

public final class ProfileHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ViewFlipper flipper;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RoundedAvatarLayout avatarLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final ImageView badgeImage;
    /**
     * Nested bindings wrap views found inside this hierarchy, so their views belong to
     * rootLayout's tree and are not inflated separately.
     */
    @NonNull
    public final AvatarImageBinding avatarImageBinding;
    @NonNull
    public final PhotoImageBinding photoImageBinding;
    @NonNull
    public final TitleBinding titleBinding;
    @NonNull
    public final BadgeImageBinding badgeImageBinding;
    @NonNull
    public final SubtitleBinding subtitleBinding;

    public ProfileHeaderBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView backgroundImage,
            @NonNull Barrier barrier,
            @NonNull ViewFlipper flipper,
            @NonNull ImageView avatarImage,
            @NonNull RoundedAvatarLayout avatarLayout,
            @NonNull TextView nameText,
            @NonNull TextView ageText,
            @NonNull ImageView badgeImage,
            @NonNull AvatarImageBinding avatarImageBinding,
            @NonNull PhotoImageBinding photoImageBinding,
            @NonNull TitleBinding titleBinding,
            @NonNull BadgeImageBinding badgeImageBinding,
            @NonNull SubtitleBinding subtitleBinding) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.barrier = barrier;
        this.flipper = flipper;
        this.avatarImage = avatarImage;
        this.avatarLayout = avatarLayout;
        this.nameText = nameText;
        this.ageText = ageText;
        this.badgeImage = badgeImage;
        this.avatarImageBinding = avatarImageBinding;
        this.photoImageBinding = photoImageBinding;
        this.titleBinding = titleBinding;
        this.badgeImageBinding = badgeImageBinding;
        this.subtitleBinding = subtitleBinding;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the root is attached by addView below, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, including the nested ones, so after a break it names
        // the first view that was not found; e.g. if flipper is missing, background_image and
        // barrier succeed and the message reports flipper.
        int id;
        missingId: {
            id = R.id.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.flipper;
            ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.avatar_layout;
            RoundedAvatarLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.age_text;
            TextView ageText = ViewBindings.findChildViewById(rootView, id);
            if (ageText == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // The view found here becomes the root of an AvatarImageBinding; that bind casts it to
            // ImageView, so a view of another type fails with ClassCastException instead of the
            // missing-id message.
            id = R.id.avatar_include;
            View avatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageView == null) {
                break missingId;
            }
            AvatarImageBinding avatarImageBinding = AvatarImageBinding.bind(avatarImageView);

            id = R.id.photo_include;
            View photoImageView = ViewBindings.findChildViewById(rootView, id);
            if (photoImageView == null) {
                break missingId;
            }
            PhotoImageBinding photoImageBinding = PhotoImageBinding.bind(photoImageView);

            id = R.id.title_include;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // TitleBinding.bind searches inside the found view for label_text and throws its own
            // missing-id error if it is absent, before the remaining lookups here run.
            TitleBinding titleBinding = TitleBinding.bind(titleView);

            id = R.id.badge_include;
            View badgeImageView = ViewBindings.findChildViewById(rootView, id);
            if (badgeImageView == null) {
                break missingId;
            }
            BadgeImageBinding badgeImageBinding = BadgeImageBinding.bind(badgeImageView);

            id = R.id.subtitle_include;
            View subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            // SubtitleBinding also looks up label_text, but only within the subtitle subtree, so
            // the same id resolves to a different view than the title's.
            SubtitleBinding subtitleBinding = SubtitleBinding.bind(subtitleView);

            // Reached only when all eight direct lookups and all five nested binds succeeded; the
            // root cast requires a ConstraintLayout at the top.
            return new ProfileHeaderBinding((ConstraintLayout) rootView, backgroundImage, barrier, flipper, avatarImage, avatarLayout, nameText, ageText, badgeImage, avatarImageBinding, photoImageBinding, titleBinding, badgeImageBinding, subtitleBinding);
        }
        // The failing numeric id is converted to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
