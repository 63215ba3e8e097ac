/*
 * Bounds-checked lookups into the adapter's current list, where an out-of-range index yields null.
 */
package inbox.conversation.messages

import app.chat.event.ChatEvent

fun MessagesListAdapter.itemAtOrNull(i: Int): ChatEvent? = if (i in 0 until itemCount) currentList[i] else null

fun MessagesListAdapter.itemAt(i: Int): ChatEvent? = itemAtOrNull(i)
