/*
 * Binds the text-validation layout, whose root is itself a RegformTextValidationLayout and which
 * has no child views to look up. bind casts the root and stores it twice, once as the root and
 * once as the validation layout, so both fields refer to one object.
 */
package regform.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.reg.form.FormResources;
import net.jalvivia.android.reg.form.screen.RegformTextValidationLayout;

/**
 * <p>
 *   {@code fragment_text_validation} 레이아웃을 위한 ViewBinding.
 * </p>
 */
public final class TextValidationBinding implements ViewBinding {
    
    @NonNull
    public final RegformTextValidationLayout rootLayout;

    /**
     * Same object as rootLayout, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final RegformTextValidationLayout textValidationLayout;

    public TextValidationBinding(
        @NonNull RegformTextValidationLayout rootLayout,
        @NonNull RegformTextValidationLayout textValidationLayout
    ) {
        this.rootLayout = rootLayout;
        this.textValidationLayout = textValidationLayout;
    }

    @NonNull
    public RegformTextValidationLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TextValidationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextValidationBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent
    ) {
        // Attach false keeps the returned view as this layout's root. A true attachToParent needs
        // a non-null parent for the manual addView.
        View root = inflater.inflate(FormResources.LayoutResources.fragment_text_validation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextValidationBinding bind(@NonNull View rootView) {
        // Explicit check for callers that ignore the NonNull annotation. It throws before the cast
        // runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is any type other than
        // RegformTextValidationLayout. No missing-id message is produced, since nothing is looked
        // up by id.
        RegformTextValidationLayout layout = (RegformTextValidationLayout) rootView;
        // 루트 뷰 자체가 텍스트 검증 레이아웃이다.
        return new TextValidationBinding(
            layout,
            layout
        );
    }

}
