package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.jalvivia.android.loading.layout.ButtonLoadingLayout;

/**
 * Binds the {@code solra_nex} layout of the care flow's dialog: the close button and the flipper
 * whose pages (reasons, details, thanks/block, blocked, success) each have their own binding.
 */
public final class SolraNexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final ReasonsList reasonsList;

    @NonNull
    public final Edit edit;

    @NonNull
    public final Block block;

    @NonNull
    public final Blocked blocked;

    @NonNull
    public final Success success;

    private SolraNexBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.closeButton = find(rootView, R.id.close_button);
        this.flipper = find(rootView, R.id.flipper);
        this.reasonsList = new ReasonsList(find(rootView, R.id.reasons_list));
        this.edit = new Edit(find(rootView, R.id.edit));
        this.block = new Block(find(rootView, R.id.block));
        this.blocked = new Blocked(find(rootView, R.id.blocked));
        this.success = new Success(find(rootView, R.id.success));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolraNexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.solra_nex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolraNexBinding bind(@NonNull View rootView) {
        return new SolraNexBinding((LinearLayout) rootView);
    }

    /** The view with this id under root; a missing view throws, naming its id. */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** The first page: the reasons to choose from. */
    public static final class ReasonsList {
        @NonNull public final LinearLayout root;
        @NonNull public final TextView title;
        @NonNull public final TextView subtitle;
        @NonNull public final RadioGroup reasonGroup;
        @NonNull public final RadioButton behaviourOutside;
        @NonNull public final LinearLayout signalContainer;
        @NonNull public final Button reportIllegalButton;
        @NonNull public final Button validateButton;

        ReasonsList(@NonNull LinearLayout root) {
            this.root = root;
            title = find(root, R.id.reasons_title);
            subtitle = find(root, R.id.reasons_subtitle);
            reasonGroup = find(root, R.id.reason_group);
            behaviourOutside = find(root, R.id.p_radio_behaviour_outside);
            signalContainer = find(root, R.id.signal_container);
            reportIllegalButton = find(root, R.id.report_illegal_button);
            validateButton = find(root, R.id.validate_button);
        }
    }

    /** The second page: the member's own words about the report. */
    public static final class Edit {
        @NonNull public final LinearLayout root;
        @NonNull public final TextView detailsHint;
        @NonNull public final EditText reportContentEdit;
        @NonNull public final LinearLayout warningLayout;
        @NonNull public final LinearLayout errorLayout;
        @NonNull public final ButtonLoadingLayout sendLoading;
        @NonNull public final MaterialButton sendButton;

        Edit(@NonNull LinearLayout root) {
            this.root = root;
            detailsHint = find(root, R.id.details_hint);
            reportContentEdit = find(root, R.id.report_content_edit);
            warningLayout = find(root, R.id.warning_layout);
            errorLayout = find(root, R.id.error_layout);
            sendLoading = find(root, R.id.send_loading);
            sendButton = find(root, R.id.send_button);
        }
    }

    /** The thanks page, which offers to block the member. */
    public static final class Block {
        @NonNull public final LinearLayout root;
        @NonNull public final TextView warningBlockText;
        @NonNull public final ImageView warningBlockIcon;
        @NonNull public final ButtonLoadingLayout blockLoading;
        @NonNull public final MaterialButton blockedThanksButton;
        @NonNull public final Button blockCloseButton;
        @NonNull public final TextView safetyTipsLink;

        Block(@NonNull LinearLayout root) {
            this.root = root;
            warningBlockText = find(root, R.id.warning_block_text);
            warningBlockIcon = find(root, R.id.warning_block_icon);
            blockLoading = find(root, R.id.block_loading);
            blockedThanksButton = find(root, R.id.blocked_thanks_button);
            blockCloseButton = find(root, R.id.block_close_button);
            safetyTipsLink = find(root, R.id.safety_tips_link);
        }
    }

    /** The page shown once the member is blocked. */
    public static final class Blocked {
        @NonNull public final LinearLayout root;
        @NonNull public final TextView blockedText;
        @NonNull public final Button okButton;

        Blocked(@NonNull LinearLayout root) {
            this.root = root;
            blockedText = find(root, R.id.blocked_text);
            okButton = find(root, R.id.ok_button);
        }
    }

    /** The page shown once the report is done. */
    public static final class Success {
        @NonNull public final LinearLayout root;
        @NonNull public final TextView title;
        @NonNull public final TextView description;
        @NonNull public final Button closeButton;

        Success(@NonNull LinearLayout root) {
            this.root = root;
            title = find(root, R.id.success_title);
            description = find(root, R.id.success_description);
            closeButton = find(root, R.id.success_close_button);
        }
    }
}
