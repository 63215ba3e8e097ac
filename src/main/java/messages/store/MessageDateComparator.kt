/*
 * Orders messages newest first by creation date, with messages lacking a date last.
 */
package messages.store

import net.jalvivia.android.api.xl.models.apixl.conversation.Message

internal class MessageDateComparator : Comparator<Message> {
    override fun compare(o1: Message, o2: Message): Int {
        return compareValues(o2.creationDate, o1.creationDate)
    }
}
