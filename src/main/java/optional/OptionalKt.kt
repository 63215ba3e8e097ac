package optional

import java.util.Optional

/**
 * Returns a sequence containing the value when present,
 * otherwise returns an empty sequence.
 * */
inline fun <T> Optional<out T>.toSequence(): Sequence<T> {
    // Optional never holds null, so get() is only reached when a value is present and cannot
    // throw.
    return if (isPresent) sequenceOf(get()) else emptySequence()
}

/**
 * Returns the value if present, otherwise returns the [default] value.
 * */
fun <T> Optional<out T>.getOrDefault(default: T): T {
    return if (isPresent) get() else default
}

/**
 * Returns the value if present, otherwise calls [defaultValue]
 * and returns the result.
 * */
inline fun <T> Optional<out T>.getOrElse(defaultValue: () -> T): T {
    return if (isPresent) get() else defaultValue()
}
/***
 * Returns the value if it is present, otherwise returns {@code null}.
 * This method is similar to {@link Optional#orElse(Object)}, but will return {@code null}.
 * */
inline fun <T> Optional<T>.getOrNull(): T? {
    // orElse(null) is allowed by Java, so this returns the value or null without throwing.
    return orElse(null)
}

/**
 * Adds the value to [destination] when present and returns [destination].
 * */
inline fun <T, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    // An empty Optional leaves destination unchanged; duplicates follow the rules of the
    // destination collection.
    if (isPresent) {
        destination.add(this.get())
    }
    return destination
}

/**
 * Returns a list containing the element when it is present,
 * otherwise returns an empty list.
 * */
inline fun <T> Optional<out T>.toList(): List<T> {
    return if (isPresent) listOf(get()) else emptyList()
}

/**
 * Returns a set containing the element when it is present,
 * otherwise returns an empty set.
 * */
inline fun <T> Optional<out T>.toSet(): Set<T> {
    return if (isPresent) setOf(get()) else emptySet()
}
