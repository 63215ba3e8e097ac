/*
 * Stores feature flags from a JSON config as booleans in the "cs_feature_flags" preferences file
 * and reads them back as flag values. saveFlags writes through a single editor and applies it
 * once. isEnabled treats a missing or non-boolean entry as off, createFlag pairs a key with that
 * result, and createEmpty supplies a NoneOption.
 */
package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;

import com.solraren.android.internal.features.config.models.JsonConfig;

import java.util.List;

import logging.Logger;

public final class FeatureFlagStore extends PreferencesStore implements FeatureFlagSource {
    public final Logger logger = new Logger(FeatureFlagStore.class.getCanonicalName());

    public FeatureFlagStore(@androidx.annotation.NonNull Context context) {
        super(context, "cs_feature_flags");
    }

    public final void saveFlags(@androidx.annotation.NonNull List<JsonConfig.FeatureFlag> list) {
        FeatureFlagWriter consumerWriteFlags = new FeatureFlagWriter(list);
        SharedPreferences.Editor editorEdit = this.prefs.edit();
        // Every put goes through this one editor, so the single apply call saves them as one
        // batch; apply returns before the data reaches disk.
        consumerWriteFlags.accept(editorEdit);
        editorEdit.apply();
    }

    public final boolean isEnabled(@androidx.annotation.NonNull String str) {
        // Reading through getAll lets the raw value be type-checked here, whereas getBoolean would
        // throw for a non-boolean entry.
        Object obj = this.prefs.getAll().get(str);
        if (obj != null) {
            try {
                return (Boolean) obj;
            } catch (ClassCastException e) {
                // A key stored as, for example, the string "true" ends up here and reads as false.
                this.logger.w(e, "Only boolean values should be stored in this file, The value of %s key is not boolean", str);
                return false;
            }
        }
        return false;
    }

    @Override
    @androidx.annotation.NonNull
    public final KeyedValue createEmpty() {
        return new NoneOption();
    }

    @Override
    public final KeyedValue createFlag(@androidx.annotation.NonNull String str) {
        return new BooleanFlag(str, isEnabled(str));
    }

    public static void writeFlags(List list, SharedPreferences.Editor editor) {
        for (JsonConfig.FeatureFlag flag : (List<JsonConfig.FeatureFlag>) list) {
            // Each flag is written under its name, so when two flags share a name the later one's
            // value is kept.
            editor.putBoolean(flag.name, flag.enabled);
        }
    }
}
