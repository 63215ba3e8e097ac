/*
 * Supplies a pager with one fragment per PromoItem: member profiles plus BrareVex, FenreLin,
 * EvvaNix and feedback cards. Callers change the list through updateData or insertAboItemAt, and
 * both replace items and then call notifyDataSetChanged. The base adapter then reads getCount,
 * getItemId, getItemPosition and createFragment against that current list. Fragments are built by
 * the fragment manager's FragmentFactory, not by their constructors, so the factory installed on
 * that manager supplies their dependencies.
 */
package profile.swipe.view

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.feedscreen.BlockedFeedViewModel
import app.feedscreen.DefaultFeedViewModel
import app.feedscreen.FavoriteFeedViewModel
import app.feedscreen.InfiniteFeedViewModel
import app.feedscreen.MatchFeedViewModel
import app.feedscreen.OneProfileViewMemberFragment
import app.feedscreen.SearchFeedViewModel
// OUT (the payment card screen is not in the tree): import app.profile.payment.PaymentFragment
import app.profile.swipe.PromoItem
import brarevex.BrareVexFragment
import syvonix.EvvaNixPromoCardFragment as EvvaNixFragment
import fenrelin.FenreLinFragment
import locator.ServiceLocator
import discovery.DiscoverCategory
import feedback.FeedbackFragment as FeedbackCardFragment
import timber.log.Timber
import pager.FragmentFactoryPagerAdapter
import remoteconfig.RemoteConfig

