package q2;

import java.util.Collection;

public final class e3_2 {
    @if1.l_2
    @i_2
    public static final <T extends R, R> o3_2<R> a(@if1.l_2 fx.i_2<? extends T> source, R initial,
            @if1.m_2 gt.g_2 context, @if1.m_2 t_2 caller, int flags, int defaultFlags) {
        // Each method here only forwards its arguments unchanged to another class.
        return h3_2.b(source, initial, context, caller, flags, defaultFlags);
    }

    @if1.l_2
    @i_2
    public static final <T> o3_2<T> b(@if1.l_2 fx.u0_2<? extends T> source, @if1.m_2 gt.g_2 context,
            @if1.m_2 t_2 caller, int flags, int defaultFlags) {
        return h3_2.c(source, context, caller, flags, defaultFlags);
    }

    @if1.l_2
    public static final <T> o3_2<T> c(@if1.l_2 d3_2<T> policy, @if1.l_2 wt.a_2<? extends T> supplier) {
        // Forwards the policy and supplier as given.
        return f3_2.c(policy, supplier);
    }

    @if1.l_2
    public static final <T> o3_2<T> d(@if1.l_2 wt.a_2<? extends T> supplier) {
        return f3_2.d(supplier);
    }

    public static final <T> T e(@if1.l_2 o3_2<? extends T> holder, @if1.m_2 Object thisRef,
            @if1.l_2 hu.o_2<?> property) {
        return j3_2.a(holder, thisRef, property);
    }

    @if1.l_2
    public static final <T> e3.w_2<T> f() {
        // Returns a new empty instance on every call.
        return new e3.w_2<>();
    }

    @if1.l_2
    public static final <T> e3.w_2<T> g(@if1.l_2 T... values) {
        // The varargs array is passed through as is.
        return j3_2.c(values);
    }

    @if1.l_2
    public static final <K, V> e3.y_2<K, V> h() {
        // Returns a new empty instance on every call.
        return new e3.y_2<>();
    }

    @if1.l_2
    public static final <K, V> e3.y_2<K, V> i(@if1.l_2 xs.p0_2<? extends K, ? extends V>... pairs) {
        return j3_2.e(pairs);
    }

    @if1.l_2
    public static final <T> r1_2<T> j(T value, @if1.l_2 d3_2<T> policy) {
        // The value and policy are forwarded in that order.
        return j3_2.f(value, policy);
    }

    public static r1_2 k(Object value, d3_2 policy, int mask, Object marker) {
        // Unlike the typed overload, this one takes the raw mask and marker arguments as well.
        return j3_2.g(value, policy, mask, marker);
    }

    @if1.l_2
    public static final <T> d3_2<T> l() {
        return i3_2.a();
    }

    public static final <R> void m(@if1.l_2 wt.l_2<? super o3_2<?>, xs.l2_2> onStart,
            @if1.l_2 wt.l_2<? super o3_2<?>, xs.l2_2> onDone, @if1.l_2 wt.a_2<? extends R> block) {
        // The two callbacks and the block are forwarded in the same order.
        f3_2.f(onStart, onDone, block);
    }

    @if1.l_2
    @i_2
    public static final <T> o3_2<T> n(T initial, @if1.m_2 Object key1, @if1.m_2 Object key2, @if1.m_2 Object key3,
            @if1.l_2 wt.p_2<? super c2_2<T>, ? super gt.d_2<? super xs.l2_2>, ? extends Object> producer,
            @if1.m_2 t_2 caller, int flags) {
        // The overloads below differ only in how many keys they take; this one takes three.
        return g3_2.a(initial, key1, key2, key3, producer, caller, flags);
    }

    @if1.l_2
    @i_2
    public static final <T> o3_2<T> o(T initial, @if1.m_2 Object key1, @if1.m_2 Object key2,
            @if1.l_2 wt.p_2<? super c2_2<T>, ? super gt.d_2<? super xs.l2_2>, ? extends Object> producer,
            @if1.m_2 t_2 caller, int flags) {
        return g3_2.b(initial, key1, key2, producer, caller, flags);
    }

    @if1.l_2
    @i_2
    public static final <T> o3_2<T> p(T initial, @if1.m_2 Object key1,
            @if1.l_2 wt.p_2<? super c2_2<T>, ? super gt.d_2<? super xs.l2_2>, ? extends Object> producer,
            @if1.m_2 t_2 caller, int flags) {
        return g3_2.c(initial, key1, producer, caller, flags);
    }

    @if1.l_2
    @i_2
    public static final <T> o3_2<T> q(T initial,
            @if1.l_2 wt.p_2<? super c2_2<T>, ? super gt.d_2<? super xs.l2_2>, ? extends Object> producer,
            @if1.m_2 t_2 caller, int flags) {
        return g3_2.d(initial, producer, caller, flags);
    }

    @if1.l_2
    @i_2
    public static final <T> o3_2<T> r(T initial, @if1.l_2 Object[] keys,
            @if1.l_2 wt.p_2<? super c2_2<T>, ? super gt.d_2<? super xs.l2_2>, ? extends Object> producer,
            @if1.m_2 t_2 caller, int flags) {
        // Takes any number of keys as an array instead of fixed parameters.
        return g3_2.e(initial, keys, producer, caller, flags);
    }

    @if1.l_2
    public static final <T> d3_2<T> s() {
        return i3_2.b();
    }

    @if1.l_2
    @i_2
    public static final <T> o3_2<T> t(T value, @if1.m_2 t_2 caller, int flags) {
        return j3_2.h(value, caller, flags);
    }

    public static final <T> void u(@if1.l_2 r1_2<T> holder, @if1.m_2 Object thisRef, @if1.l_2 hu.o_2<?> property,
            T value) {
        // Forwards the holder, receiver, property and value unchanged.
        j3_2.i(holder, thisRef, property, value);
    }

    @if1.l_2
    public static final <T> fx.i_2<T> v(@if1.l_2 wt.a_2<? extends T> supplier) {
        return h3_2.e(supplier);
    }

    @if1.l_2
    public static final <T> d3_2<T> w() {
        return i3_2.c();
    }

    @if1.l_2
    public static final <T> e3.w_2<T> x(@if1.l_2 Collection<? extends T> collection) {
        return j3_2.j(collection);
    }

    @if1.l_2
    public static final <K, V> e3.y_2<K, V> y(@if1.l_2 Iterable<? extends xs.p0_2<? extends K, ? extends V>> iterable) {
        return j3_2.k(iterable);
    }
}
