package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import databinding.MemberContentBinding;
import databinding.MemberDisabledBinding;
import databinding.MemberErrorBinding;
import databinding.R;

/**
 * Binds the {@code fragment_member} layout: a member's profile with its loading, error and disabled views.
 */
public final class FragmentMemberBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewFlipper flipperRoot;

    @NonNull
    public final MemberContentBinding memberContent;

    @NonNull
    public final MemberErrorBinding spacer;

    @NonNull
    public final MemberDisabledBinding title;

    private FragmentMemberBinding(@NonNull FrameLayout rootView, @NonNull ViewFlipper flipperRoot, @NonNull MemberContentBinding memberContent, @NonNull MemberErrorBinding spacer, @NonNull MemberDisabledBinding title) {
        this.rootView = rootView;
        this.flipperRoot = flipperRoot;
        this.memberContent = memberContent;
        this.spacer = spacer;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.flipperRoot;
            ViewFlipper flipperRoot = ViewBindings.findChildViewById(rootView, id);
            if (flipperRoot == null) {
                break missingId;
            }
            id = R.id.memberContent;
            View memberContentRoot = ViewBindings.findChildViewById(rootView, id);
            if (memberContentRoot == null) {
                break missingId;
            }
            MemberContentBinding memberContent = MemberContentBinding.bind(memberContentRoot);
            id = R.id.spacer;
            View spacerRoot = ViewBindings.findChildViewById(rootView, id);
            if (spacerRoot == null) {
                break missingId;
            }
            MemberErrorBinding spacer = MemberErrorBinding.bind(spacerRoot);
            id = R.id.title;
            View titleRoot = ViewBindings.findChildViewById(rootView, id);
            if (titleRoot == null) {
                break missingId;
            }
            MemberDisabledBinding title = MemberDisabledBinding.bind(titleRoot);
            return new FragmentMemberBinding((FrameLayout) rootView, flipperRoot, memberContent, spacer, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
