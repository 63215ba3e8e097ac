/*
 * A bottom navigation bar whose tab views all sit in one inflated layout. setItems picks the views
 * for each known tab number, styles them from the item data and records them in a map keyed by tab
 * number, which every selection, lookup and location method reads. A click marks only that tab
 * selected, then reports its number to the listener. The current tab is held only as the views'
 * selected flags and is saved to and restored from a Bundle.
 */
package net.jalvivia.android.bottomnavigationview

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import bottomnavigation.SelectedTabHolder
import bottomnavigation3.BottomNavigationItemViewData

class TextBottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SelectedTabHolder {

    init {
        // Every possible tab view comes from this layout, and setItems finds them by id, so it
        // must be inflated first.
        View.inflate(context, R.layout.view_bottom_navigation_bar, this)
    }

    /**
     * Receives the clicked tab's number. While it is null, clicks only change the selection.
     */
    private var tabClickListener: ((tab: Int) -> Unit)? = null

    /**
     * The nullable views come from findViewById, and bindTab asserts they are present.
     */
    private inner class TabItem(
        val container: View?,
        val title: TextView?,
        val icon: ImageView?,
        val notificationView: TextView
    )

    /**
     * Filled only by bindTab, so it stays empty until setItems runs.
     */
    private val tabs = SparseArray<TabItem>()

    private fun setItemSelected(tabItem: TabItem?, selected: Boolean) {
        /**
         * A tab missing any of these views keeps its current state.
         */
        if (tabItem?.container == null || tabItem.title == null || tabItem.icon == null) return

        tabItem.container.isSelected = selected
        tabItem.title.isSelected = selected
        tabItem.icon.isSelected = selected
    }

    /**
     * Matching is by identity, so only the clicked container's tab ends up selected and every
     * other bound tab is cleared.
     */
    private fun selectView(view: View) {
        val tabSize = tabs.size()
        for (i in 0 until tabSize) {
            val tabItem = tabs.valueAt(i)
            if (tabItem?.container != null) {
                setItemSelected(tabItem, tabItem.container === view)
            }
        }
    }

    /**
     * @return the tab bound to [view], or 0 when no tab is
     */
    fun indexOfView(view: View): Int {
        val tabSize = tabs.size()
        for (i in 0 until tabSize) {
            val tabIndex = tabs.keyAt(i)
            val tabItem = tabs.valueAt(i)
            if (tabItem?.container != null && tabItem.container === view) {
                return tabIndex
            }
        }
        return 0
    }

    /**
     * @return a [View] representing the [tab] tab
     */
    fun getTabView(tab: Int): View? {
        val tabItem = tabs[tab]
        if (tabItem?.container?.visibility == View.VISIBLE) {
            // A hidden tab yields null. Otherwise the view is looked up again by the container's
            // id.
            return findViewById(tabItem.container.id)
        }
        return null
    }

    /**
     * @return a [Point] with an absolute screen location at the horizontal center
     * of the top edge of the [tab] tab
     */
    fun getTabLocation(tab: Int): Point? {
        val tabItem = tabs[tab]
        if (tabItem?.container?.visibility == View.VISIBLE) {
            val nav = IntArray(2)
            val tabView = findViewById<View>(tabItem.container.id)
            tabView.getLocationOnScreen(nav)
            // For example, a tab at screen x 300, y 1800 and 120 px wide gives Point(360, 1800).
            return Point(nav[0] + tabView.width / 2, nav[1])
        }
        return null
    }

