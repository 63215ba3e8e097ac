/*
 * Static string helper for paths that use '>' as their separator.
 */
package app.telemetry;

public final class PathUtils {

    // Returns the part of the path after the last '>' separator.
    @vt.m_2
    @androidx.annotation.NonNull
    public static final String lastPathSegment(@androidx.annotation.NonNull String path) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        // For "a>b>c" lastIndexOf gives 3, so substring(4) is "c"; with no '>' it gives -1 and the
        // whole path is returned.
        String substring = path.substring(path.lastIndexOf(">") + 1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        return substring;
    }
}
