package app.telemetry;

public final class PathUtils {

    // Returns the part of the path after the last '>' separator.
    @vt.m_2
    @if1.l_2
    public static final String lastPathSegment(@if1.l_2 String path) {
        xt.k0_2.p(path, "path");
        // Searching for '>' gives -1 when it is absent, so the whole path is returned; for "a>b>c"
        // the result is "c", and a trailing '>' gives an empty string.
        String substring = path.substring(uw.h0_2.D3(path, ">", 0, false, 6, null) + 1);
        xt.k0_2.o(substring, "this as java.lang.String).substring(startIndex)");
        return substring;
    }
}
