package net.jalvivia.android.bottomnavigationview

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import bottomnavigation3.BottomNavigationItemViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextBottomNavigationBarTest {

    private val bar = TextBottomNavigationBar(RuntimeEnvironment.getApplication())

    private fun item(tab: Int, counter: String? = null) = BottomNavigationItemViewData(
        tab,
        ResourceIds.string.bottom_navigation_messages,
        ResourceIds.drawable.ic_bottom_navigation_messages,
        ResourceIds.color.bottom_navigation_tint_selector_default,
        ResourceIds.color.bottom_navigation_notification_default,
        counter
    )

    @Test
    fun tappingATabSelectsItAloneAndReportsIt() {
        val tapped = mutableListOf<Int>()
        bar.setItems(listOf(item(0), item(2, "3"), item(3), item(42)))
        bar.setOnNavigationTabChangeListener { tapped += it }
        assertEquals(-1, bar.selectedTab)

        bar.findViewById<View>(R.id.inboxTab).performClick()

        assertEquals(listOf(2), tapped)
        assertEquals(2, bar.selectedTab)
        assertTrue(bar.findViewById<View>(R.id.inboxTab).isSelected)
        assertFalse(bar.findViewById<View>(R.id.homeTab).isSelected)

        bar.selectedTab = 3
        assertEquals(3, bar.selectedTab)
        assertFalse(bar.findViewById<View>(R.id.inboxTab).isSelected)
        // A tab that was never bound deselects everything.
        bar.selectedTab = 42
        assertEquals(-1, bar.selectedTab)
    }

    /** A tab's word stands in its tab, the tabs side by side: a finger on the word taps that tab (the words stood outside the tabs). */
    @Test
    fun aFingerOnATabsWordTapsThatTab() {
        val tapped = mutableListOf<Int>()
        bar.setItems(listOf(item(0), item(2, "3"), item(3)))
        bar.setOnNavigationTabChangeListener { tapped += it }
        bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        bar.layout(0, 0, 1080, bar.measuredHeight)

        val word = bar.findViewById<View>(R.id.inboxTabTextView)
        generateSequence(word) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }?.performClick()

        assertEquals(listOf(2), tapped)
        assertTrue(bar.findViewById<View>(R.id.homeTab).right <= bar.findViewById<View>(R.id.inboxTab).left)
    }

    @Test
    fun onlyKnownTabsAreShownAndOnlyCountersShowABadge() {
        bar.setItems(listOf(item(0), item(2, "99+"), item(42)))

        assertNotNull(bar.getTabView(0))
        assertNull(bar.getTabView(9))
        val inboxBadge = bar.findViewById<TextView>(R.id.inboxTabNotificationTextView)
        assertEquals(View.VISIBLE, inboxBadge.visibility)
        assertEquals("99+", inboxBadge.text.toString())
        assertEquals(View.GONE, bar.findViewById<View>(R.id.homeTabNotificationTextView).visibility)

        bar.setItems(listOf(item(0), item(2)))
        assertEquals(View.GONE, inboxBadge.visibility)
    }

    @Test
    fun theSelectedTabSurvivesSaveAndRestore() {
        bar.setItems(listOf(item(0), item(7)))
        bar.selectedTab = 7
        bar.id = View.generateViewId()
        val state = SparseArray<Parcelable>()
        bar.saveHierarchyState(state)

        val restored = TextBottomNavigationBar(RuntimeEnvironment.getApplication())
        restored.id = bar.id
        restored.setItems(listOf(item(0), item(7)))
        restored.restoreHierarchyState(state)

        assertEquals(7, restored.selectedTab)
    }
}
