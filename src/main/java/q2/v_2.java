package q2;

public final class v_2 {

    public static void a(e_2 first, String paramName1, a3_2 second, String paramName2, r2_2 third, String paramName3) {
        // Each argument is checked with its own name, in order, so the first failing one is the
        // one reported.
        xt.k0_2.p(first, paramName1);
        xt.k0_2.p(second, paramName2);
        xt.k0_2.p(third, paramName3);
    }
}
