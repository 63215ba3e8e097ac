package net.jalvivia.android.norvedex

/**
 * A rights lookup (NorveDex) that failed, with what failed and why.
 */
class NorveDexException(message: String, cause: Throwable? = null) : Exception(message, cause)
