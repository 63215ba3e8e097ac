/*
 * Exposes static entry points for looking up KSerializer instances. Each one forwards its
 * arguments unchanged to SerializersInternal or ReflectionSerializers and returns what that call
 * returns. Lookups given a kClass, a kType or a list of kTypes go to SerializersInternal, while
 * lookups given a java.lang.reflect.Type go to ReflectionSerializers. Variants that take a yx.f_2
 * first pass it through as extra context. Those annotated Nullable may return null where their
 * NonNull counterparts may not. No state is held, so the calls need no particular order.
 */
package app.serialization2;

import java.lang.reflect.Type;
import java.util.List;

import kotlinx.serialization.KSerializer;

import xs.v0_2;

import kotlin.jvm.internal.Intrinsics;

public final class SerializersKt {
    @androidx.annotation.NonNull
    @v0_2
    public static final KSerializer<?> serializerByName(@androidx.annotation.NonNull String name) {
        return SerializersInternal.c(name);
    }

    @androidx.annotation.NonNull
    @v0_2
    public static final KSerializer<?> serializerByClass(@androidx.annotation.NonNull yx.f_2 context, @androidx.annotation.NonNull hu.d_2<?> kClass) {
        return SerializersInternal.d(context, kClass);
    }

    @androidx.annotation.NonNull
    @v0_2
    public static final KSerializer<?> serializerByClassAndArgs(@androidx.annotation.NonNull yx.f_2 context, @androidx.annotation.NonNull hu.d_2<?> kClass, @androidx.annotation.NonNull KSerializer<?>[] serializers) {
        return SerializersInternal.e(context, kClass, serializers);
    }

    /**
     * The provider is passed through without being invoked here; SerializersInternal.g decides
     * whether and when it is called.
     */
    @androidx.annotation.Nullable
    public static final KSerializer<? extends Object> contextualSerializerOrNull(@androidx.annotation.NonNull hu.d_2<Object> kClass, @androidx.annotation.NonNull List<? extends KSerializer<Object>> list, @androidx.annotation.NonNull wt.a_2<? extends hu.g_2> provider) {
        return SerializersInternal.g(kClass, list, provider);
    }

    /**
     * In the Kotlin runtime, Intrinsics.needClassReification throws when executed, so a direct
     * call from Java fails before the delegation runs. The call to k passes a null kType, and it
     * is the same method that serializerByKType calls with a real one.
     */
    public static final <T> KSerializer<T> nullSerializer() {
        Intrinsics.needClassReification();
        return (KSerializer<T>) SerializersInternal.k(null);
    }

    @ExperimentalApi
    @androidx.annotation.NonNull
    public static final <T> KSerializer<T> contextualSerializer(@androidx.annotation.NonNull hu.d_2<T> kClass) {
        return SerializersInternal.i(kClass);
    }

    @InternalApi
    @androidx.annotation.NonNull
    public static final KSerializer<Object> polymorphicSerializer(@androidx.annotation.NonNull hu.d_2<?> kClass, @androidx.annotation.NonNull List<? extends KSerializer<?>> list, boolean nullable) {
        // The nullable flag is forwarded unchanged. classSerializer takes the same list and flag
        // plus a context, and forwards to m instead of j.
        return SerializersInternal.j(kClass, list, nullable);
    }

    @androidx.annotation.NonNull
    public static final KSerializer<Object> serializerByKType(@androidx.annotation.NonNull hu.s_2 kType) {
        return SerializersInternal.k(kType);
    }

    @androidx.annotation.NonNull
    public static final KSerializer<Object> serializerByJavaType(@androidx.annotation.NonNull Type type) {
        return ReflectionSerializers.d(type);
    }

    /**
     * Follows the same pattern as nullSerializer. It hands context with a null kType to
     * SerializersInternal.n, the method that serializerByKTypeWithOwner calls with a real kType.
     */
    public static final <T> KSerializer<T> serializerOrNullFor(yx.f_2 context) {
        Intrinsics.needClassReification();
        return (KSerializer<T>) SerializersInternal.n(context, null);
    }

    @InternalApi
    @androidx.annotation.NonNull
    public static final KSerializer<Object> classSerializer(@androidx.annotation.NonNull yx.f_2 context, @androidx.annotation.NonNull hu.d_2<?> kClass, @androidx.annotation.NonNull List<? extends KSerializer<?>> list, boolean nullable) {
        return SerializersInternal.m(context, kClass, list, nullable);
    }

    @androidx.annotation.NonNull
    public static final KSerializer<Object> serializerByKTypeWithOwner(@androidx.annotation.NonNull yx.f_2 context, @androidx.annotation.NonNull hu.s_2 kType) {
        return SerializersInternal.n(context, kType);
    }

    @androidx.annotation.NonNull
    public static final KSerializer<Object> serializerByJavaTypeWithOwner(@androidx.annotation.NonNull yx.f_2 context, @androidx.annotation.NonNull Type type) {
        return ReflectionSerializers.e(context, type);
    }

    @ExperimentalApi
    @androidx.annotation.Nullable
    public static final <T> KSerializer<T> nullableSerializer(@androidx.annotation.NonNull hu.d_2<T> kClass) {
        return SerializersInternal.q(kClass);
    }

    @androidx.annotation.Nullable
    public static final KSerializer<Object> nullableSerializerByKType(@androidx.annotation.NonNull hu.s_2 kType) {
        return SerializersInternal.r(kType);
    }

    @androidx.annotation.Nullable
    public static final KSerializer<Object> nullableSerializerByJavaType(@androidx.annotation.NonNull Type type) {
        return ReflectionSerializers.h(type);
    }

    @androidx.annotation.Nullable
    public static final KSerializer<Object> nullableSerializerByKTypeWithOwner(@androidx.annotation.NonNull yx.f_2 context, @androidx.annotation.NonNull hu.s_2 kType) {
        return SerializersInternal.s(context, kType);
    }

    @androidx.annotation.Nullable
    public static final KSerializer<Object> nullableSerializerByJavaTypeWithOwner(@androidx.annotation.NonNull yx.f_2 context, @androidx.annotation.NonNull Type type) {
        return ReflectionSerializers.i(context, type);
    }

    /**
     * The single nullable flag is handed on as is for the whole list. The result is declared
     * Nullable, so callers must handle null, not only an empty list.
     */
    @androidx.annotation.Nullable
    public static final List<KSerializer<Object>> serializersOf(@androidx.annotation.NonNull yx.f_2 context, @androidx.annotation.NonNull List<? extends hu.s_2> list, boolean nullable) {
        return SerializersInternal.t(context, list, nullable);
    }
}
