/*
 * Visits views during a ViewTreeWalker pass. When a view's fully qualified class name contains the
 * filter text, it opens a new BridgeSession on that view in the owning BridgeEventProcessor.
 */
package app.telemetry;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class ClassNameViewFinder implements ViewTreeWalker.ViewTreeVisitor {
    public final BridgeEventProcessor owner;
    public final String classNameFilter;

    public ClassNameViewFinder(BridgeEventProcessor owner, String classNameFilter) {
        this.owner = owner;
        this.classNameFilter = classNameFilter;
    }

    @Override
    public void visitView(@NonNull View view) {
        // This is a substring match, and a later matching view replaces the session set by an
        // earlier one.
        if (view.getClass().getName().contains(this.classNameFilter)) {
            this.owner.session = new BridgeSession(view);
        }
    }

    @Override
    public void visitViewGroup(@NonNull ViewGroup viewGroup) {
        // A group is tested only by its own class name; its children are not visited from here.
        visitView(viewGroup);
    }
}
