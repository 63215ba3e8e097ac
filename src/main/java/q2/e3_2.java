/*
 * Static entry points that forward every call, with arguments unchanged, to h3_2, f3_2, j3_2, i3_2
 * or g3_2, or that construct e3.w_2 and e3.y_2 directly. No method here keeps state or checks its
 * input. Any validation, defaults or failures come from the target class. Callers therefore depend
 * on those targets' behaviour, and this class only fixes the public names and generic signatures.
 */
package q2;

import java.util.Collection;

public final class e3_2 {
    /**
     * The bound T extends R lets a source of a narrower type start from an initial value of the
     * wider type R, and the result is typed by R. Both flags and defaultFlags pass straight
     * through to h3_2.b.
     */
    @androidx.annotation.NonNull
    @i_2
    public static final <T extends R, R> o3_2<R> a(@androidx.annotation.NonNull fx.i_2<? extends T> source, R initial,
            @androidx.annotation.Nullable gt.g_2 context, @androidx.annotation.Nullable t_2 caller, int flags, int defaultFlags) {
        return h3_2.b(source, initial, context, caller, flags, defaultFlags);
    }

    @androidx.annotation.NonNull
    @i_2
    public static final <T> o3_2<T> b(@androidx.annotation.NonNull fx.u0_2<? extends T> source, @androidx.annotation.Nullable gt.g_2 context,
            @androidx.annotation.Nullable t_2 caller, int flags, int defaultFlags) {
        return h3_2.c(source, context, caller, flags, defaultFlags);
    }

    /**
     * c and d differ only in whether a d3_2 policy is supplied; d leaves that choice to f3_2.d.
     */
    @androidx.annotation.NonNull
    public static final <T> o3_2<T> c(@androidx.annotation.NonNull d3_2<T> policy, @androidx.annotation.NonNull wt.a_2<? extends T> supplier) {
        return f3_2.c(policy, supplier);
    }

    @androidx.annotation.NonNull
    public static final <T> o3_2<T> d(@androidx.annotation.NonNull wt.a_2<? extends T> supplier) {
        return f3_2.d(supplier);
    }

    /**
     * e reads through holder with the thisRef and property pair. u writes through an r1_2 holder
     * with the same pair plus the new value.
     */
    public static final <T> T e(@androidx.annotation.NonNull o3_2<? extends T> holder, @androidx.annotation.Nullable Object thisRef,
            @androidx.annotation.NonNull hu.o_2<?> property) {
        return j3_2.a(holder, thisRef, property);
    }

    /**
     * f and h return new empty instances directly. g, i, x and y build filled ones through j3_2
     * from varargs, a Collection, or an Iterable of pairs.
     */
    @androidx.annotation.NonNull
    public static final <T> e3.w_2<T> f() {
        return new e3.w_2<>();
    }

    @androidx.annotation.NonNull
    public static final <T> e3.w_2<T> g(@androidx.annotation.NonNull T... values) {
        return j3_2.c(values);
    }

    @androidx.annotation.NonNull
    public static final <K, V> e3.y_2<K, V> h() {
        return new e3.y_2<>();
    }

    @androidx.annotation.NonNull
    public static final <K, V> e3.y_2<K, V> i(@androidx.annotation.NonNull xs.p0_2<? extends K, ? extends V>... pairs) {
        return j3_2.e(pairs);
    }

    @androidx.annotation.NonNull
    public static final <T> r1_2<T> j(T value, @androidx.annotation.NonNull d3_2<T> policy) {
        return j3_2.f(value, policy);
    }

    /**
     * Raw-typed variant of j that also passes an int mask and a marker object to j3_2.g, so
     * callers get no generic checking here.
     */
    public static r1_2 k(Object value, d3_2 policy, int mask, Object marker) {
        return j3_2.g(value, policy, mask, marker);
    }

    /**
     * l, s and w each return a d3_2 from a different i3_2 factory.
     */
    @androidx.annotation.NonNull
    public static final <T> d3_2<T> l() {
        return i3_2.a();
    }

    /**
     * Both callbacks and the block go to f3_2.f, and the block's R result is not returned to the
     * caller.
     */
    public static final <R> void m(@androidx.annotation.NonNull wt.l_2<? super o3_2<?>, xs.l2_2> onStart,
            @androidx.annotation.NonNull wt.l_2<? super o3_2<?>, xs.l2_2> onDone, @androidx.annotation.NonNull wt.a_2<? extends R> block) {
        f3_2.f(onStart, onDone, block);
    }

