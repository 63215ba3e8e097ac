/*
 * Carries one JavaScript error report: script URL, message, line, column, timestamp and source
 * type, all of which may be null. Values are set on the mutable Builder, and build copies them
 * through its getters into a new event whose fields are final. log writes all six values to the
 * debug log on one line. The Builder fixes the event type code to 26 when it is constructed.
 */
package app.telemetry;

import org.jetbrains.annotations.Nullable;
import logging.Logger;

/**
 * Event representing errors outputted by the javascript from the WebView.
 */
public final class JavascriptErrorEvent extends AnalyticsEvent {

    @Nullable
    public final String scriptUrl;
    @Nullable
    public final String errorMessage;
    @Nullable
    public final Integer lineNumber;
    @Nullable
    public final Integer columnNumber;
    @Nullable
    public final Long timestamp;
    @Nullable
    public final String sourceType;

    @Override
    public final void log() {
        Logger logger = LOGGER;
        // Null values print as "null" through concatenation. The order here is message, URL, line,
        // column, source type, timestamp, which differs from the field order.
        String eventAsString = "JavascriptErrorEvent " + this.errorMessage + " " + this.scriptUrl + " " + this.lineNumber + " " + this.columnNumber + " " + this.sourceType + " " + this.timestamp;
        logger.debug(eventAsString);
    }

    public JavascriptErrorEvent(Builder builder) {
        // The base constructor runs first, so the base fields from EventBuilder are filled before
        // these copies are made.
        super(builder);
        this.scriptUrl = builder.getScriptUrl();
        this.errorMessage = builder.getErrorMessage();
        this.lineNumber = builder.getLineNumber();
        this.columnNumber = builder.getColumnNumber();
        this.sourceType = builder.getSourceType();
        this.timestamp = builder.getTimestamp();
    }

    public static final class Builder extends AnalyticsEvent.EventBuilder {

        @Nullable
        public String scriptUrl;
        @Nullable
        public String errorMessage;
        @Nullable
        public Integer lineNumber;
        @Nullable
        public Integer columnNumber;
        @Nullable
        public Long timestamp;
        @Nullable
        public String sourceType;

        public Builder() {
            super();
            // Assigns the type code 26 to every new builder before any setter can run.
            this.type = 26;
        }

        @Nullable
        public final Integer getColumnNumber() {
            return this.columnNumber;
        }

        @Nullable
        public final String getErrorMessage() {
            return this.errorMessage;
        }

        @Nullable
        public final Integer getLineNumber() {
            return this.lineNumber;
        }

        @Nullable
        public final String getScriptUrl() {
            return this.scriptUrl;
        }

        @Nullable
        public final Long getTimestamp() {
            return this.timestamp;
        }

        @Nullable
        public final String getSourceType() {
            return this.sourceType;
        }

        public final void setColumnNumber(@Nullable Integer columnNumber) {
            this.columnNumber = columnNumber;
        }

        public final void setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public final void setLineNumber(@Nullable Integer lineNumber) {
            this.lineNumber = lineNumber;
        }

        public final void setScriptUrl(@Nullable String script) {
            this.scriptUrl = script;
        }

        public final void setTimestamp(@Nullable Long timestamp) {
            this.timestamp = timestamp;
        }
        /**
         * This is the only way to set sourceType, and it always uses "webview"; if it is never
         * called, the field stays null.
         */
        public final void useWebviewSource() {
            this.sourceType = "webview";
        }
        /**
         * @return a new instance of JavascriptErrorEvent.
         */
        @Override
        public final AnalyticsEvent build() {
            // Each call makes a separate event from the builder's current values, so changing the
            // builder afterwards does not alter events already built.
            return new JavascriptErrorEvent(this);
        }
    }
}
