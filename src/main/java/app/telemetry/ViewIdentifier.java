/*
 * Identifies a view by an id name and a selector path, exposed as the bridge key path. The path
 * comes from one static ViewSelectorBuilder shared by every instance.
 */
package app.telemetry;

import android.view.View;
import android.view.ViewParent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewIdentifier implements BridgeKeyProvider {
	
	@NotNull
	public static final ViewSelectorBuilder pathGenerator =
            new ViewSelectorBuilder(
                    new CompositeViewFilter()
        );

	@Nullable
	public final String viewId;

	@NotNull
	public final String viewPath;

	public ViewIdentifier(@NotNull final View view) {
        final int viewIdRaw = view.getId();
        final String unknown = "null";
        // When the view has its own id the fallback passed is the text "null"; the parent lookup
        // passes a real null, and gives null when the parent is not a View.
        this.viewId =
                viewIdRaw != View.NO_ID ?
                        ViewResourceNames.resolveViewName(view, unknown) :
                        parentIdentifier(view.getParent());
        final String generatePath = pathGenerator.getViewPath(view);
        viewPath = generatePath;
    }
	
	@NotNull
	@Override
	public String getPath() {
		return viewPath;
	}
	
	@Nullable
	public String getViewId() {
		return viewId;
	}

	public static String parentIdentifier(final ViewParent parent) {
	    final View parentView = parent instanceof View ? (View)parent : null;
	    return parentView != null ? ViewResourceNames.resolveViewName(parentView, null) : null;
    }
}
