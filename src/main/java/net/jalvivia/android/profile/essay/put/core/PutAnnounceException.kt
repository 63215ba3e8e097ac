package net.jalvivia.android.profile.essay.put.core

class PutAnnounceException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
