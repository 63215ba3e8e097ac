/*
 * Builds and shows a message dialog whose title, icons, image, up to three text lines, primary
 * button label and colours all come from fragment arguments. Builder keeps optional values in
 * nullable fields, and create instantiates a concrete subclass by reflection, copying only the
 * values that were set into a Bundle under the ARG_ keys. onViewCreated reads the same keys back,
 * fills each view only when its key is present, then sizes the card and wires the close, primary
 * and tertiary buttons. Subclasses supply the two perform actions; the final on-actions run them
 * and then dismiss, and onDismiss can press back on the activity.
 */
package popup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.fragment.ViewBindingFragment;
import app.fragment.util.FragmentUtils;
import app.fragment.util.ViewHelper;
import app.ui.cards.CardItemBinding;
import design.R;
import formatting.LabelsFormatter;

/**
 * Subclasses must keep an accessible no-argument constructor, because Builder.create builds them
 * with Class.newInstance rather than calling a constructor directly.
 */
public abstract class BaseMessageDialog extends ViewBindingFragment<CardItemBinding> {
    /**
     * Bundle keys written by Builder.create and read back in onViewCreated; a key missing from the
     * Bundle leaves its view in the layout's default state.
     */
    public static final String ARG_TOP_ICON_ID = "TOP_ICON_ID";
    public static final String ARG_MID_ICON_ID = "MID_ICON_ID";
    public static final String ARG_TITLE_ID = "TITLE_ID";
    public static final String ARG_TITLE_STRING = "TITLE_STRING";
    public static final String ARG_TITLE_COLOR_ID = "TITLE_COLOR_ID";
    public static final String ARG_IMAGE_ID = "IMAGE_ID";
    public static final String ARG_TEXT_COLOR_ID = "TEXT_COLOR_ID";
    public static final String ARG_TEXT_ID = "TEXT_ID";
    public static final String ARG_TEXT_SECOND_ID = "TEXT_SECOND_ID";
    public static final String ARG_TEXT_THIRD_ID = "TEXT_THIRD_ID";
    public static final String ARG_BUTTON_ID = "BUTTON_ID";
    public static final String ARG_BUTTON_DRAWABLE_ID = "BUTTON_DRAWABLE_ID";
    public static final String ARG_TEXT_STRING = "TEXT_STRING";
    public static final String ARG_TEXT_SECOND_STRING = "TEXT_SECOND_STRING";
    public static final String ARG_TEXT_SECOND_COLOR_ID = "TEXT_SECOND_COLOR_ID";
    public static final String ARG_TEXT_THIRD_STRING = "TEXT_THIRD_STRING";
    public static final String ARG_TEXT_THIRD_COLOR_ID = "TEXT_THIRD_COLOR_ID";
    public static final String ARG_DISMISS_ON_BACK_PRESS = "DISMISS_CALL_ACTIVITY_ON_BACK_PRESS";
    /**
     * Fallback passed to the int argument lookups for ids, so a result equal to it means the item
     * was not set; a resource id of -1 given to the Builder would therefore be treated as absent.
     * Colour lookups use 0 instead, which is never a valid Android resource id.
     */
    public static final int NO_VALUE = -1;
    /**
     * Scales the content height on short screens.
     */
    public static final float HEIGHT_RATIO = 0.75f;
    /**
     * Overwritten in onViewCreated from ARG_DISMISS_ON_BACK_PRESS, with its current value as the
     * fallback, and checked in onDismiss; a dismissal before the view is created sees the field's
     * own value.
     */
    public boolean dismissActivityOnBackPress = false;

    /** Creates a dialog builder with arguments and ability to create dialog instances. */
    public static class Builder {
        /**
         * Boxed types so null marks an unset value; create writes only non-null fields, which lets
         * onViewCreated tell an unset item apart from any real id or a false flag.
         */
        public Integer topIconId;
        public Integer midIconId;
        public Integer buttonId;
        public Integer buttonDrawableId;
        public Integer titleId;
        public String titleString;
        public Integer titleColorId;
        public Integer textId;
        public String textString;
        public Integer textColorId;
        public Integer textSecondId;
        public String textSecondString;
        public Integer textSecondColorId;
        public Integer textThirdId;
        public String textThirdString;
        public Integer textThirdColorId;
        public Integer imageId;
        public Boolean dismissOnBackPress;

