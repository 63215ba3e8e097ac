/*
 * Walks a view hierarchy depth first, in child index order. Each view group goes to visitGroup
 * before its children, and each leaf view goes to visitView. Children that are not VISIBLE are
 * skipped with their whole subtree, while the root is visited whatever its own visibility.
 */
package app.telemetry;

import android.view.View;
import android.view.ViewGroup;

public final class ViewTreeWalker {
    @androidx.annotation.NonNull
    public final ViewTreeVisitor visitor;

    public interface ViewTreeVisitor {
        void visitGroup(@androidx.annotation.NonNull ViewGroup group);

        void visitView(@androidx.annotation.NonNull View view);
    }

    public ViewTreeWalker(@androidx.annotation.NonNull ViewTreeVisitor visitor) {
        this.visitor = visitor;
    }

    public void walk(@androidx.annotation.NonNull final ViewGroup root) {
        this.visitor.visitGroup(root);
        for (int i = 0, count = root.getChildCount(); i < count; i++) {
            View child = root.getChildAt(i);
            int visibility = child.getVisibility();
            // Both INVISIBLE and GONE fail this test.
            if (visibility != View.VISIBLE) {
                continue;
            }
            if (child instanceof ViewGroup) {
                // Nested groups reach visitGroup through the recursive call and never visitView.
                // The recursion depth equals the depth of nested visible groups.
                walk((ViewGroup) child);
            } else {
                this.visitor.visitView(child);
            }
        }
    }
}
