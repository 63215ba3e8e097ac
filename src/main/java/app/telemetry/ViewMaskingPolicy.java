/*
 * Decides whether a view should be masked, using class rules that start with EditText and WebView,
 * both masked. A view matches each rule whose class it is an instance of, so subclasses match too.
 * A matching rule with masked false never unmasks a view that another matching rule masks.
 */
package app.telemetry;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import app.util2.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewMaskingPolicy {
    @NotNull
    public final List<MaskingRule> maskingRules;
    @NotNull
    public final PreferencesStore preferencesStore;
    @NotNull
    public final WeakHashMap viewRegistry = new WeakHashMap();

    /**
     * Equality and hash use only the view class, so two rules for one class with different flags
     * are equal.
     */
    public static final class MaskingRule {
        public final boolean masked;
        @NotNull
        public final Class<?> viewClass;

        public MaskingRule() {
            // Always throws NullPointerException; a rule needs a class and a flag.
            throw null;
        }

        public MaskingRule(@NotNull Class<?> clazz, boolean masked) {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            this.viewClass = clazz;
            this.masked = masked;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || !Intrinsics.areEqual(MaskingRule.class, obj.getClass())) {
                return false;
            }
            return Intrinsics.areEqual(this.viewClass, ((MaskingRule) obj).viewClass);
        }

        @Override
        public final int hashCode() {
            return this.viewClass.hashCode();
        }
    }

    // Without a rule for the view's type the given default applies; otherwise
    // the view is sensitive when any matching rule masks it.
    public final boolean isSensitiveView(View view, boolean defaultSensitive) {
        boolean anyMasked;
        List<MaskingRule> list = this.maskingRules;
        ArrayList arrayList = new ArrayList();
        for (MaskingRule rule : list) {
            // isInstance matches subclasses as well, so an AppCompatEditText matches the EditText
            // rule.
            if (rule.viewClass.isInstance(view)) {
                arrayList.add(rule);
            }
        }
        // Example: a plain TextView matches neither default rule, so defaultSensitive is returned
        // unchanged.
        if (arrayList.isEmpty()) {
            return defaultSensitive;
        }
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (true) {
                if (it.hasNext()) {
                    // Stops at the first rule that masks; the remaining rules are not checked.
                    if (((MaskingRule) it.next()).masked) {
                        anyMasked = true;
                        break;
                    }
                } else {
                    anyMasked = false;
                    break;
                }
            }
            if (anyMasked) {
                return true;
            }
        }
        // Reached when every matching rule has masked false, which wins over defaultSensitive even
        // when it is true.
        return false;
    }

    public ViewMaskingPolicy(@NotNull PreferencesStore preferencesStore) {
        Intrinsics.checkNotNullParameter(preferencesStore, "preferencesStore");
        this.preferencesStore = preferencesStore;
        // By default EditText and WebView views, including their subclasses, are masked.
        this.maskingRules = kotlin.collections.CollectionsKt.mutableListOf(new MaskingRule[]{new MaskingRule(EditText.class, true), new MaskingRule(WebView.class, true)});
    }
}
