package app.serialization2;

import java.lang.reflect.Type;
import java.util.List;

import kotlinx.serialization.KSerializer;

import xs.v0_2;

import xt.k0_2;

/**
 * Every method only forwards its arguments. The java.lang.reflect.Type overloads go to
 * ReflectionSerializers and all others go to SerializersInternal, so null results and unknown
 * types are decided there.
 */
public final class SerializersKt {
    @if1.l_2
    @v0_2
    public static final KSerializer<?> serializerByName(@if1.l_2 String name) {
        return SerializersInternal.c(name);
    }

    @if1.l_2
    @v0_2
    public static final KSerializer<?> serializerByClass(@if1.l_2 yx.f_2 context, @if1.l_2 hu.d_2<?> kClass) {
        return SerializersInternal.d(context, kClass);
    }

    @if1.l_2
    @v0_2
    public static final KSerializer<?> serializerByClassAndArgs(@if1.l_2 yx.f_2 context, @if1.l_2 hu.d_2<?> kClass, @if1.l_2 KSerializer<?>[] serializers) {
        return SerializersInternal.e(context, kClass, serializers);
    }

    @if1.m_2
    public static final KSerializer<? extends Object> contextualSerializerOrNull(@if1.l_2 hu.d_2<Object> kClass, @if1.l_2 List<? extends KSerializer<Object>> list, @if1.l_2 wt.a_2<? extends hu.g_2> provider) {
        return SerializersInternal.g(kClass, list, provider);
    }

    public static final <T> KSerializer<T> nullSerializer() {
        k0_2.P();
        // This cast is unchecked: because of erasure, T is never verified here, and a mismatched
        // serializer fails only where it is used. The type handed on is always null.
        return (KSerializer<T>) SerializersInternal.k(null);
    }

    @ExperimentalApi
    @if1.l_2
    public static final <T> KSerializer<T> contextualSerializer(@if1.l_2 hu.d_2<T> kClass) {
        return SerializersInternal.i(kClass);
    }

    @InternalApi
    @if1.l_2
    public static final KSerializer<Object> polymorphicSerializer(@if1.l_2 hu.d_2<?> kClass, @if1.l_2 List<? extends KSerializer<?>> list, boolean nullable) {
        // nullable is passed through unchanged; this method adds no handling of its own.
        return SerializersInternal.j(kClass, list, nullable);
    }

    @if1.l_2
    public static final KSerializer<Object> serializerByKType(@if1.l_2 hu.s_2 kType) {
        return SerializersInternal.k(kType);
    }

    @if1.l_2
    public static final KSerializer<Object> serializerByJavaType(@if1.l_2 Type type) {
        return ReflectionSerializers.d(type);
    }

    public static final <T> KSerializer<T> serializerOrNullFor(yx.f_2 context) {
        k0_2.P();
        // This is the same unchecked cast as in nullSerializer. The type handed to n is always
        // null, unlike serializerByKTypeWithOwner, which passes a real kType.
        return (KSerializer<T>) SerializersInternal.n(context, null);
    }

    @InternalApi
    @if1.l_2
    public static final KSerializer<Object> classSerializer(@if1.l_2 yx.f_2 context, @if1.l_2 hu.d_2<?> kClass, @if1.l_2 List<? extends KSerializer<?>> list, boolean nullable) {
        return SerializersInternal.m(context, kClass, list, nullable);
    }

    @if1.l_2
    public static final KSerializer<Object> serializerByKTypeWithOwner(@if1.l_2 yx.f_2 context, @if1.l_2 hu.s_2 kType) {
        return SerializersInternal.n(context, kType);
    }

    @if1.l_2
    public static final KSerializer<Object> serializerByJavaTypeWithOwner(@if1.l_2 yx.f_2 context, @if1.l_2 Type type) {
        return ReflectionSerializers.e(context, type);
    }

    @ExperimentalApi
    @if1.m_2
    public static final <T> KSerializer<T> nullableSerializer(@if1.l_2 hu.d_2<T> kClass) {
        return SerializersInternal.q(kClass);
    }

    @if1.m_2
    public static final KSerializer<Object> nullableSerializerByKType(@if1.l_2 hu.s_2 kType) {
        return SerializersInternal.r(kType);
    }

    @if1.m_2
    public static final KSerializer<Object> nullableSerializerByJavaType(@if1.l_2 Type type) {
        return ReflectionSerializers.h(type);
    }

    @if1.m_2
    public static final KSerializer<Object> nullableSerializerByKTypeWithOwner(@if1.l_2 yx.f_2 context, @if1.l_2 hu.s_2 kType) {
        return SerializersInternal.s(context, kType);
    }

    @if1.m_2
    public static final KSerializer<Object> nullableSerializerByJavaTypeWithOwner(@if1.l_2 yx.f_2 context, @if1.l_2 Type type) {
        return ReflectionSerializers.i(context, type);
    }

    @if1.m_2
    public static final List<KSerializer<Object>> serializersOf(@if1.l_2 yx.f_2 context, @if1.l_2 List<? extends hu.s_2> list, boolean nullable) {
        return SerializersInternal.t(context, list, nullable);
    }
}
