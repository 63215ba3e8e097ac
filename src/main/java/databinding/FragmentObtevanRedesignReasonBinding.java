package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

/**
 * Binds the {@code fragment_obtevan_redesign_reason} layout: the reasons to cancel the auto-renewal,
 * a submit button and a button that keeps the subscription.
 */
public final class FragmentObtevanRedesignReasonBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RadioGroup radioGroup;

    /** The "don't understand the pass" reason, whose label names the brand. */
    @NonNull
    public final RadioButton radioTwo;

    @NonNull
    public final Button button;

    @NonNull
    public final Button secondButton;

    private FragmentObtevanRedesignReasonBinding(@NonNull ScrollView rootView, @NonNull RadioGroup radioGroup,
            @NonNull RadioButton radioTwo, @NonNull Button button, @NonNull Button secondButton) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.radioTwo = radioTwo;
        this.button = button;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentObtevanRedesignReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_obtevan_redesign_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentObtevanRedesignReasonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) break missingId;
            id = R.id.reason_dont_understand_pass;
            RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioTwo == null) break missingId;
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) break missingId;
            id = R.id.second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) break missingId;
            return new FragmentObtevanRedesignReasonBinding((ScrollView) rootView, radioGroup, radioTwo, button, secondButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
