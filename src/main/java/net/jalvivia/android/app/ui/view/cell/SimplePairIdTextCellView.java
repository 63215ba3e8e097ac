/*
 * A checkable cell that shows a PairId's value in a RobotoCheckedTextView. Every constructor
 * chains to the three-argument one, which inflates the layout and sets textView before any bind
 * call. bind shows a formatted value, applies colors through updateTextColor and enables the cell;
 * with no value it clears the text and disables the cell. setChecked and toggle change both the
 * checked field and the text view's checked state, and the view's state selects the color.
 */
package net.jalvivia.android.app.ui.view.cell;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.core.content.ContextCompat;

import net.jalvivia.android.api.xl.models.apixl.common.PairId;
import net.jalvivia.android.criteria.legacy.CriteriaColors;
import net.jalvivia.android.criteria.legacy.CriteriaIds;
import net.jalvivia.android.criteria.legacy.CriteriaLayouts;
import net.jalvivia.android.text.TextHelper;
import net.jalvivia.android.utils.ui.views.roboto.RobotoCheckedTextView;

public class SimplePairIdTextCellView extends CellView<PairId> implements Checkable {

    public RobotoCheckedTextView textView;
    public boolean checked;

    public SimplePairIdTextCellView(Context context) {
        this(context, null);
    }

    public SimplePairIdTextCellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePairIdTextCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    @Override
    public void bind(PairId item) {
        // A null item and an item with a null value both take the else branch: empty text and a
        // disabled cell.
        String value = null;

        if (item != null) {
            value = item.getValue();
        }

        if (value != null) {
            textView.setText(TextHelper.INSTANCE.format(value));
            updateTextColor();
            setEnabled(true);
        } else {
            textView.setText("");
            setEnabled(false);
        }
    }

    public ColorStateList createColorStateList(int selectedColorId, int unselectedColorId) {
        // Entries are matched in order, so checked and pressed both give the first color, and an
        // enabled cell in neither state gets the second. Despite their names, both parameters are
        // color ints; callers pass ContextCompat.getColor results.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{android.R.attr.state_enabled} // idle
        };
        int[] colors = new int[]{
                selectedColorId,
                selectedColorId,
                unselectedColorId
        };

        return new ColorStateList(states, colors);
    }

    /**
     * The constructor calls this method, and textView is null until it has run. Being final, a
     * subclass cannot change which layout or view it sets up.
     */
    public final void inflateLayout() {
        getInflater().inflate(CriteriaLayouts.simpleTextCell, this);
        textView = (RobotoCheckedTextView) findViewById(CriteriaIds.simpleTextCellText);
    }

    public void updateTextColor() {
        textView.setTextColor(createColorStateList(ContextCompat.getColor(getContext(), CriteriaColors.checkedText), ContextCompat.getColor(getContext(), CriteriaColors.defaultText)));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        textView.setChecked(checked);
    }

    @Override
    public void toggle() {
        // The field and the text view are each flipped on their own, so they stay equal only if
        // they were equal before this call.
        this.checked = !checked;
        textView.toggle();
    }
}
