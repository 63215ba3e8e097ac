/*
 * Models the states a screen capture can report as a closed set of subclasses of one abstract
 * type. Idle and Started are stateless singletons. LongSnapshotProgress tracks a capture taken in
 * several parts, Success carries the captured screen name, and Failed carries a reason plus the
 * screen name. The value-carrying subclasses override equals, hashCode and toString over their
 * fields, so two outcomes built from equal values compare equal. FailureReason is a second set of
 * field-less singletons that Failed holds.
 */
package app.telemetry;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class CaptureOutcome {

    public static final class Idle extends CaptureOutcome {

        /**
         * Shared single instance; Idle has no equals override, so comparisons against it work by
         * identity.
         */
        public static final Idle instance = new Idle();
    }

    public static final class Started extends CaptureOutcome {

        public static final Started instance = new Started();
    }

    /**
     * Progress of one part of a multi-part snapshot; the percentage formula treats snapshotIndex
     * as zero-based.
     */
    public static final class LongSnapshotProgress extends CaptureOutcome {

        public final int snapshotIndex;
        public final int numberOfSnapshots;
        public final int percentage;

        public LongSnapshotProgress(int snapshotIndex, int numberOfSnapshots) {
            super();
            this.snapshotIndex = snapshotIndex;
            this.numberOfSnapshots = numberOfSnapshots;
            // Computed in float and truncated toward zero. Index 2 of 4 gives 100/4 = 25, times 3
            // = 75, and index 0 of 3 gives 33.33, which becomes 33. With numberOfSnapshots 0 the
            // float division gives Infinity, and casting that to int yields Integer.MAX_VALUE.
            this.percentage = (int) (((float) 100 / ((float) numberOfSnapshots)) * (snapshotIndex + 1));
        }

        @NotNull
        @Override
        public final String toString() {
            return "LongSnapshotProgress(snapshotIndex=" + this.snapshotIndex + ", numberOfSnapshots=" + this.numberOfSnapshots + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof LongSnapshotProgress)) {
                return false;
            } else {
                // percentage is left out of the comparison because it is derived entirely from the
                // two fields compared here.
                LongSnapshotProgress otherProgress = (LongSnapshotProgress) other;
                if (this.snapshotIndex != otherProgress.snapshotIndex) {
                    return false;
                } else {
                    return this.numberOfSnapshots == otherProgress.numberOfSnapshots;
                }
            }
        }

        @Override
        public final int hashCode() {
            // Combines both fields with the usual multiplier 31, matching the fields used in
            // equals.
            int hash = Integer.hashCode(this.snapshotIndex) * 31;
            return hash + Integer.hashCode(this.numberOfSnapshots);
        }
    }

    public static final class Success extends CaptureOutcome {

        /**
         * The name of the screen that has been captured.
         */
        @NotNull
        public final String screenName;

        public Success(@NotNull String screenName) {
            super();
            Intrinsics.checkNotNullParameter(screenName, "screenName");
            this.screenName = screenName;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Success(screenName=" + this.screenName + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Success)) {
                return false;
            } else {
                Success otherSuccess = (Success) other;
                // Intrinsics.areEqual is a null-tolerant equals; screenName is non-null here
                // anyway because the constructor checks it.
                if (!Intrinsics.areEqual(this.screenName, otherSuccess.screenName)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public final int hashCode() {
            return this.screenName.hashCode();
        }
    }

    public static final class Failed extends CaptureOutcome {

        /**
         * Why the request failed.
         */
        @NotNull
        public final FailureReason failureReason;
        /**
         * The name of the screen being captured.
         */
        @NotNull
        public final String screenName;

        public Failed(@NotNull FailureReason failureReason, @NotNull String screenName) {
            super();
            Intrinsics.checkNotNullParameter(failureReason, "failureReason");
            Intrinsics.checkNotNullParameter(screenName, "screenName");
            this.failureReason = failureReason;
            this.screenName = screenName;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Failed)) {
                return false;
            } else {
                Failed otherFailed = (Failed) other;
                // The reasons are singletons with no equals override, so this match succeeds only
                // for the same instance.
                if (!Intrinsics.areEqual(this.failureReason, otherFailed.failureReason)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.screenName, otherFailed.screenName)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public final int hashCode() {
            // Same 31-based combination as above, over the two fields equals compares.
            int hash = this.failureReason.hashCode() * 31;
            return hash + this.screenName.hashCode();
        }

        @NotNull
        @Override
        public final String toString() {
            return "Failed(failureReason=" + this.failureReason + ", screenName=" + this.screenName + ")";
        }
    }

    /**
     * The subclasses below add no fields, and each exposes one shared instance.
     */
    public abstract static class FailureReason {

        public static final class Unknown extends FailureReason {

            public static final Unknown instance = new Unknown();
        }

        public static final class Timeout extends FailureReason {

            public static final Timeout instance = new Timeout();
        }

        public static final class NoScreenshot extends FailureReason {

            public static final NoScreenshot instance = new NoScreenshot();
        }

        public static final class Cancelled extends FailureReason {

            public static final Cancelled instance = new Cancelled();
        }
    }
}
