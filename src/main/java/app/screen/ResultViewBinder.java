/*
 * Supplies a layout id and binds a cell's text. The subtitle is left as it is, and both title
 * paths run the parent's binding first, then set one TextView to a fixed string resource.
 */
package app.screen;

import text.TextResources;
import app.text.TextViewHelper;

import android.view.View;
import android.widget.TextView;

public class ResultViewBinder extends TextViewHelper {

    @Override
    public int getLayoutResId() {
        return TextResources.LayoutIds.layoutE;
    }

    @Override
    public void bindSubtitle(final View itemView, final CharSequence formattedDuration) {
        // Nothing to bind here.
    }

    @Override
    public void bindTitle(final View itemView) {
        super.bindTitle(itemView);

        // findViewById returns null when the layout has no such view, and setText would then
        // throw.
        final TextView durationView = itemView.findViewById(TextResources.ViewIds.viewIdU3);
        durationView.setText(TextResources.StringIds.stringIdJ0);
    }

    @Override
    public void bindTitleFromContext(final View itemView) {
        super.bindTitleFromContext(itemView);

        final TextView durationView = itemView.findViewById(TextResources.ViewIds.viewIdU3);
        durationView.setText(itemView.getContext().getString(TextResources.StringIds.stringIdJ0));
    }
}