        /** Sets the top illustration for the dialog. */
        public Builder setTopIcon(@DrawableRes int iconDrawableId) {
            topIconId = iconDrawableId;
            return this;
        }

        /** Sets the dialog image. */
        public Builder setImage(@DrawableRes int imageDrawableId) {
            imageId = imageDrawableId;
            return this;
        }

        /** Sets the icon for the dialog message. */
        public Builder setMidIcon(@DrawableRes int iconDrawableId) {
            midIconId = iconDrawableId;
            return this;
        }

        /** Sets title string resource id for the dialog. */
        public Builder setTitle(@StringRes int titleStringId) {
            titleId = titleStringId;
            return this;
        }

        /** Sets title string for the dialog. */
        public Builder setTitleString(String title) {
            titleString = title;
            return this;
        }

        /** Sets title color resource id for the dialog. */
        public Builder setTitleColor(@ColorRes int titleColorResId) {
            titleColorId = titleColorResId;
            return this;
        }

        /** Sets text string resource id for the dialog. */
        public Builder setText(@StringRes int textStringId) {
            textId = textStringId;
            return this;
        }

        /** Sets text string for the dialog. */
        public Builder setTextString(String text) {
            textString = text;
            return this;
        }

        /** Sets text color resource id for the dialog. */
        public Builder setTextColor(@ColorRes int colorId) {
            textColorId = colorId;
            return this;
        }

        /**
         * Setting both the resource and the string for this line is allowed; onViewCreated applies
         * the resource first and the string second, so the string is what shows.
         */
        public Builder setTextSecond(@StringRes int textSecondId) {
            this.textSecondId = textSecondId;
            return this;
        }

        public Builder setTextSecondString(String textSecond) {
            this.textSecondString = textSecond;
            return this;
        }

        /** Sets text color resource id for the dialog. */
        public Builder setTextSecondColor(@ColorRes int colorId) {
            this.textSecondColorId = colorId;
            return this;
        }

        /**
         * Same rule as the second line: a string set with setTextThirdString replaces the resource
         * text in the view.
         */
        public Builder setTextThird(@StringRes int textThirdId) {
            this.textThirdId = textThirdId;
            return this;
        }

        public Builder setTextThirdString(String textThird) {
            this.textThirdString = textThird;
            return this;
        }

        /** Sets text color resource id for the dialog. */
        public Builder setTextThirdColor(@ColorRes int colorId) {
            this.textThirdColorId = colorId;
            return this;
        }

        /** Sets button string resource id for the dialog. */
        public Builder setButtonText(@StringRes int buttonStringId) {
            buttonId = buttonStringId;
            return this;
        }

        /** Sets button color resource id for the dialog. */
        public Builder setButtonColor(@ColorRes int colorId) {
            // The id is applied as a colour state list tint on the primary button.
            buttonDrawableId = colorId;
            return this;
        }

        /** Sets whether dismissing the dialog also presses back on its activity. */
        public Builder setDismissOnBackPress(boolean dismiss) {
            dismissOnBackPress = dismiss;
            return this;
        }

