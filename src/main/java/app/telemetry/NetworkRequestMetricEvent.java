/*
 * Immutable record of one network request, copied from its Builder at construction. A null url or
 * method becomes an empty string, so both fields are non-null, while source may stay null. log
 * writes every field as one line through the shared NetworkEvent.LOGGER. Because the fields are
 * copied, changing the builder after build does not alter an event already built.
 */
package app.telemetry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkRequestMetricEvent extends NetworkEvent {

    @NotNull public final String url;
    @NotNull public final String method;
    public final long startTime;
    public final long endTime;
    public final int statusCode;
    @Nullable public final String source;

    @Override
    public final void log() {
        // Example: method GET, url /a, status 200, start 100, end 250, and a null source log as
        // "NetworkRequestMetricEvent GET /a (200), start: 100, end: 250, source: null".
        NetworkEvent.LOGGER.log(
                new StringBuilder()
                        .append("NetworkRequestMetricEvent ")
                        .append(method)
                        .append(" ")
                        .append(url)
                        .append(" (")
                        .append(statusCode)
                        .append("), start: ")
                        .append(startTime)
                        .append(", end: ")
                        .append(endTime)
                        .append(", source: ")
                        .append(source)
                        .toString());
    }    public final static class Builder extends NetworkEvent.EventBuilder {

        @Nullable public String url;
        @Nullable public String method;
        public long startTime;
        public long endTime;
        public int statusCode;
        @Nullable public String source;

        @Override
        public final NetworkEvent build() {
            // Passes the builder itself to the constructor, which reads its fields at this moment.
            return new NetworkRequestMetricEvent(this);
        }

        @Nullable
        public final String getMethod() {
            return method;
        }

        public final long getStartTime() {
            return startTime;
        }

        @Nullable
        public final String getUrl() {
            return url;
        }

        public final long getEndTime() {
            return endTime;
        }

        @Nullable
        public final String getSource() {
            return source;
        }

        public final int getStatusCode() {
            return statusCode;
        }

        public Builder() {
            // Every builder of this event sets the inherited type field to 21.
            type = 21;
        }
    }
    public NetworkRequestMetricEvent(Builder builder) {
        // The superclass reads its own fields from the same builder before this class copies the
        // request fields.
        super(builder);
        String builderUrl = builder.url;

        // Defaulting to an empty string keeps the @NotNull url field non-null when the builder
        // never set one.
        if(builderUrl == null) {
            builderUrl = "";
        }
        url = builderUrl;
        String method = builder.method;
        if(method == null) {
            method = "";
        }
        this.method = method;
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.statusCode = builder.statusCode;
        // Source is copied as is and may remain null, which log prints as "null".
        this.source = builder.source;
    }

}
