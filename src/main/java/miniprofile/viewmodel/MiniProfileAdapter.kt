/*
 * Pages a list of members in a ViewPager2, creating one MiniProfileFragment per member and keying
 * each page by that member's aboId.
 */
package miniprofile.viewmodel

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import galbeza.view.MemberViewData

class MiniProfileAdapter(
    private val fragment: Fragment
) : FragmentStateAdapter(fragment) {

    var items: List<MemberViewData> = listOf()

    /**
     * Must use the same mapping as containsItem so saved page fragments stay tied to the same
     * member when the list changes.
     */
    override fun getItemId(position: Int) = items[position].aboId.toLong()

    override fun containsItem(itemId: Long) = items.any { it.aboId.toLong() == itemId }

    override fun getItemCount() = items.size

    override fun createFragment(position: Int) =
        fragment.childFragmentManager.fragmentFactory.instantiate(
            fragment.requireContext().classLoader,
            MiniProfileFragment::class.java.name
        ).apply {
            arguments = MiniProfileFragment.argumentsFor(items[position].aboId)
        }

}
