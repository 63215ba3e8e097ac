/*
 * Models the state of a view hierarchy as one of two subclasses: Ready, exposed through a shared
 * instance, and Unknown, which carries an error message. Unknown always holds the same fixed
 * message and bases equality and hashing on it, so any two Unknown objects compare equal. Ready
 * keeps Object's identity equality, so separately constructed Ready objects are not equal to each
 * other.
 */
package app.telemetry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tcf.ConcatHelper2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewHierarchyStatus {
    /**
     * The flags argument is ignored, and neither constructor does any work.
     */
    public ViewHierarchyStatus(int flags) {}

    public ViewHierarchyStatus() {}
	
	public static final class Ready extends ViewHierarchyStatus {
        @NotNull
        public static final ViewHierarchyStatus.Ready instance = new ViewHierarchyStatus.Ready();

		
        public Ready() {
            super(0);
        }
    }

    public static final class Unknown extends ViewHierarchyStatus {
        @NotNull
        public final String errorMessage;

        @Override
        @NotNull
        public final String toString() {
            return ConcatHelper2.concat("Unknown(errorMessage=", errorMessage, ")");
        }

        /**
         * Takes no argument: the message is fixed, so every Unknown reports that no decorView was
         * found.
         */
        public Unknown() {
        	super(0);
        	String errorMessageFixed2 = "No decorView found, no view hierarchy";
            Intrinsics.checkNotNullParameter(errorMessageFixed2, "errorMessage");
            errorMessage = errorMessageFixed2;
        }

        @NotNull
        public final String getErrorMessage() {
            return errorMessage;
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
            	return true;
            }
            if (!( o instanceof ViewHierarchyStatus.Unknown) ) {
            	return false;
            }
            ViewHierarchyStatus.Unknown other = (ViewHierarchyStatus.Unknown) o;
            if (!Intrinsics.areEqual(errorMessage, other.errorMessage)) {
            	return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
        	// Hashes only the message, which keeps it consistent with equals.
        	return errorMessage.hashCode();
        }
    }
}
