/*
 * Extends Throwable directly; message and cause are both optional and default to null.
 */
package net.jalvivia.android.one.profile.view.swipe.core

class OneProfileViewSwipeNoFilterException(s: String? = null, t: Throwable? = null) : Throwable(s, t)
