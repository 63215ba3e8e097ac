package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A pager adapter whose pages are made by [createFragment], which builds them through the
 * fragment manager's fragment factory, so that pages with constructor arguments can be made and
 * restored; each page is tagged by its getItemId, so a page asked for again is the same fragment.
 * Only the current page is resumed.
 */
abstract class FragmentFactoryPagerAdapter(
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /** The page at [position]. */
    abstract fun createFragment(position: Int): Fragment

    /** The fragment classes that the pages may be. */
    abstract fun getFragmentClasses(): List<Class<out Fragment>>

    final override fun getItem(position: Int): Fragment = createFragment(position)
}
