/*
 * Combines reading, paging, sending, observing, invalidation and event handling into one store.
 */
package messages.store

interface MessagesStore : MessagesGetter, Invalidatable, MessagesObservable, MessagesPager, MessagePoster, NewMessageListener
