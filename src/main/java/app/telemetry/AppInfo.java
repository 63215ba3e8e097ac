/*
 * Holds app, SDK and device details for telemetry and turns them into a flat JSONObject through
 * toJson. The constructor null-checks the string arguments and stores everything in public final
 * fields. It takes the SDK version, SDK build number and OS type from fixed constants rather than
 * from parameters. toJson copies every field under a snake_case key, and it can be called any
 * number of times.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class AppInfo {
    public final long appBuildVersion;
    @NotNull
    public final String appId;
    @NotNull
    public final String appName;
    @NotNull
    public final String appVersion;
    public final int bucket;
    public final int compileSdkVersion;
    @NotNull
    public final String deviceManufacturer;
    @NotNull
    public final String deviceModel;
    public final int minSdkVersion;
    @NotNull
    public final String osType;
    @NotNull
    public final String osVersion;
    public final int sdkBuildVersion;
    @NotNull
    public final String sdkVersion;
    public final int targetSdkVersion;

    public AppInfo(@NotNull String appId, @NotNull String appName, @NotNull String appVersion, long appBuildVersion, @NotNull String osVersion, @NotNull String deviceModel, @NotNull String deviceManufacturer, int minSdkVersion, int targetSdkVersion, int compileSdkVersion, int bucket) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        // sdkVersion, sdkBuildVersion and osType are constants, so every instance carries the same
        // three values whatever arguments are passed.
        String sdkVersion = "4.21.0";
        Intrinsics.checkNotNullParameter(sdkVersion, "sdkVersion");
        String deviceOsType = "Android";
        Intrinsics.checkNotNullParameter(deviceOsType, "deviceOsType");
        // A null osVersion is reported under the name deviceOsVersion in the thrown exception's
        // message, not under the parameter's own name.
        Intrinsics.checkNotNullParameter(osVersion, "deviceOsVersion");
        Intrinsics.checkNotNullParameter(deviceModel, "deviceModel");
        Intrinsics.checkNotNullParameter(deviceManufacturer, "deviceManufacturer");
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
        this.appBuildVersion = appBuildVersion;
        this.sdkVersion = sdkVersion;
        this.sdkBuildVersion = 1042100;
        this.osType = deviceOsType;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.deviceManufacturer = deviceManufacturer;
        this.minSdkVersion = minSdkVersion;
        this.targetSdkVersion = targetSdkVersion;
        this.compileSdkVersion = compileSdkVersion;
        this.bucket = bucket;
    }

    /**
     * Builds a new JSONObject on each call. The long and int fields stay numeric, so an
     * appBuildVersion of 42 is written as "app_build_version":42, not as a string.
     */
    @NotNull
    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("app_id", this.appId);
        jsonObject.put("app_name", this.appName);
        jsonObject.put("app_version", this.appVersion);
        jsonObject.put("app_build_version", this.appBuildVersion);
        jsonObject.put("sdk_version", this.sdkVersion);
        jsonObject.put("sdk_build_version", this.sdkBuildVersion);
        jsonObject.put("os_type", this.osType);
        jsonObject.put("os_version", this.osVersion);
        jsonObject.put("device_model", this.deviceModel);
        jsonObject.put("device_manufacturer", this.deviceManufacturer);
        // Dotted keys are stored as single flat top-level keys; JSONObject does not split them
        // into a nested metadata object.
        jsonObject.put("metadata.android_app_min_sdk_version", this.minSdkVersion);
        jsonObject.put("metadata.android_app_target_sdk_version", this.targetSdkVersion);
        jsonObject.put("metadata.android_app_compile_sdk_version", this.compileSdkVersion);
        jsonObject.put("bucket", this.bucket);
        return jsonObject;
    }
}
