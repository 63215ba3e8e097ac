/*
 * Collects fixed app and device facts into a JSON object. start reads the app id, name, version
 * and build version, the OS, model and manufacturer, the three SDK levels, and the bucket from the
 * optional config, then stores AppInfo's JSON in the json field. toJson returns whatever that
 * field holds. flush and stop do nothing, so the data stays until start runs again.
 */
package app.telemetry;

import com.solraren.android.internal.features.config.models.JsonConfig;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import logging.Logger;

public final class StaticInsightAgent implements MetricsExporter {

    @NotNull
    public final Logger logger = new Logger("StaticInsightAgent");
    @NotNull
    public final DisplayInfoProvider deviceInfo;
    @Nullable
    public final JsonConfig.RootConfig config;
    @NotNull
    public JSONObject json = new JSONObject();

    public StaticInsightAgent(@NotNull DisplayInfoProvider deviceInfo, @Nullable JsonConfig.RootConfig config) {
        super();
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        this.deviceInfo = deviceInfo;
        this.config = config;
    }

    @NotNull
    @Override
    public final JSONObject toJson() {
        return this.json;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void start() {
        try {
            int bucket;
            // The field is reset first, so if building the JSON fails, toJson returns an empty
            // object rather than the result of an earlier start.
            this.json = new JSONObject();
            String appId = this.deviceInfo.buildInformation.appId();
            String appName = this.deviceInfo.buildInformation.appName();
            String appVersion = this.deviceInfo.buildInformation.appVersion();
            long appBuildVersion = this.deviceInfo.buildInformation.appBuildVersion();
            String osVersion = this.deviceInfo.getDeviceOs();
            // If these values are null, the Kotlin checks throw NullPointerException, which the
            // JSONException handler below does not catch.
            Intrinsics.checkNotNullExpressionValue(
                    osVersion,
                    "deviceInfo.deviceOs");
            String deviceModel = this.deviceInfo.deviceModel;
            Intrinsics.checkNotNullExpressionValue(
                    deviceModel,
                    "deviceInfo.deviceModel");
            String deviceManufacturer = this.deviceInfo.deviceManufacturer;
            Intrinsics.checkNotNullExpressionValue(
                    deviceManufacturer,
                    "deviceInfo.deviceManufacturer");
            int minSdkVersion = this.deviceInfo.buildInformation.minSdkVersion();
            int targetSdkVersion = this.deviceInfo.buildInformation.targetSdkVersion();
            int compileSdkVersion = this.deviceInfo.buildInformation.compileSdkVersion();
            // The bucket is -1 when the config, its projectConfigurations or their projectConfig
            // is null. For example, constructing with a null config always gives -1.
            JsonConfig.RootConfig rootConfig = this.config;
            if (rootConfig != null && rootConfig.projectConfigurations != null
                    && rootConfig.projectConfigurations.projectConfig != null) {
                bucket = rootConfig.projectConfigurations.projectConfig.bucket;
            }
            else {
                bucket = -1;
            }

            this.json = new AppInfo(
                    appId,
                    appName,
                    appVersion,
                    appBuildVersion,
                    osVersion,
                    deviceModel,
                    deviceManufacturer,
                    minSdkVersion,
                    targetSdkVersion,
                    compileSdkVersion,
                    bucket).toJson();
        }
        catch (JSONException exception) {
            Logger logger = this.logger;
            // Logs only the exception's cause, which prints as "null" when there is none; json
            // stays the empty object set above.
            logger.error("Failed to create json object: " + exception.getCause());
        }
    }

    @Override
    public final void stop() {
    }
}
