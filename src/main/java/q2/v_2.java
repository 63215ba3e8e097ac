/*
 * Fails fast when any of the three arguments is null, using Kotlin's checkNotNullParameter with
 * the matching name string; the checks run from first to third.
 */
package q2;

public final class v_2 {

    public static void a(e_2 first, String paramName1, a3_2 second, String paramName2, r2_2 third, String paramName3) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, paramName1);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, paramName2);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(third, paramName3);
    }
}