        /** Creates a dialog of the given type carrying the builder's arguments. */
        public <T extends BaseMessageDialog> BaseMessageDialog create(Class<T> dialogType) {
            // Stays null if reflective construction throws; the Bundle is still built but never
            // attached, and null is returned to the caller.
            T messageDialog = null;
            try {
                // newInstance needs an accessible no-argument constructor; an abstract or
                // inaccessible type ends in one of the catch blocks below.
                messageDialog = dialogType.newInstance();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            Bundle bundle = new Bundle();
            // Each value is copied only when set, so the Bundle holds exactly the keys the caller
            // chose; a builder with only setTitle and setButtonText yields a Bundle of two ints,
            // and every other view keeps its default.
            if (topIconId != null) {
                bundle.putInt(BaseMessageDialog.ARG_TOP_ICON_ID, topIconId);
            }
            if (midIconId != null) {
                bundle.putInt(BaseMessageDialog.ARG_MID_ICON_ID, midIconId);
            }
            if (titleId != null) {
                bundle.putInt(BaseMessageDialog.ARG_TITLE_ID, titleId);
            }
            if (titleString != null) {
                bundle.putString(BaseMessageDialog.ARG_TITLE_STRING, titleString);
            }
            if (titleColorId != null) {
                bundle.putInt(BaseMessageDialog.ARG_TITLE_COLOR_ID, titleColorId);
            }
            if (imageId != null) {
                bundle.putInt(BaseMessageDialog.ARG_IMAGE_ID, imageId);
            }
            if (textId != null) {
                bundle.putInt(BaseMessageDialog.ARG_TEXT_ID, textId);
            }
            if (textString != null) {
                bundle.putString(BaseMessageDialog.ARG_TEXT_STRING, textString);
            }
            if (textColorId != null) {
                bundle.putInt(BaseMessageDialog.ARG_TEXT_COLOR_ID, textColorId);
            }
            if (textSecondId != null) {
                bundle.putInt(BaseMessageDialog.ARG_TEXT_SECOND_ID, textSecondId);
            }
            if (textSecondString != null) {
                bundle.putString(BaseMessageDialog.ARG_TEXT_SECOND_STRING, textSecondString);
            }
            if (textSecondColorId != null) {
                bundle.putInt(BaseMessageDialog.ARG_TEXT_SECOND_COLOR_ID, textSecondColorId);
            }
            if (textThirdId != null) {
                bundle.putInt(BaseMessageDialog.ARG_TEXT_THIRD_ID, textThirdId);
            }
            if (textThirdString != null) {
                bundle.putString(BaseMessageDialog.ARG_TEXT_THIRD_STRING, textThirdString);
            }
            if (textThirdColorId != null) {
                bundle.putInt(BaseMessageDialog.ARG_TEXT_THIRD_COLOR_ID, textThirdColorId);
            }
            if (buttonId != null) {
                bundle.putInt(BaseMessageDialog.ARG_BUTTON_ID, buttonId);
            }
            if (buttonDrawableId != null) {
                bundle.putInt(BaseMessageDialog.ARG_BUTTON_DRAWABLE_ID, buttonDrawableId);
            }
            // Copied only when set, so a builder that never called setDismissOnBackPress leaves
            // the dialog's dismissActivityOnBackPress at its field value.
            if (dismissOnBackPress != null) {
                bundle.putBoolean(BaseMessageDialog.ARG_DISMISS_ON_BACK_PRESS, dismissOnBackPress);
            }
            if (messageDialog != null) {
                messageDialog.setArguments(bundle);
            }
            return messageDialog;
        }
    }

    /**
     * Passes the binding's inflate factory to ViewBindingFragment; every getBinding() call below
     * relies on it producing a CardItemBinding.
     */
    public BaseMessageDialog() {
        super(CardItemBinding::inflate);
    }

    /** Starts the action defined when pressing the primary button of this dialog. */
    public abstract void performPrimaryAction();

    /** Starts the action defined when pressing the tertiary button of this dialog. */
    public abstract void performTertiaryAction();

    /** Starts the primary action and then dismisses itself. */
    public final void onPrimaryAction() {
        // The subclass action runs before dismiss, so it can still use the fragment and its views;
        // dismiss then leads to onDismiss and, if requested, the activity back press.
        performPrimaryAction();
        dismiss();
    }

    /** Starts the tertiary action and then dismisses itself. */
    public final void onTertiaryAction() {
        performTertiaryAction();
        dismiss();
    }

    /** Dismisses this dialog when pressing the close button. */
    private void handleCloseClick(View view) {
        // Closing runs neither subclass action; only the dismissal and its optional back press
        // happen.
        dismiss();
    }

    /** Handles pressing the primary button of this dialog. */
    private void handlePrimaryClick(View view) {
        onPrimaryAction();
    }

    /** Handles pressing the tertiary button of this dialog. */
    private void handleTertiaryClick(View view) {
        onTertiaryAction();
    }