    fun setItems(navigationItemsList: List<BottomNavigationItemViewData>) {
        applyBarStyle()

        // All tabs share this listener. Selection changes before the listener runs, so reading
        // selectedTab inside it returns the new tab.
        val clickListener = OnClickListener { view ->
            selectView(view)
            tabClickListener?.invoke(indexOfView(view))
        }

        // A tab number with no layout views maps to null and is skipped. A repeated number rebinds
        // the same views and replaces the earlier map entry.
        for (item in navigationItemsList) {
            val tabItem = when (item.tab) {
                0 -> {
                    TabItem(
                        container = findViewById(R.id.homeTab),
                        title = findViewById(R.id.homeTabTextView),
                        icon = findViewById(R.id.homeTabImageView),
                        notificationView = findViewById(R.id.homeTabNotificationTextView)
                    )
                }
                2 -> {
                    TabItem(
                        container = findViewById(R.id.inboxTab),
                        title = findViewById(R.id.inboxTabTextView),
                        icon = findViewById(R.id.inboxTabImageView),
                        notificationView = findViewById(R.id.inboxTabNotificationTextView)
                    )
                }
                3 -> {
                    TabItem(
                        container = findViewById(R.id.meTab),
                        title = findViewById(R.id.meTabTextView),
                        icon = findViewById(R.id.meTabImageView),
                        notificationView = findViewById(R.id.meTabNotificationTextView)
                    )
                }
                7 -> {
                    TabItem(
                        container = findViewById(R.id.interactionsTab),
                        title = findViewById(R.id.interactionsTabTextView),
                        icon = findViewById(R.id.interactionsTabImageView),
                        notificationView = findViewById(R.id.interactionsTabNotificationTextView)
                    )
                }
                8 -> {
                    TabItem(
                        container = findViewById(R.id.dateAreaTab),
                        title = findViewById(R.id.dateAreaTabTextView),
                        icon = findViewById(R.id.dateAreaTabImageView),
                        notificationView = findViewById(R.id.dateAreaTabNotificationTextView)
                    )
                }
                9 -> {
                    TabItem(
                        container = findViewById(R.id.likesTab),
                        title = findViewById(R.id.likesTabTextView),
                        icon = findViewById(R.id.likesTabImageView),
                        notificationView = findViewById(R.id.likesTabNotificationTextView)
                    )
                }
                else -> {
                    null
                }
            } ?: continue
            bindTab(item.tab, tabItem, clickListener, item)
        }
    }

    /**
     * Setting a number that has no bound tab clears every selection.
     */
    override var selectedTab: Int
        get() = findSelectedTab()
        set(tab) = selectTab(tab)

    private fun findSelectedTab(): Int {
        val tabsSize = tabs.size()
        for (i in 0 until tabsSize) {
            val tabIndex = tabs.keyAt(i)
            val tabItem = tabs.valueAt(i)
            if (tabItem?.container?.isSelected == true) {
                return tabIndex
            }
        }
        // -1 means no bound tab is selected, for example before any click or restore.
        return -1
    }

    private fun bindTab(
        tab: Int,
        tabItem: TabItem,
        listener: OnClickListener,
        item: BottomNavigationItemViewData
    ) {
        // Making the container visible is what lets getTabView and getTabLocation return this tab.
        tabItem.container!!.visibility = View.VISIBLE
        tabItem.icon!!.setImageResource(item.icon)

        // The icon and title share one colour state list, so both follow the same view states.
        val colorStateList = ContextCompat.getColorStateList(context, item.tintSelector)
        tabItem.icon.imageTintList = colorStateList

        tabItem.title!!.setText(item.label)
        tabItem.title.setTextColor(colorStateList)

        // A non-null counter shows the badge with its own tint. A null counter hides it with GONE
        // so it takes no space.
        if (null != item.counter) {
            tabItem.notificationView.visibility = View.VISIBLE
            tabItem.notificationView.text = item.counter
            tabItem.notificationView.backgroundTintList =
                ContextCompat.getColorStateList(context, item.notificationColor)
        } else {
            tabItem.notificationView.visibility = View.GONE
        }

        tabItem.container.setOnClickListener(listener)

        // The tab is stored only after its views are fully set up.
        tabs.put(tab, tabItem)
    }

    private fun applyBarStyle() {
        elevation = context.resources.getDimension(R.dimen.design_system_elevation_small)
        setBackgroundColor(Color.WHITE)
    }

    override fun onSaveInstanceState(): Bundle {
        val savedState = Bundle()
        savedState.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        // This stores -1 when no tab is selected.
        savedState.putInt(SELECT_TAB_KEY, selectedTab)
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            // Selection only affects tabs that setItems has already bound. A missing key falls
            // back to tab 0.
            selectedTab = state.getInt(SELECT_TAB_KEY, 0)
            super.onRestoreInstanceState(state.getParcelable(SUPER_STATE_KEY))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    fun setOnNavigationTabChangeListener(listener: (tab: Int) -> Unit) {
        tabClickListener = listener
    }

    private fun selectTab(tab: Int) {
        val tabsSize = tabs.size()
        for (i in 0 until tabsSize) {
            val tabRes = tabs.keyAt(i)
            // Visiting every bound tab clears the old selection in the same pass.
            setItemSelected(tabs.valueAt(i), tabRes == tab)
        }
    }

    companion object {
        private const val SUPER_STATE_KEY = "SUPER_STATE"
        private const val SELECT_TAB_KEY = "SELECT_TAB_ITEM"
    }
}