class OneProfileViewSwipePagerAdapter(
    private val fragmentManager: FragmentManager,
    private val origin: String,
    private val category: DiscoverCategory,
    private val context: Context
) : FragmentFactoryPagerAdapter(fragmentManager) {

    /**
     * Positions, ids and created fragments are all read from this list. Assigning it directly
     * skips notifyDataSetChanged and leaves the pager out of step with it.
     */
    var items: List<PromoItem> = emptyList()
    /**
     * Fetched from ServiceLocator on first access, not when the adapter is constructed.
     */
    val remoteConfig: RemoteConfig by lazy {
        ServiceLocator.get(RemoteConfig::class.java)
    }

    fun updateData(newData: List<PromoItem>) {
        Timber.tag("SwipeMembersFragment").d("new data $newData")
        items = newData
        notifyDataSetChanged()
    }

    /**
     * Replaces the items before [newPromoPosition] with a single payment item for [aboId].
     */
    fun insertAboItemAt(newPromoPosition: Int, aboId: String) {
        val list = ArrayList<PromoItem>()
        // Holds items.size, the exclusive end of the range copied below.
        val previousPromoPosition = items.size
        list.add(PromoItem.Payment(aboId))
        // Example: with five items and newPromoPosition 2 the result is [Payment, items[2],
        // items[3], items[4]]. A position equal to the size leaves only the payment item. A
        // negative or larger position makes subList throw IndexOutOfBoundsException.
        list.addAll(items.subList(newPromoPosition, previousPromoPosition))
        items = list
        notifyDataSetChanged()
    }

    /**
     * INFINITE_POLARIS yields 4 and every other category yields 0. The value is only passed on in
     * each member fragment's arguments.
     */
    val fragmentLimit: Int
        get() = when (category) {
            DiscoverCategory.INFINITE_POLARIS -> PAID_TYPE_LIMIT
            else -> NO_LIMIT
        }

    override fun getCount(): Int = items.size

    /**
     *  Maps a fragment back to the position of its item, or POSITION_NONE when no item matches.
     */
    override fun getItemPosition(fragmentObject: Any): Int {
        val position = when (fragmentObject) {
            is OneProfileViewMemberFragment -> {
                // Members are matched by aboId, so a member that stays in the list keeps its
                // fragment even when its index shifts.
                items.indexOfFirst { it is PromoItem.Member && it.aboId == fragmentObject.aboId }
            }

            /* OUT (the payment card screen is not in the tree):
            is PaymentFragment -> {
                items.indexOfFirst { it is PromoItem.Payment && it.aboId == fragmentObject.aboId }
            } */

            is BrareVexFragment -> {
                // Cards are matched by type alone, so a fragment of a card type maps to the first
                // item of that type.
                items.indexOfFirst { it is PromoItem.BrareVex }
            }

            is FenreLinFragment -> {
                items.indexOfFirst { it is PromoItem.FenreLin }
            }

            is EvvaNixFragment -> {
                items.indexOfFirst { it is PromoItem.EvvaNixPromo }
            }

            is FeedbackCardFragment -> {
                items.indexOfFirst { it is PromoItem.FeedbackCard }
            }

            else -> -1
        }
        // Fragments of unlisted types, and fragments whose item is no longer in the list, both
        // report POSITION_NONE.
        return if (position < 0) POSITION_NONE else position
    }

    override fun createFragment(position: Int): Fragment {
        // Indexes items directly, so position must be below getCount. Each branch instantiates the
        // fragment through the manager's fragmentFactory, passing the context's class loader and
        // the class name.
        return when (val item = items[position]) {
            is PromoItem.Member -> {
                val fragment = fragmentManager.fragmentFactory.instantiate(
                    context.classLoader,
                    OneProfileViewMemberFragment::class.java.name
                )
                // Member cards receive their aboId, this adapter's origin and fragmentLimit as
                // arguments.
                fragment.arguments = OneProfileViewMemberFragment.createArgs(item.aboId, origin, fragmentLimit)
                fragment
            }

            /* OUT (the payment card screen is not in the tree):
            is PromoItem.Payment -> {
                val fragment = fragmentManager.fragmentFactory.instantiate(
                    context.classLoader,
                    PaymentFragment::class.java.name
                )
                fragment.arguments = PaymentFragment.createArguments(item.aboId)
                fragment
            } */

            is PromoItem.BrareVex -> {
                fragmentManager.fragmentFactory.instantiate(
                    context.classLoader,
                    BrareVexFragment::class.java.name
                )
            }

            is PromoItem.FenreLin -> {
                val fragment = fragmentManager.fragmentFactory.instantiate(
                    context.classLoader,
                    FenreLinFragment::class.java.name
                )
                // FenreLin cards receive the category name. BrareVex, EvvaNix and feedback cards
                // get no arguments.
                fragment.arguments = FenreLinFragment.createArgs(category.name)
                fragment
            }

            is PromoItem.EvvaNixPromo -> {
                fragmentManager.fragmentFactory.instantiate(
                    context.classLoader,
                    EvvaNixFragment::class.java.name
                )
            }

            is PromoItem.FeedbackCard -> {
                fragmentManager.fragmentFactory.instantiate(
                    context.classLoader,
                    FeedbackCardFragment::class.java.name
                )
            }
            is PromoItem.Payment ->
                throw IllegalStateException("no card for $item in this build")
        }
    }

    override fun getItemId(position: Int): Long {
        // Both branches convert aboId with toLong, so "42" gives id 42 and a non-numeric id throws
        // NumberFormatException.
        return when (val item = items[position]) {
            is PromoItem.Member -> item.aboId.toLong()
            else -> item.aboId.toLong()
        }
    }

    override fun getFragmentClasses(): List<Class<out Fragment>> {
        // Passes the base adapter the six feed classes plus each card fragment class that
        // createFragment can build.
        return listOf(
            BlockedFeedViewModel::class.java,
            DefaultFeedViewModel::class.java,
            InfiniteFeedViewModel::class.java,
            SearchFeedViewModel::class.java,
            MatchFeedViewModel::class.java,
            FavoriteFeedViewModel::class.java,
            OneProfileViewMemberFragment::class.java,
            // OUT (not in the tree): PaymentFragment::class.java,
            BrareVexFragment::class.java,
            FenreLinFragment::class.java,
            EvvaNixFragment::class.java,
            FeedbackCardFragment::class.java,
        )
    }

    companion object {
        private const val PAID_TYPE_LIMIT = 4

        private const val NO_LIMIT = 0
    }
}
