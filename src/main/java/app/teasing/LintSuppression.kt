/*
 * Marker annotation with no members, kept only in source; it is placed on the teasingMode
 * parameter of TeasingDialogFragment.newInstance.
 */
package app.teasing

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.FIELD,
    AnnotationTarget.PROPERTY)
internal annotation class LintSuppression