    /** Creates the dialog without a title and with a transparent background. */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature must run before the window's content is set, which is why it happens
            // here as the dialog is created and not in onViewCreated or onResume.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background means only the inflated layout's own backgrounds
            // show, with no platform dialog frame around them.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    /** Presses back on the activity after dismissal if requested. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // getActivity can be null once the fragment is detached, in which case the back press is
        // skipped.
        if (dismissActivityOnBackPress) {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    /** Called when the Fragment is visible to the user. */
    @Override
    public void onResume() {
        // Making the window fill the screen hands all sizing to the layout: onViewCreated caps
        // dialogLayout's width and contentLayout's height inside this full-screen window.
        final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    /** Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final LabelsFormatter labelsFormatter = new LabelsFormatter(getContext());

        // Views are filled in a fixed order: title, icons, image, three text lines, button, then
        // sizing and click listeners, and several later steps overwrite earlier ones.
        Bundle extras = getArguments();
        dismissActivityOnBackPress =
                FragmentUtils.getBooleanOrDefault(extras, ARG_DISMISS_ON_BACK_PRESS, dismissActivityOnBackPress);

        // A title id is applied first and a title string next, so the string wins when both are
        // present; titles are set as given, while the text lines go through LabelsFormatter.
        final int titleStringId = FragmentUtils.getIntOrDefault(extras, ARG_TITLE_ID, NO_VALUE);
        if (titleStringId != NO_VALUE) {
            getBinding().title.setText(titleStringId);
            getBinding().title.setVisibility(View.VISIBLE);
        }
        final String title = FragmentUtils.getStringOrDefault(extras, ARG_TITLE_STRING, null);
        if (title != null) {
            getBinding().title.setText(title);
            getBinding().title.setVisibility(View.VISIBLE);
        }
        // 0 is the fallback because no Android resource has id 0, so any colour resource that was
        // set passes this check.
        final int titleColorResId = FragmentUtils.getIntOrDefault(extras, ARG_TITLE_COLOR_ID, 0);
        if (titleColorResId != 0) {
            getBinding().title.setTextColor(ContextCompat.getColor(requireContext(), titleColorResId));
        }

        // Only a title resource id moves the top icon into midIcon; a title given only as a string
        // leaves it in topIcon.
        final int topIconId = FragmentUtils.getIntOrDefault(extras, ARG_TOP_ICON_ID, NO_VALUE);
        if (topIconId != NO_VALUE) {
            // Without a title resource the icon takes the top slot, otherwise the middle one
            if (titleStringId == NO_VALUE) {
                getBinding().topIcon.setImageResource(topIconId);
                getBinding().topIcon.setVisibility(View.VISIBLE);
            } else {
                getBinding().midIcon.setImageResource(topIconId);
                getBinding().midIcon.setVisibility(View.VISIBLE);
            }
        }

        // Applied after the top icon, so when a title id has moved the top icon into midIcon, a
        // mid icon set here replaces it.
        final int iconId = FragmentUtils.getIntOrDefault(extras, ARG_MID_ICON_ID, NO_VALUE);
        if (iconId != NO_VALUE) {
            getBinding().midIcon.setImageResource(iconId);
            getBinding().midIcon.setVisibility(View.VISIBLE);
        }

        // Only the image resource is set; its visibility is left as the layout defines it.
        final int imageId = FragmentUtils.getIntOrDefault(extras, ARG_IMAGE_ID, NO_VALUE);
        if (imageId != NO_VALUE) {
            getBinding().image.setImageResource(imageId);
        }

        // Each text line follows the title's order of resource, then string, then colour, and both
        // text forms pass through LabelsFormatter before they are shown.
        final int textStringId = FragmentUtils.getIntOrDefault(extras, ARG_TEXT_ID, NO_VALUE);
        if (textStringId != NO_VALUE) {
            getBinding().text.setText(labelsFormatter.formatResource(textStringId));
            getBinding().text.setVisibility(View.VISIBLE);
        }
        final String text = FragmentUtils.getStringOrDefault(extras, ARG_TEXT_STRING, null);
        if (text != null) {
            getBinding().text.setText(labelsFormatter.formatString(text));
            getBinding().text.setVisibility(View.VISIBLE);
        }
        final int textColorResId = FragmentUtils.getIntOrDefault(extras, ARG_TEXT_COLOR_ID, 0);
        if (textColorResId != 0) {
            getBinding().text.setTextColor(ContextCompat.getColor(requireContext(), textColorResId));
        }

        // Second line, with the same resource-then-string override and 0-means-unset colour rule
        // as the first.
        final int textSecondStringId = FragmentUtils.getIntOrDefault(extras, ARG_TEXT_SECOND_ID, NO_VALUE);
        if (textSecondStringId != NO_VALUE) {
            getBinding().textSecond.setText(labelsFormatter.formatResource(textSecondStringId));
            getBinding().textSecond.setVisibility(View.VISIBLE);
        }
        final String textSecond = FragmentUtils.getStringOrDefault(extras, ARG_TEXT_SECOND_STRING, null);
        if (textSecond != null) {
            getBinding().textSecond.setText(labelsFormatter.formatString(textSecond));
            getBinding().textSecond.setVisibility(View.VISIBLE);
        }
        final int textSecondColorResId = FragmentUtils.getIntOrDefault(extras, ARG_TEXT_SECOND_COLOR_ID, 0);
        if (textSecondColorResId != 0) {
            getBinding().textSecond.setTextColor(ContextCompat.getColor(requireContext(), textSecondColorResId));
        }

        // Third line, handled exactly like the second.
        final int textThirdStringId = FragmentUtils.getIntOrDefault(extras, ARG_TEXT_THIRD_ID, NO_VALUE);
        if (textThirdStringId != NO_VALUE) {
            getBinding().textThird.setText(labelsFormatter.formatResource(textThirdStringId));
            getBinding().textThird.setVisibility(View.VISIBLE);
        }
        final String textThird = FragmentUtils.getStringOrDefault(extras, ARG_TEXT_THIRD_STRING, null);
        if (textThird != null) {
            getBinding().textThird.setText(labelsFormatter.formatString(textThird));
            getBinding().textThird.setVisibility(View.VISIBLE);
        }
        final int textThirdColorResId = FragmentUtils.getIntOrDefault(extras, ARG_TEXT_THIRD_COLOR_ID, 0);
        if (textThirdColorResId != 0) {
            getBinding().textThird.setTextColor(ContextCompat.getColor(requireContext(), textThirdColorResId));
        }

        // Without a button label the primary button is removed from the layout; a tint set below
        // is still applied to it.
        final int buttonStringId = FragmentUtils.getIntOrDefault(extras, ARG_BUTTON_ID, NO_VALUE);
        if (buttonStringId != NO_VALUE) {
            getBinding().primaryButton.setText(buttonStringId);
        } else {
            getBinding().primaryButton.setVisibility(View.GONE);
        }

        // Builder.setButtonColor stores a colour resource under this key, and it goes straight to
        // setButtonTint; this lookup falls back to NO_VALUE, unlike the text colours, which fall
        // back to 0.
        final int buttonColorResId = FragmentUtils.getIntOrDefault(extras, ARG_BUTTON_DRAWABLE_ID, NO_VALUE);
        if (buttonColorResId != NO_VALUE) {
            setButtonTint(buttonColorResId);
        }

        // Limit the dialog width on wide screens and the content height on short screens
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getBinding().dialogLayout.getLayoutParams();
        // Both casts require the views' parents to be FrameLayouts; any other parent type throws a
        // ClassCastException here.
        FrameLayout.LayoutParams innerParams = (FrameLayout.LayoutParams) getBinding().contentLayout.getLayoutParams();
        final int h = ViewHelper.getScreenHeight(getContext());
        final int w = ViewHelper.getScreenWidth(getContext());
        int buttonWidth = getResources().getDimensionPixelSize(R.dimen.dialog_width);
        // Width is capped at the dialog_width dimension only when the screen is wider: a 1080 px
        // screen with a 900 px dimension gives a 900 px card, while a 720 px screen keeps the
        // layout's own width.
        if (w > buttonWidth) {
            params.width = buttonWidth;
        }
        int dimensionHeight = (int) getResources().getDimension(R.dimen.bottom_sheet_peek_height);
        // Height is scaled only on screens shorter than bottom_sheet_peek_height: with a 600 px
        // screen and an 800 px dimension the content becomes (int)(600 × 0.75) = 450 px, while
        // taller screens keep the layout height.
        if (h < dimensionHeight) {
            innerParams.height = (int) (h * HEIGHT_RATIO);
        }
        // The changed params are set back on the views so the new sizes take effect.
        getBinding().contentLayout.setLayoutParams(innerParams);
        getBinding().dialogLayout.setLayoutParams(params);

        // Listeners are attached last, after every view is configured; the tertiary button gets
        // one even though nothing here changes its label or visibility.
        getBinding().primaryButton.setOnClickListener(this::handlePrimaryClick);
        getBinding().closeButton.setOnClickListener(this::handleCloseClick);
        getBinding().tertiaryButton.setOnClickListener(this::handleTertiaryClick);
    }

    /** Sets the tint color of the primary dialog button. */
    public void setButtonTint(@ColorRes int colorResId) {
        // The colour state list is resolved with the button's own context; the call needs the
        // binding, so it works only while the view exists.
        getBinding().primaryButton.setBackgroundTintList(
                ContextCompat.getColorStateList(getBinding().primaryButton.getContext(), colorResId));
    }
}
