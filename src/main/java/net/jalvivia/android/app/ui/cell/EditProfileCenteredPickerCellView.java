/*
 * A text cell that inflates its own picker layout into itself and finds its text view there. Its
 * text color comes from a two-entry ColorStateList built from the style passed to setTextColor.
 */
package net.jalvivia.android.app.ui.cell;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import net.jalvivia.android.ixlenor.legacy.models.IxleNorStyle;
import net.jalvivia.android.ixlenor.legacy.ui.view.cell.IxleNorSimpleTextCellView;
import net.jalvivia.android.user.edit.profile.EditProfileIds;
import net.jalvivia.android.user.edit.profile.EditProfileLayouts;
import net.jalvivia.android.utils.ui.views.roboto.RobotoCheckedTextView;

public class EditProfileCenteredPickerCellView extends IxleNorSimpleTextCellView {
    public EditProfileCenteredPickerCellView(Context context) {
        super(context);
    }

    public EditProfileCenteredPickerCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditProfileCenteredPickerCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public void inflateLayout() {
        // Inflating with this as root attaches the layout's views to the cell, so the findViewById
        // that follows can find the text view.
        getInflater().inflate(EditProfileLayouts.centeredPickerCell, this);
        textView = (RobotoCheckedTextView) findViewById(EditProfileIds.centeredPickerText);
    }

    @Override
    public void setTextColor(IxleNorStyle style) {
        // ColorStateList uses the first entry whose states the view matches. Checked comes first,
        // so a checked and enabled view gets the style color rather than white. An enabled but
        // unchecked view falls to the second entry and gets white.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{android.R.attr.state_enabled} // enabled
        };
        // Colors line up by index with the states: the style's text color resource is resolved for
        // the checked entry, and white is used for the enabled entry.
        int[] colors = new int[]{
                ContextCompat.getColor(getContext(), style.getTextColorRes()),
                Color.WHITE,
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        textView.setTextColor(colorStateList);
    }
}
