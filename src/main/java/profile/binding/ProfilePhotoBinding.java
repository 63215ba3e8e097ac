/*
 * Gives typed access to the views of the profile photo layout: a MaterialCardView, an EvbeRexView,
 * five image views and three text views. inflate adds the layout's children to a supplied parent
 * and passes that parent to bind, which looks up the ten required children one by one. Instances
 * are built only through bind, so every view field of a returned binding is non-null. When a child
 * is missing, bind throws instead of returning a partial binding.
 */
package profile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import net.jalvivia.android.common.profile.full.header.R;
import net.jalvivia.android.common.profile.full.photo.slider.EvbeRexView;

/**
 * Binds the {@code profile_photo} layout, merged into the profile header view.
 */
public final class ProfilePhotoBinding implements ViewBinding {
    /**
     * Private, unlike the view fields; callers reach it through getRoot.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialCardView photoCard;

    @NonNull
    public final EvbeRexView evbeRex;

    @NonNull
    public final ImageView gradientTopImageView;

    @NonNull
    public final ImageView zoomImageView;

    @NonNull
    public final TextView nicknameTextView;

    @NonNull
    public final ImageView profileFullOnlineImageView;

    @NonNull
    public final ImageView isPremiumImageView;

    @NonNull
    public final ImageView profileFullVerifiedIcon;

    @NonNull
    public final TextView ageCityTextView;

    @NonNull
    public final TextView profileLastConxTextView;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private ProfilePhotoBinding(@NonNull View rootView, @NonNull MaterialCardView photoCard, @NonNull EvbeRexView evbeRex, @NonNull ImageView gradientTopImageView, @NonNull ImageView zoomImageView, @NonNull TextView nicknameTextView, @NonNull ImageView profileFullOnlineImageView, @NonNull ImageView isPremiumImageView, @NonNull ImageView profileFullVerifiedIcon, @NonNull TextView ageCityTextView, @NonNull TextView profileLastConxTextView) {
        this.rootView = rootView;
        this.photoCard = photoCard;
        this.evbeRex = evbeRex;
        this.gradientTopImageView = gradientTopImageView;
        this.zoomImageView = zoomImageView;
        this.nicknameTextView = nicknameTextView;
        this.profileFullOnlineImageView = profileFullOnlineImageView;
        this.isPremiumImageView = isPremiumImageView;
        this.profileFullVerifiedIcon = profileFullVerifiedIcon;
        this.ageCityTextView = ageCityTextView;
        this.profileLastConxTextView = profileLastConxTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation alone does not stop a null at run time; this check gives a clear message
        // before the inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a parent given, the inflated children are added to parent, so parent is both the
        // view bind searches and the binding's root.
        inflater.inflate(R.layout.profile_photo, parent);
        return bind(parent);
    }

    @NonNull
    public static ProfilePhotoBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        // The labeled block lets any failed lookup jump to the error path below with one break,
        // while a complete run returns from inside the block.
        missingId: {
            id = R.id.photoCard;
            // findChildViewById is generic, so the type comes from the variable; a view of another
            // class under this ID fails with ClassCastException at the assignment.
            MaterialCardView photoCard = ViewBindings.findChildViewById(rootView, id);
            if (photoCard == null) {
                break missingId;
            }
            // Lookups run in field order, so when several views are missing only the first in this
            // sequence is reported, photoCard before evbeRex and so on.
            id = R.id.evbeRex;
            EvbeRexView evbeRex = ViewBindings.findChildViewById(rootView, id);
            if (evbeRex == null) {
                break missingId;
            }
            id = R.id.gradientTopImageView;
            ImageView gradientTopImageView = ViewBindings.findChildViewById(rootView, id);
            if (gradientTopImageView == null) {
                break missingId;
            }
            id = R.id.zoomImageView;
            ImageView zoomImageView = ViewBindings.findChildViewById(rootView, id);
            if (zoomImageView == null) {
                break missingId;
            }
            id = R.id.nicknameTextView;
            TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nicknameTextView == null) {
                break missingId;
            }
            id = R.id.profileFullOnlineImageView;
            ImageView profileFullOnlineImageView = ViewBindings.findChildViewById(rootView, id);
            if (profileFullOnlineImageView == null) {
                break missingId;
            }
            id = R.id.isPremiumImageView;
            ImageView isPremiumImageView = ViewBindings.findChildViewById(rootView, id);
            if (isPremiumImageView == null) {
                break missingId;
            }
            id = R.id.profileFullVerifiedIcon;
            ImageView profileFullVerifiedIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileFullVerifiedIcon == null) {
                break missingId;
            }
            id = R.id.ageCityTextView;
            TextView ageCityTextView = ViewBindings.findChildViewById(rootView, id);
            if (ageCityTextView == null) {
                break missingId;
            }
            id = R.id.profileLastConxTextView;
            TextView profileLastConxTextView = ViewBindings.findChildViewById(rootView, id);
            if (profileLastConxTextView == null) {
                break missingId;
            }
            // Reached only after all ten lookups returned non-null views.
            return new ProfilePhotoBinding(rootView, photoCard, evbeRex, gradientTopImageView, zoomImageView, nicknameTextView, profileFullOnlineImageView, isPremiumImageView, profileFullVerifiedIcon, ageCityTextView, profileLastConxTextView);
        }
        // Only a break gets here; id still holds the failing ID, e.g. if zoomImageView alone is
        // absent, id is R.id.zoomImageView and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
