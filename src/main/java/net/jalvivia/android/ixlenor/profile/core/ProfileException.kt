/*
 * Extends Throwable directly, so catch (Exception) blocks will not intercept it.
 */
package net.jalvivia.android.ixlenor.profile.core

class ProfileException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
