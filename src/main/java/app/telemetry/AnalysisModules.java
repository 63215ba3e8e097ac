/*
 * Holds two values set once at class load: a shared Logger and a one-element list naming a module
 * class.
 */
package app.telemetry;

import androidx.annotation.NonNull;

import java.util.List;
import logging.Logger;

public final class AnalysisModules {
    @NonNull
    public static final Logger moduleRegistry;
    public static final List<String> moduleNames;

    static {
        moduleRegistry = new Logger();
        moduleNames = ListUtils.singletonList("com.solraren.android.ErrorAnalysisModule");
    }
}
