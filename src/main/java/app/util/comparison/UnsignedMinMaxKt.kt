/*
 * Min and max helpers for UByte, UShort, UInt and ULong, all built on the two-argument forms:
 * vararg versions fold over their extra arguments starting from the first, and three-argument
 * versions nest two calls. Calls inside this package resolve to these overloads before the
 * default-imported library ones. The suppression lets the file use the compiler-internal
 * InlineOnly annotation on the three-argument forms.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.comparison

import kotlin.internal.InlineOnly

/**
 * With no extra arguments the loop does not run and a is returned unchanged.
 */
@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public fun minOf(a: UByte, vararg other: UByte): UByte {
    var min: UByte = a
    for (element in other) {
        // Two or three arguments pick the fixed-arity overloads, so this loop serves one argument
        // or four and more; for example 5u, 3u, 9u, 1u steps min through 5, 3, 3, 1.
        min = minOf(min, element)
    }
    return min
}

@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public fun minOf(a: UShort, vararg other: UShort): UShort {
    var min: UShort = a
    for (element in other) {
        min = minOf(min, element)
    }
    return min
}

@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public fun minOf(a: UInt, vararg other: UInt): UInt {
    var min: UInt = a
    for (element in other) {
        min = minOf(min, element)
    }
    return min
}

@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public fun minOf(a: ULong, vararg other: ULong): ULong {
    var min: ULong = a
    for (element in other) {
        min = minOf(min, element)
    }
    return min
}

@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public fun maxOf(a: UByte, vararg other: UByte): UByte {
    // max starts at a and only grows, so the result is never below a; for example 2u, 7u, 4u, 1u
    // steps max through 2, 7, 7, 7.
    var max: UByte = a
    for (element in other) {
        max = maxOf(max, element)
    }
    return max
}

@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public fun maxOf(a: UShort, vararg other: UShort): UShort {
    var max: UShort = a
    for (element in other) {
        max = maxOf(max, element)
    }
    return max
}

@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public fun maxOf(a: UInt, vararg other: UInt): UInt {
    var max: UInt = a
    for (element in other) {
        max = maxOf(max, element)
    }
    return max
}

@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public fun maxOf(a: ULong, vararg other: ULong): ULong {
    var max: ULong = a
    for (element in other) {
        max = maxOf(max, element)
    }
    return max
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public fun minOf(a: UByte, b: UByte): UByte {
    // Comparison is unsigned: a UByte of 200 is larger than 100 here even though its bit pattern
    // as a signed byte is negative, so minOf(200u, 100u) is 100u.
    return if (a <= b) a else b
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public fun minOf(a: UShort, b: UShort): UShort {
    return if (a <= b) a else b
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public fun minOf(a: UInt, b: UInt): UInt {
    return if (a <= b) a else b
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun minOf(a: UInt, b: UInt, c: UInt): UInt {
    // The inner call runs first: minOf(5u, minOf(3u, 9u)) becomes minOf(5u, 3u), giving 3u.
    return minOf(a, minOf(b, c))
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun minOf(a: UByte, b: UByte, c: UByte): UByte {
    return minOf(a, minOf(b, c))
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public fun minOf(a: ULong, b: ULong): ULong {
    return if (a <= b) a else b
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun minOf(a: ULong, b: ULong, c: ULong): ULong {
    return minOf(a, minOf(b, c))
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun minOf(a: UShort, b: UShort, c: UShort): UShort {
    return minOf(a, minOf(b, c))
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public fun maxOf(a: ULong, b: ULong): ULong {
    // Values above Long.MAX_VALUE still compare as unsigned, so maxOf(ULong.MAX_VALUE, 1uL)
    // returns ULong.MAX_VALUE.
    return if (a >= b) a else b
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public fun maxOf(a: UShort, b: UShort): UShort {
    return if (a >= b) a else b
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public fun maxOf(a: UInt, b: UInt): UInt {
    return if (a >= b) a else b
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun maxOf(a: UInt, b: UInt, c: UInt): UInt {
    return maxOf(a, maxOf(b, c))
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun maxOf(a: UByte, b: UByte, c: UByte): UByte {
    return maxOf(a, maxOf(b, c))
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun maxOf(a: ULong, b: ULong, c: ULong): ULong {
    return maxOf(a, maxOf(b, c))
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun maxOf(a: UShort, b: UShort, c: UShort): UShort {
    return maxOf(a, maxOf(b, c))
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public fun maxOf(a: UByte, b: UByte): UByte {
    // On equal inputs either branch yields the same value, so ties need no special handling.
    return if (a >= b) a else b
}
