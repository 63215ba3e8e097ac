/*
 * Error type with an optional message and cause; extends Throwable, not Exception.
 */
package net.jalvivia.android.date.area.live.core

class DateAreaLiveRoomException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
