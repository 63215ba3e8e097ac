/*
 * Holds typed references to the views of the banner_flipper layout, whose root is a ViewFlipper.
 * Callers get an instance in one of two ways. inflate builds the tree from R.layout.banner_flipper
 * and hands it to bind, or callers call bind directly on a tree they already have. bind looks up
 * fourteen descendants by ID in a fixed order. It either returns a binding with every field set or
 * throws naming the first ID it could not find. The flipperFlat field is not looked up; it is the
 * root itself.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.design.BannerView;

import res.R;

/**
 * Every field is final and set once by the constructor. The class has no method that changes,
 * detaches or replaces the views it references.
 */
public final class BannerFlipperBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The inflated root, typed as ViewFlipper; bind passes this same object to flipperFlat as
     * well.
     */
    @NonNull
    public final ViewFlipper rootView;

    @NonNull
    public final TextView banner1Title;

    @NonNull
    public final ImageView banner1Icon;

    @NonNull
    public final TextView banner2Title;

    @NonNull
    public final ImageView banner2Icon;

    @NonNull
    public final TextView banner3Title;

    @NonNull
    public final ImageView banner3Icon;

    /**
     * Found under R.id.flipper_horizontal and cast to TextView; a view of any other type under
     * that ID makes bind throw ClassCastException.
     */
    @NonNull
    public final TextView flipperHorizontal;

    @NonNull
    public final BannerView bannerErreur;

    @NonNull
    public final MaterialCardView cardViewErreur14;

    @NonNull
    public final MaterialCardView cardViewErreur15;

    @NonNull
    public final MaterialCardView cardViewErreur16;

    @NonNull
    public final TextView messageBasdepage;

    @NonNull
    public final ImageView savedSearchNew;

    @NonNull
    public final TextView savedSearchNewText;

    /**
     * Not a child lookup: bind sets it to the root, so for a binding made by bind, flipperFlat and
     * rootView are the same object.
     */
    @NonNull
    public final ViewFlipper flipperFlat;

    public BannerFlipperBinding(
        @NonNull ViewFlipper rootView,
        @NonNull TextView banner1Title,
        @NonNull ImageView banner1Icon,
        @NonNull TextView banner2Title,
        @NonNull ImageView banner2Icon,
        @NonNull TextView banner3Title,
        @NonNull ImageView banner3Icon,
        @NonNull TextView flipperHorizontal,
        @NonNull BannerView bannerErreur,
        @NonNull MaterialCardView cardViewErreur14,
        @NonNull MaterialCardView cardViewErreur15,
        @NonNull MaterialCardView cardViewErreur16,
        @NonNull TextView messageBasdepage,
        @NonNull ImageView savedSearchNew,
        @NonNull TextView savedSearchNewText,
        @NonNull ViewFlipper flipperFlat
    ) {
        this.rootView = rootView;
        this.banner1Title = banner1Title;
        this.banner1Icon = banner1Icon;
        this.banner2Title = banner2Title;
        this.banner2Icon = banner2Icon;
        this.banner3Title = banner3Title;
        this.banner3Icon = banner3Icon;
        this.flipperHorizontal = flipperHorizontal;
        this.bannerErreur = bannerErreur;
        this.cardViewErreur14 = cardViewErreur14;
        this.cardViewErreur15 = cardViewErreur15;
        this.cardViewErreur16 = cardViewErreur16;
        this.messageBasdepage = messageBasdepage;
        this.savedSearchNew = savedSearchNew;
        this.savedSearchNewText = savedSearchNewText;
        this.flipperFlat = flipperFlat;
    }

    /**
     * Same object as getRoot returns, but typed as ViewFlipper so callers can use flipper methods
     * without casting.
     */
    @NonNull
    public ViewFlipper getTypedRoot() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent-derived layout params and stays detached until the
     * caller adds it somewhere.
     */
    @NonNull
    public static BannerFlipperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerFlipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout root rather than the
        // parent, which bind needs. A non-null parent still supplies layout params.
        int layoutResId = R.layout.banner_flipper;
        View rootView = inflater.inflate(layoutResId, parent, false);
        // parent is dereferenced without a check, so it must be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static BannerFlipperBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. When a lookup returns null, id still names that view
        // for the message built after the labelled block.
        int id;
        // Each failed check leaves this block by a break, skipping the return; only the path where
        // all fourteen lookups succeed returns.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first null, so when several views are
            // absent only the earliest is reported. For example, with banner2_icon and
            // message_basdepage both missing, the message names banner2_icon.
            id = R.id.banner1_title;
            // findChildViewById searches the root's descendants and returns null when no view has
            // the ID. The cast throws ClassCastException if the view found has a different type.
            TextView banner1Title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (banner1Title != null) {
                id = R.id.banner1_icon;
                ImageView banner1Icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (banner1Icon != null) {
                    id = R.id.banner2_title;
                    TextView banner2Title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (banner2Title != null) {
                        id = R.id.banner2_icon;
                        ImageView banner2Icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (banner2Icon != null) {
                            id = R.id.banner3_title;
                            TextView banner3Title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (banner3Title != null) {
                                id = R.id.banner3_icon;
                                ImageView banner3Icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (banner3Icon != null) {
                                    id = R.id.flipper_horizontal;
                                    TextView flipperHorizontal = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (flipperHorizontal != null) {
                                        id = R.id.banner_erreur;
                                        BannerView bannerErreur = (BannerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (bannerErreur != null) {
                                            id = R.id.card_view_erreur14;
                                            MaterialCardView cardViewErreur14 = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (cardViewErreur14 != null) {
                                                id = R.id.card_view_erreur15;
                                                MaterialCardView cardViewErreur15 = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (cardViewErreur15 != null) {
                                                    id = R.id.card_view_erreur16;
                                                    MaterialCardView cardViewErreur16 = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (cardViewErreur16 != null) {
                                                        id = R.id.message_basdepage;
                                                        TextView messageBasdepage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (messageBasdepage != null) {
                                                            id = R.id.saved_search_new;
                                                            ImageView savedSearchNew = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (savedSearchNew != null) {
                                                                id = R.id.saved_search_new_text;
                                                                TextView savedSearchNewText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (savedSearchNewText != null) {
                                                                    // The root is cast rather than looked up, so a root
                                                                    // that is not a ViewFlipper fails here with
                                                                    // ClassCastException instead of the missing-view
                                                                    // message.
                                                                    ViewFlipper flipperFlat = (ViewFlipper) rootView;
                                                                    return new BannerFlipperBinding((ViewFlipper) rootView, banner1Title,
                                                                            banner1Icon, banner2Title, banner2Icon, banner3Title,
                                                                            banner3Icon, flipperHorizontal, bannerErreur,
                                                                            cardViewErreur14, cardViewErreur15, cardViewErreur16,
                                                                            messageBasdepage, savedSearchNew, savedSearchNewText,
                                                                            flipperFlat);
                                                                }
                                                            }
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the integer ID into its full package:type/entry name, such as one
        // ending in id/banner3_icon, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, and no partially filled binding is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
