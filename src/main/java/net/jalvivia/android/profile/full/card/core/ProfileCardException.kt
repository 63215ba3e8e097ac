package net.jalvivia.android.profile.full.card.core

class ProfileCardException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
