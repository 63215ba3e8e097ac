package net.jalvivia.android.profile.core

class ProfileEligibilityException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
