package discover.lists.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import discover.lists.R;

/**
 * Binds a member card of the horizontal discover list (layout item_discover_member).
 */
public final class MemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView horizontalListUserPictureImageView;
    @NonNull
    public final View horizontalListOnlineDot;
    @NonNull
    public final TextView horizontalListNicknameTextView;
    @NonNull
    public final TextView horizontalListAgeCityTextView;

    private MemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView horizontalListUserPictureImageView,
            @NonNull View horizontalListOnlineDot, @NonNull TextView horizontalListNicknameTextView,
            @NonNull TextView horizontalListAgeCityTextView) {
        this.rootView = rootView;
        this.horizontalListUserPictureImageView = horizontalListUserPictureImageView;
        this.horizontalListOnlineDot = horizontalListOnlineDot;
        this.horizontalListNicknameTextView = horizontalListNicknameTextView;
        this.horizontalListAgeCityTextView = horizontalListAgeCityTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberBinding bind(@NonNull View rootView) {
        int id = R.id.horizontal_list_user_picture_image_view;
        ImageView picture = ViewBindings.findChildViewById(rootView, id);
        if (picture != null) {
            id = R.id.horizontal_list_online_dot;
            View onlineDot = ViewBindings.findChildViewById(rootView, id);
            if (onlineDot != null) {
                id = R.id.horizontal_list_nickname_text_view;
                TextView nickname = ViewBindings.findChildViewById(rootView, id);
                if (nickname != null) {
                    id = R.id.horizontal_list_age_city_text_view;
                    TextView ageCity = ViewBindings.findChildViewById(rootView, id);
                    if (ageCity != null) {
                        return new MemberBinding((LinearLayout) rootView, picture, onlineDot, nickname, ageCity);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
