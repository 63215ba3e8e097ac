/*
 * Joins member selection, error and failure callbacks into one interface.
 */
package members.list.ui

internal interface MemberListContract : MemberSelectionListener, ErrorCallback, FailureCallback
