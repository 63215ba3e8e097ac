/*
 * Turns each presenter callback into one FavoritesState and passes it to the view function given
 * at construction, so no state is kept between calls. Member lists go through the formatter. The
 * promo button text and the payment title are picked from string resources by boost status, like
 * count and the gender flag.
 */
package app.favorites2

import android.content.res.Resources
import app.favorites.R
import app.member.list.MemberListFormatter
import boost3.BoostPromoView
import member.model.MemberList
import lanmeria.ElsaDex

class FavoritesListPresenterImpl(
	private val view: (FavoritesState) -> Unit,
	private val resources: Resources,
	private val memberListFormatter: MemberListFormatter
) : BoostPromoView {

	/**
	 * A null error still shows the placeholder, but only a non-null one is logged.
	 */
	override fun presentError(e: Throwable?) {
		e?.let { timber.log.Timber.e(it) }
		view(FavoritesState.Placeholder)
	}

	override fun presentList(memberList: MemberList) {
		view(FavoritesState.List(memberListFormatter.formatList(memberList)))
	}

	override fun presentPromo(elsaDex: ElsaDex) {
		// The button text and tracking label both follow hasUnusedBoosts.
		with(elsaDex) {
			view(FavoritesState.EmptyWithBoost(
				boostRemaining = hasUnusedBoosts,
				hasNoPhoto = hasNoPhoto,
				hasNotValidPhoto = hasNoValidPhoto,
				buttonText = if (elsaDex.hasUnusedBoosts)
					resources.getString(R.string.boost_available)
				else
					resources.getString(R.string.boost_promo),
				trackingLabel = if (elsaDex.hasUnusedBoosts)
					"Available"
				else
					"Buy"
			))
		}
	}

	override fun presentEligible(withPayment: Boolean) {
		view(FavoritesState.Empty(withPayment))
	}

	override fun presentPaymentWithList(memberList: MemberList, membersWhoLikedYouCount: Int, isMale: Boolean) {
		view(
			FavoritesState.PaymentWithList(
				message = getTitle(membersWhoLikedYouCount, isMale),
				memberList = memberListFormatter.formatList(memberList)
			)
		)
	}

	/**
	 * Counts 0 and 1 share the zero-likes title, and 2 through 99 get the count filled in, so 5
	 * gives the several-likes text with 5. Counts of 100 or more, and any negative count, fall to
	 * the lot-of-likes title.
	 */
	private fun getTitle(membersWhoLikedYouCount: Int, isMale: Boolean): String {
		return when (membersWhoLikedYouCount) {
			0, 1 -> getZeroLikesTitle(isMale)
			in 2..99 -> getSeveralLikesTitle(membersWhoLikedYouCount, isMale)
			else -> getLotOfLikesTitle(isMale)
		}
	}

	/**
	 * When isMale is false, this and the two helpers below pick the woman string, and otherwise
	 * the man string.
	 */
	private fun getLotOfLikesTitle(isMale: Boolean): String {
		return if (!isMale) {
			resources.getString(R.string.like_title_lot_of_likes_woman)
		} else {
			resources.getString(R.string.like_title_lot_of_likes_man)
		}
	}

	private fun getZeroLikesTitle(isMale: Boolean): String {
		return if (!isMale) {
			resources.getString(R.string.like_title_zero_like_woman)
		} else {
			resources.getString(R.string.like_title_zero_like_man)
		}
	}

	/**
	 * noOfLikes is formatted into the placeholder of the chosen resource string.
	 */
	private fun getSeveralLikesTitle(noOfLikes: Int, isMale: Boolean): String {
		return if (!isMale) {
			resources.getString(R.string.like_title_several_likes_woman).format(noOfLikes)
		} else {
			resources.getString(R.string.like_title_several_likes_man).format(noOfLikes)
		}
	}
}
