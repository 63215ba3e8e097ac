package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds fragment_bottom_sheet_dialog_prompt_mnm, the sheet where one prompt answer is written: the
 * progress image and its title, the prompt's title (label), the answer's field, the error text and
 * the submit button.
 */
public final class FragmentBottomSheetDialogPromptMnmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputEditText promptEdit;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final Button button;

    private FragmentBottomSheetDialogPromptMnmBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull TextView title, @NonNull TextView label, @NonNull TextInputLayout inputLayout,
            @NonNull TextInputEditText promptEdit, @NonNull TextView errorText, @NonNull Button button) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.label = label;
        this.inputLayout = inputLayout;
        this.promptEdit = promptEdit;
        this.errorText = errorText;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheetDialogPromptMnmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_dialog_prompt_mnm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetDialogPromptMnmBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.prompt_edit;
            TextInputEditText promptEdit = ViewBindings.findChildViewById(rootView, id);
            if (promptEdit == null) {
                break missingId;
            }
            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            return new FragmentBottomSheetDialogPromptMnmBinding((LinearLayout) rootView, image, title, label, inputLayout,
                    promptEdit, errorText, button);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
