/*
 * Picks either the god-mode or the production project configuration from a parsed root config and
 * logs which one was taken.
 */
package app.telemetry;

import com.solraren.android.internal.features.config.models.JsonConfig;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import org.jetbrains.annotations.NotNull;

public final class ProjectConfigChooser {
    @NotNull
    public final Logger logger = new Logger("ConfigurationProjectChooser");

    @NotNull
    public final JsonConfig.ProjectConfiguration selectProjectConfiguration(@NotNull JsonConfig.RootConfig rootConfig, boolean godMode) {
        Intrinsics.checkNotNullParameter(rootConfig, "rootConfig");
        JsonConfig.ProjectConfiguration projectConfiguration;
        // The log line is written before the field is read, so it appears even if
        // projectConfigurations turns out to be null and the read throws.
        if (godMode) {
            this.logger.log("God mode configuration being used");
            projectConfiguration = rootConfig.projectConfigurations.godMode;
        } else {
            this.logger.log("Production project configuration being used");
            projectConfiguration = rootConfig.projectConfigurations.production;
        }
        return projectConfiguration;
    }
}
