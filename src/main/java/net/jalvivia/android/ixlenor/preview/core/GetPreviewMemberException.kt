/*
 * Throwable with an optional message and cause; catch (Exception) blocks do not catch it.
 */
package net.jalvivia.android.ixlenor.preview.core

class GetPreviewMemberException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
