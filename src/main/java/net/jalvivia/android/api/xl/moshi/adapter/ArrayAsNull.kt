package net.jalvivia.android.api.xl.moshi.adapter

import com.squareup.moshi.JsonQualifier

/**
 * Indicates that array content shall be interpreted as null.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class ArrayAsNull
