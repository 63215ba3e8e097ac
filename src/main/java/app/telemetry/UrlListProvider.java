package app.telemetry;

import com.solraren.protobuf.GeneratedMessageLite;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Telemetry event that reports a list of URLs as the url list of a custom error payload.
 */
public final class UrlListProvider extends AbstractTimedEvent {
    @NotNull
    public final String[] urls;

    public UrlListProvider(@NotNull String[] urls) {
        super();
        Intrinsics.checkNotNullParameter(urls, "urls");
        this.urls = urls;
    }

    @Override
    @NotNull
    public final CustomErrorProto getPayload() {
        CustomErrorProto.Builder payloadBuilder = CustomErrorProto.newBuilder();
        Intrinsics.checkNotNullExpressionValue(payloadBuilder, "newBuilder()");
        Intrinsics.checkNotNullParameter(payloadBuilder, "builder");
        UrlList.Builder listBuilder = UrlList.newBuilder();
        Intrinsics.checkNotNullExpressionValue(listBuilder, "newBuilder()");
        Intrinsics.checkNotNullParameter(listBuilder, "builder");
        // Null entries are skipped, so an array of only nulls, or an empty array, still yields a
        // payload with an empty url list.
        for (String url : this.urls) {
            if (url != null) {
                listBuilder.addUrls(url);
            }
        }
        GeneratedMessageLite builtList = listBuilder.build();
        Intrinsics.checkNotNullExpressionValue(builtList, "_builder.build()");
        UrlList innerBuilder = (UrlList) builtList;
        Intrinsics.checkNotNullParameter(innerBuilder, "value");
        payloadBuilder.setUrlList(innerBuilder);
        GeneratedMessageLite builtPayload = payloadBuilder.build();
        Intrinsics.checkNotNullExpressionValue(builtPayload, "_builder.build()");
        return (CustomErrorProto) builtPayload;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Equality is by array content, so two events built from different arrays holding the same
        // URLs in the same order are equal.
        return other instanceof UrlListProvider
                && Arrays.equals(this.urls, ((UrlListProvider) other).urls);
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals: the hash depends only on array content.
        return Arrays.hashCode(this.urls) + 31;
    }
}
