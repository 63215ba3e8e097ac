package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.material.card.MaterialCardView;

import l0.o0_2;
import l0.q0_2;

import net.jalvivia.android.design.BannerView;

import res.R;

/**
 * Binding for the banner flipper layout; the root is the ViewFlipper itself, so getRoot and
 * getTypedRoot return the same view.
 */
public final class BannerFlipperBinding implements lb.b_2 {

    @o0_2
    public final ViewFlipper rootView;

    @o0_2
    public final TextView banner1Title;

    @o0_2
    public final ImageView banner1Icon;

    @o0_2
    public final TextView banner2Title;

    @o0_2
    public final ImageView banner2Icon;

    @o0_2
    public final TextView banner3Title;

    @o0_2
    public final ImageView banner3Icon;

    @o0_2
    public final TextView flipperHorizontal;

    @o0_2
    public final BannerView bannerErreur;

    @o0_2
    public final MaterialCardView cardViewErreur14;

    @o0_2
    public final MaterialCardView cardViewErreur15;

    @o0_2
    public final MaterialCardView cardViewErreur16;

    @o0_2
    public final TextView messageBasdepage;

    @o0_2
    public final ImageView savedSearchNew;

    @o0_2
    public final TextView savedSearchNewText;

    @o0_2
    public final ViewFlipper flipperFlat;

    public BannerFlipperBinding(
        @o0_2 ViewFlipper rootView,
        @o0_2 TextView banner1Title,
        @o0_2 ImageView banner1Icon,
        @o0_2 TextView banner2Title,
        @o0_2 ImageView banner2Icon,
        @o0_2 TextView banner3Title,
        @o0_2 ImageView banner3Icon,
        @o0_2 TextView flipperHorizontal,
        @o0_2 BannerView bannerErreur,
        @o0_2 MaterialCardView cardViewErreur14,
        @o0_2 MaterialCardView cardViewErreur15,
        @o0_2 MaterialCardView cardViewErreur16,
        @o0_2 TextView messageBasdepage,
        @o0_2 ImageView savedSearchNew,
        @o0_2 TextView savedSearchNewText,
        @o0_2 ViewFlipper flipperFlat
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

    @o0_2
    public ViewFlipper getTypedRoot() {
        return rootView;
    }

    @Override
    @o0_2
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching; the caller adds the root view itself.
     */
    @o0_2
    public static BannerFlipperBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static BannerFlipperBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        int layoutResId = R.layout.banner_flipper;
        // The parent is passed only so that the root's layout params are resolved against it;
        // attaching is done separately below.
        View rootView = inflater.inflate(layoutResId, parent, false);
        // When attachToParent is true, parent must not be null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @o0_2
    public static BannerFlipperBinding bind(@o0_2 View rootView) {
        int id;
        // Views are looked up in a fixed order, and id always holds the id of the last lookup, so
        // the exception names the first view that is missing.
        missingId:
        {
            id = R.id.banner1_title;
            TextView banner1Title = (TextView) lb.c_2.a(rootView, id);
            if (banner1Title != null) {
                id = R.id.banner1_icon;
                ImageView banner1Icon = (ImageView) lb.c_2.a(rootView, id);
                if (banner1Icon != null) {
                    id = R.id.banner2_title;
                    TextView banner2Title = (TextView) lb.c_2.a(rootView, id);
                    if (banner2Title != null) {
                        id = R.id.banner2_icon;
                        ImageView banner2Icon = (ImageView) lb.c_2.a(rootView, id);
                        if (banner2Icon != null) {
                            id = R.id.banner3_title;
                            TextView banner3Title = (TextView) lb.c_2.a(rootView, id);
                            if (banner3Title != null) {
                                id = R.id.banner3_icon;
                                ImageView banner3Icon = (ImageView) lb.c_2.a(rootView, id);
                                if (banner3Icon != null) {
                                    id = R.id.flipper_horizontal;
                                    TextView flipperHorizontal = (TextView) lb.c_2.a(rootView, id);
                                    if (flipperHorizontal != null) {
                                        id = R.id.banner_erreur;
                                        BannerView bannerErreur = (BannerView) lb.c_2.a(rootView, id);
                                        if (bannerErreur != null) {
                                            id = R.id.card_view_erreur14;
                                            MaterialCardView cardViewErreur14 = (MaterialCardView) lb.c_2.a(rootView, id);
                                            if (cardViewErreur14 != null) {
                                                id = R.id.card_view_erreur15;
                                                MaterialCardView cardViewErreur15 = (MaterialCardView) lb.c_2.a(rootView, id);
                                                if (cardViewErreur15 != null) {
                                                    id = R.id.card_view_erreur16;
                                                    MaterialCardView cardViewErreur16 = (MaterialCardView) lb.c_2.a(rootView, id);
                                                    if (cardViewErreur16 != null) {
                                                        id = R.id.message_basdepage;
                                                        TextView messageBasdepage = (TextView) lb.c_2.a(rootView, id);
                                                        if (messageBasdepage != null) {
                                                            id = R.id.saved_search_new;
                                                            ImageView savedSearchNew = (ImageView) lb.c_2.a(rootView, id);
                                                            if (savedSearchNew != null) {
                                                                id = R.id.saved_search_new_text;
                                                                TextView savedSearchNewText = (TextView) lb.c_2.a(rootView, id);
                                                                if (savedSearchNewText != null) {
                                                                    // flipperFlat is not looked up by id; it is the root
                                                                    // view cast to ViewFlipper, so rootView and
                                                                    // flipperFlat are the same object.
                                                                    ViewFlipper flipperFlat = (ViewFlipper) rootView;
                                                                    // This binding is returned only if all thirteen
                                                                    // child lookups found a view; any null goes to the
                                                                    // missing-view exception instead.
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
        // Turns the numeric id into its resource name so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
