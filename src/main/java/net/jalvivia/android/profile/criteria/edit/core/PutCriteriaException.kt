package net.jalvivia.android.profile.criteria.edit.core

class PutCriteriaException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
