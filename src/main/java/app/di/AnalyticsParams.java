/*
 * Assembles profile parameters by reading six string suppliers on each build call and collecting
 * the present values into a map under fixed key names.
 */
package app.di;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import app.profile.params.ProfileParamsProvider;

import androidx.annotation.NonNull;

public class AnalyticsParams implements ProfileParamsProvider {

    public static final String BLACKBOX_KEY = "blackbox";

    /**
     * Suppliers are read on every build, so the map reflects current values rather than those at
     * construction.
     */
    public final Supplier<String> advertisingId;
    public final Supplier<String> appInstanceId;
    public final Supplier<String> blackBox;
    public final Supplier<String> pushToken;
    public final Supplier<String> downloadOrigin;
    public final Supplier<String> sessionOrigin;

    public AnalyticsParams(Supplier<String> advertisingId,
                           Supplier<String> appInstanceId,
                           Supplier<String> blackBox,
                           Supplier<String> pushToken,
                           Supplier<String> downloadOrigin,
                           Supplier<String> sessionOrigin) {

        this.advertisingId = advertisingId;
        this.appInstanceId = appInstanceId;
        this.blackBox = blackBox;
        this.pushToken = pushToken;
        this.downloadOrigin = downloadOrigin;
        this.sessionOrigin = sessionOrigin;
    }

    @NonNull
    @Override
    public Map<String, String> build() {
        // A new HashMap per call, so a caller may change the result without affecting later
        // builds.
        Map<String, String> params = new HashMap<>();

        String blackBox = this.blackBox.get();
        // blackbox, download_origin and push_token are skipped only when null, so an empty string
        // is still sent.
        if(blackBox != null) {
            params.put(BLACKBOX_KEY, blackBox);
        }

        String downloadOrigin = this.downloadOrigin.get();
        if(downloadOrigin != null) {
            params.put("download_origin", downloadOrigin);
        }

        String pushToken = this.pushToken.get();
        if(pushToken != null) {
            params.put("push_token", pushToken);
        }

        String advertisingId = this.advertisingId.get();
        // advertising_id and session_origin are skipped when empty as well as when null.
        if (!TextUtils.isEmpty(advertisingId)) {
            params.put("advertising_id", advertisingId);
        }

        String sessionOrigin = this.sessionOrigin.get();
        if (!TextUtils.isEmpty(sessionOrigin)) {
            params.put("session_origin", sessionOrigin);
        }

        // Put unconditionally, so the app_instance_id key is present even if the supplier returns
        // null.
        params.put("app_instance_id", this.appInstanceId.get());

        return params;
    }

}
