/*
 * A list cell that shows an item's HTML-formatted text, gravity, colour and compound drawables,
 * and renders a null item, such as a picker padding row, as a blank, disabled row. Its checked
 * state is kept in a field and mirrored into the inner checked text view, whose colour list gives
 * checked and pressed rows the item style's colour.
 */
package net.jalvivia.android.ixlenor.legacy.ui.view.cell;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;

import net.jalvivia.android.app.ui.view.cell.CellView;
import net.jalvivia.android.criteria.legacy.CriteriaIds;
import net.jalvivia.android.criteria.legacy.CriteriaLayouts;
import net.jalvivia.android.ixlenor.legacy.models.IxleNorItem;
import net.jalvivia.android.ixlenor.legacy.models.IxleNorStyle;
import net.jalvivia.android.text.TextHelper;

public class IxleNorSimpleTextCellView extends CellView<IxleNorItem> implements Checkable {

    public AppCompatCheckedTextView textView;

    public boolean checked;

    public IxleNorSimpleTextCellView(Context context) {
        this(context, null);
    }

    public IxleNorSimpleTextCellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IxleNorSimpleTextCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void bind(IxleNorItem item) {
        if (item != null) {
            textView.setGravity(item.getTextGravity());

            textView.setText(Html.fromHtml(TextHelper.Companion.formatHtml(item.getText())));

            // Re-enabled because a recycled cell may have been disabled while showing a null item.
            setEnabled(true);

            setTextColor(item.getStyle());

            textView.setCompoundDrawablesWithIntrinsicBounds(item.getDrawableLeft(), item.getDrawableTop(),
                    item.getDrawableRight(), item.getDrawableBottom());
        } else {
            // Null items clear text and drawables; gravity and colour from a previous bind are
            // kept.
            textView.setText("");

            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            setEnabled(false);
        }
    }

    public final void init() {
        // Runs in the constructor because textView stays null until inflation and the other
        // methods use it.
        inflateLayout();
    }

    public void inflateLayout() {
        getInflater().inflate(CriteriaLayouts.profile_capture_simple_text_cell, this);

        textView = (AppCompatCheckedTextView) findViewById(CriteriaIds.cell_text);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Keeps the field and the text view in step so isChecked matches the drawn state.
        textView.setChecked(checked);
    }

    public void setTextColor(IxleNorStyle style) {
        // States are matched in order and the first match wins, so a checked or pressed row takes
        // the style colour though it is also enabled, and other enabled rows are white.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_enabled}
        };

        final int[] color = new int[]{
                ContextCompat.getColor(getContext(), style.getColorRes()),
                ContextCompat.getColor(getContext(), style.getColorRes()),
                Color.WHITE
        };

        final ColorStateList colorList = new ColorStateList(states, color);

        textView.setTextColor(colorList);
    }

    @Override
    public void toggle() {
        // Both flips happen together; flipping only one would make isChecked disagree with the
        // drawn state.
        checked = !checked;
        textView.toggle();
    }
}
