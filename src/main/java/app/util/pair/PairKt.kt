/*
 * Kotlin helpers for platform and AndroidX Pair. The first/second getters carry a lint
 * suppression, and the converters build a new pair of another kind holding the same two elements.
 */
package app.util.pair

import android.annotation.SuppressLint
import android.util.Pair
import androidx.core.util.Pair as AndroidXPair
import kotlin.Pair as KotlinPair

/**
 * Inside the getter, first resolves to the member field, which Kotlin prefers over the extension.
 */
@get:SuppressLint("UnknownNullness")
val <F, S> Pair<F, S>.first: F get() = first
@get:SuppressLint("UnknownNullness")
val <F, S> AndroidXPair<F, S>.first: F get() = first
@get:SuppressLint("UnknownNullness")
val <F, S> Pair<F, S>.second: S get() = second
@get:SuppressLint("UnknownNullness")
val <F, S> AndroidXPair<F, S>.second: S get() = second
fun <F, S> KotlinPair<F, S>.toAndroidPair(): Pair<F, S> = Pair(first, second)
fun <F, S> KotlinPair<F, S>.toAndroidXPair(): AndroidXPair<F, S> = AndroidXPair(first, second)
fun <F, S> Pair<F, S>.toKotlinPair(): KotlinPair<F, S> = KotlinPair(first, second)
fun <F, S> AndroidXPair<F, S>.toKotlinPair(): KotlinPair<F, S> = KotlinPair(first, second)
