/*
 * A function object that returns a FeedItem's id and is used as the item id accessor.
 */
package net.jalvivia.android.discover.feeds

import net.jalvivia.android.discover.feeds.presentation.FeedItem

object ItemIdAccessor : (FeedItem) -> Int {
  override fun invoke(item: FeedItem) = item.id
}
