/*
 * A LinearLayout holding one FrameLayout container per feed id. It passes the items, an id
 * accessor and create/remove callbacks to a generic bindItems. For real feed items, the fragment
 * adds and removals are collected into one transaction, while bindIds only recreates the bare
 * containers.
 */
package net.jalvivia.android.discover.feeds

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import net.jalvivia.android.discover.feeds.presentation.FeedItem

class FeedsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  companion object;

  fun bindItems(items: List<FeedItem>, fragmentManager: FragmentManager) {
    // After state is saved no transaction may be committed, so the view is left unchanged.
    if (fragmentManager.isStateSaved) {
      return
    }

    val transaction = fragmentManager.beginTransaction()
    bindItems(
        items = items,
        itemIdAccessor = ItemIdAccessor,
        itemViewCreator = { context, item ->
          createItemView(context).also {
            // The feed's fragment goes into the container with id item.id and receives item.extras
            // under FEED_EXTRAS.
            transaction.replace(item.id, item.fragmentClass, bundleOf("FEED_EXTRAS" to item.extras), item.tag)
          }
        },
        itemViewRemover = { id ->
          fragmentManager.findFragmentById(id)?.let {
            transaction.remove(it)
          }
        }
    )
    // All replacements and removals are committed together.
    transaction.commit()
  }

  fun bindIds(ids: List<Int>) {
    // Containers are rebuilt only when the count differs, and no fragments are attached here.
    if (this.childCount != ids.size) {
      bindItems(
          items = ids,
          itemIdAccessor = IntBoxer,
          itemViewCreator = { context, _ ->
            createItemView(context)
          }
      )
    }
  }

  private fun createItemView(context: Context): View {
    return FrameLayout(context).apply {
      layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
      )
    }
  }
}
