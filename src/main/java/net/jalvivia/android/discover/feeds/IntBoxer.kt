/*
 * An identity function, so plain Int ids serve as their own item ids.
 */
package net.jalvivia.android.discover.feeds

object IntBoxer : (Int) -> Int {
  override fun invoke(id: Int) = id
}