    /**
     * n, o, p, q and r take three keys, two keys, one key, no keys, or an array of keys. They map
     * in that order to g3_2.a through g3_2.e, with initial, producer, caller and flags passed as
     * given.
     */
    @androidx.annotation.NonNull
    @i_2
    public static final <T> o3_2<T> n(T initial, @androidx.annotation.Nullable Object key1, @androidx.annotation.Nullable Object key2, @androidx.annotation.Nullable Object key3,
            @androidx.annotation.NonNull wt.p_2<? super c2_2<T>, ? super gt.d_2<? super xs.l2_2>, ? extends Object> producer,
            @androidx.annotation.Nullable t_2 caller, int flags) {
        return g3_2.a(initial, key1, key2, key3, producer, caller, flags);
    }

    @androidx.annotation.NonNull
    @i_2
    public static final <T> o3_2<T> o(T initial, @androidx.annotation.Nullable Object key1, @androidx.annotation.Nullable Object key2,
            @androidx.annotation.NonNull wt.p_2<? super c2_2<T>, ? super gt.d_2<? super xs.l2_2>, ? extends Object> producer,
            @androidx.annotation.Nullable t_2 caller, int flags) {
        return g3_2.b(initial, key1, key2, producer, caller, flags);
    }

    @androidx.annotation.NonNull
    @i_2
    public static final <T> o3_2<T> p(T initial, @androidx.annotation.Nullable Object key1,
            @androidx.annotation.NonNull wt.p_2<? super c2_2<T>, ? super gt.d_2<? super xs.l2_2>, ? extends Object> producer,
            @androidx.annotation.Nullable t_2 caller, int flags) {
        return g3_2.c(initial, key1, producer, caller, flags);
    }

    @androidx.annotation.NonNull
    @i_2
    public static final <T> o3_2<T> q(T initial,
            @androidx.annotation.NonNull wt.p_2<? super c2_2<T>, ? super gt.d_2<? super xs.l2_2>, ? extends Object> producer,
            @androidx.annotation.Nullable t_2 caller, int flags) {
        return g3_2.d(initial, producer, caller, flags);
    }

    @androidx.annotation.NonNull
    @i_2
    public static final <T> o3_2<T> r(T initial, @androidx.annotation.NonNull Object[] keys,
            @androidx.annotation.NonNull wt.p_2<? super c2_2<T>, ? super gt.d_2<? super xs.l2_2>, ? extends Object> producer,
            @androidx.annotation.Nullable t_2 caller, int flags) {
        return g3_2.e(initial, keys, producer, caller, flags);
    }

    @androidx.annotation.NonNull
    public static final <T> d3_2<T> s() {
        return i3_2.b();
    }

    /**
     * Wraps a single value through j3_2.h with caller and flags, and takes no policy argument.
     */
    @androidx.annotation.NonNull
    @i_2
    public static final <T> o3_2<T> t(T value, @androidx.annotation.Nullable t_2 caller, int flags) {
        return j3_2.h(value, caller, flags);
    }

    public static final <T> void u(@androidx.annotation.NonNull r1_2<T> holder, @androidx.annotation.Nullable Object thisRef, @androidx.annotation.NonNull hu.o_2<?> property,
            T value) {
        j3_2.i(holder, thisRef, property, value);
    }

    /**
     * This is the only method here that returns an fx.i_2 rather than taking one; the supplier
     * goes to h3_2.e.
     */
    @androidx.annotation.NonNull
    public static final <T> fx.i_2<T> v(@androidx.annotation.NonNull wt.a_2<? extends T> supplier) {
        return h3_2.e(supplier);
    }

    @androidx.annotation.NonNull
    public static final <T> d3_2<T> w() {
        return i3_2.c();
    }

    @androidx.annotation.NonNull
    public static final <T> e3.w_2<T> x(@androidx.annotation.NonNull Collection<? extends T> collection) {
        return j3_2.j(collection);
    }

    @androidx.annotation.NonNull
    public static final <K, V> e3.y_2<K, V> y(@androidx.annotation.NonNull Iterable<? extends xs.p0_2<? extends K, ? extends V>> iterable) {
        return j3_2.k(iterable);
    }
}
