/*
 * A pair-id text cell that replaces the parent's unchecked color with white. It keeps the
 * checked-text color for the checked and pressed states. The parent's bind calls updateTextColor
 * whenever the item has a value.
 */
package net.jalvivia.android.app.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import net.jalvivia.android.app.ui.view.cell.SimplePairIdTextCellView;
import net.jalvivia.android.user.edit.profile.EditProfileColors;

public class EditProfileSimpleTextCellView extends SimplePairIdTextCellView {
    public EditProfileSimpleTextCellView(Context context) {
        super(context);
    }

    public EditProfileSimpleTextCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditProfileSimpleTextCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void updateTextColor() {
        // The first argument is a resolved color int used for checked and pressed, and Color.WHITE
        // is used for the enabled state.
        textView.setTextColor(createColorStateList(ContextCompat.getColor(getContext(), EditProfileColors.checkedText), Color.WHITE));
    }

}
