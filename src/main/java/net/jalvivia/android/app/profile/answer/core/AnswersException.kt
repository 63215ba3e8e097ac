/*
 * Declares an internal Throwable subclass that carries an optional message and cause.
 */
package net.jalvivia.android.app.profile.answer.core

internal class AnswersException(message: String? = null, error: Throwable? = null) : Throwable(message, error)
