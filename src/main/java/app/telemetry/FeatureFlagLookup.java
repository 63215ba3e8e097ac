/*
 * Decides whether a named feature flag is on for a project configuration, packaged as a
 * two-argument Kotlin function object. It scans the configuration's flag list for the first entry
 * whose name equals the given name, and returns null when there is none, so "absent" stays
 * distinct from false. A found flag yields true only when the fixed version string compares at or
 * above the flag's minimum version and the flag's enabled bit is set.
 */
package app.telemetry;

import com.solraren.android.internal.features.config.models.JsonConfig;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FeatureFlagLookup extends Lambda implements Function2<JsonConfig.ProjectConfiguration, String, Boolean> {

    @NotNull
    public final ChoiceFooterWideBinding component;

    public FeatureFlagLookup(@NotNull ChoiceFooterWideBinding component) {
        // The argument 2 declares the function's arity to the Lambda base class.
        super(2);
        this.component = component;
    }

    public final Boolean isFlagEnabled(@NotNull JsonConfig.ProjectConfiguration configuration, @NotNull String name) {
        Intrinsics.checkNotNullParameter(configuration, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        Iterator<JsonConfig.FeatureFlag> iterator = configuration.featureFlags.iterator();

        Object element;
        // Linear search that stops at the first equal name; later flags with the same name are
        // ignored, and an empty list ends with element null.
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            element = iterator.next();
        } while (!Intrinsics.areEqual(((JsonConfig.FeatureFlag) element).name, name));

        JsonConfig.FeatureFlag featureFlag = (JsonConfig.FeatureFlag) element;
        Boolean result = null;
        if (featureFlag != null) {
            ApplicationInfo buildInformation = this.component.deviceInfo.buildInformation;
            Intrinsics.checkNotNullExpressionValue(buildInformation, "deviceInfo.buildInformation");
            Intrinsics.checkNotNullParameter(featureFlag, "featureFlag");
            Intrinsics.checkNotNullParameter(buildInformation, "buildInformation");
            SemanticVersion minVersion = new SemanticVersion(featureFlag.minVersion);
            // Enabled only when this SDK version reaches the flag's minimum version.
            result = new SemanticVersion("4.21.0").compareTo(minVersion) >= 0 && featureFlag.enabled;
        }

        return result;
    }

    @Override
    public Boolean invoke(JsonConfig.ProjectConfiguration p1, String p2) {
        // Function2 entry point; it forwards both arguments unchanged.
        return this.isFlagEnabled(p1, p2);
    }
}
