package app.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

/**
 * Binding of layout/audio_prompt_empty (the empty voice prompt of AudioView): its hint and its
 * record button.
 */
public final class AudioPromptBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final View recordButton;

    private AudioPromptBinding(@NonNull View rootView, @NonNull TextView titleTextView, @NonNull View recordButton) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.recordButton = recordButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioPromptBinding bind(@NonNull View rootView) {
        TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.prompt_title_text);
        View recordButton = ViewBindings.findChildViewById(rootView, R.id.prompt_record_button);
        if (titleTextView == null || recordButton == null) {
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
        }
        return new AudioPromptBinding(rootView, titleTextView, recordButton);
    }
}
