/*
 * Keeps a growing list of paged interaction results for one list type and direction, and calls
 * registered observers when it changes. get returns the cached pages or loads the first page.
 * fetch loads the first page when nothing is cached, and otherwise follows the last page's next
 * link and appends that page. invalidate drops the cache. Service failures are logged and returned
 * in the result rather than thrown.
 */
package app.members.paging

import interactions.InteractionDirection
import interactions.MemberListType
import logging.Logger
import member.list.page.MemberPageStore
import member.list.page.PageMemberServiceResult
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.interactions.Interactions
import net.jalvivia.android.api.xl.services.InteractionsService
import net.jalvivia.android.members.list.common.service.ServiceException

class PagedMemberStoreImpl(
  private val service: InteractionsService,
  private val list: MemberListType,
  private val direction: InteractionDirection
) : MemberPageStore {

  // A null value always clears the pages; a non-null one is only kept when its first page has linked members.
  var interactions: List<Interactions>? = null
    set(value) {
      if (value == null) {
        field = value
        return
      }
      // Only the first page is checked, so an appended page is kept as long as page one has
      // members; a rejected value leaves the earlier pages in place.
      val hasLinks = value.firstOrNull()?.linked?.members != null && value.firstOrNull()?.linked?.members!!.isNotEmpty()
      if(hasLinks) field = value
    }
  var error: Throwable? = null
  var partial: Boolean = false

  /**
   * Each add or remove builds a new list, so a callback that adds or removes itself does not
   * disturb the forEach already running.
   */
  var observers: List<() -> Unit> = listOf()

  override fun addRefreshCallback(observer: () -> Unit) {
    observers += observer
  }

  override fun removeRefreshCallback(observer: () -> Unit) {
    observers -= observer
  }

  override fun fetch(): PageMemberServiceResult {
    val previous = PageMemberServiceResult(interactions, error, partial)
    // For example, with two cached pages and a next link, next holds three pages; with nothing
    // cached it holds at most one.
    val next = interactions?.let { fetchNextPage(it) } ?: fetchFirstPage()
    // This goes through the setter, so a page list without linked members is dropped and the
    // stored state can differ from the returned next.
    interactions = next.interactionsPage
    error = next.cause
    partial = next.paymentRequired

    notifyIfChanged(previous, PageMemberServiceResult(interactions, error, partial))

    return next
  }

  private fun notifyIfChanged(previous: PageMemberServiceResult, next: PageMemberServiceResult) {
    // The error is not compared, so a new error with unchanged pages calls no observer.
    if (previous.interactionsPage != next.interactionsPage || previous.paymentRequired != next.paymentRequired) {
      observers.forEach { it() }
    }
  }

  override fun get(): PageMemberServiceResult {
    val previous = PageMemberServiceResult(interactions, error, partial)

    // Cached pages are returned without any service call.
    if (null != interactions) return PageMemberServiceResult(interactions, error, partial)

    val new = fetchFirstPage()
    interactions = new.interactionsPage
    error = new.cause
    partial = new.paymentRequired

    notifyIfChanged(previous, PageMemberServiceResult(interactions, error, partial))

    return new
  }

  override fun invalidate() {
    // Clearing an already empty store does not notify observers.
    if (null == interactions) return

    interactions = null
    observers.forEach { it() }
  }

  private fun fetchFirstPage(): PageMemberServiceResult =
    try {
      service.getInteractions2(list, direction).let { intWrap ->
        val interactions = intWrap.body?.let { listOf(it) }
        // The body may be null even on success, and then the page list is null.
        if (intWrap.isSuccessful) PageMemberServiceResult(interactions, null, false)
        else if (intWrap.code != PaymentRequired) throw ServiceException("Request not successful (${intWrap.code})", null)
        else PageMemberServiceResult(interactions, null, true)
      }
    } catch (e: ServiceException) {
      Logger.error(e)
      // A null page list keeps the store empty, so the next fetch tries the first page again.
      PageMemberServiceResult(null, e, false)
    } catch (e: XlException) {
      Logger.error(e)
      PageMemberServiceResult(null, e, false)
    }

  private fun fetchNextPage(list: List<Interactions>): PageMemberServiceResult =
    try {
      // Without a next link this chain yields null, and the elvis below returns the current pages
      // unchanged and with no error.
      list.last().meta?.links?.next?.let { url -> service.getInteractionsByMember(url) }
        ?.let { response ->
          val interactions = response.body ?: throw (ServiceException("empty body", response.cause))
          // A null body throws above and is caught below as the old pages plus the error, even for
          // a 402 response.
          if (response.isSuccessful) PageMemberServiceResult(list + interactions, null, false)
          else when(response.code) {
            // A 402 response still appends its body and marks the result partial.
            PaymentRequired -> {
              Logger.error(response.cause)
              PageMemberServiceResult(list + interactions, null, true)
            }
            else -> PageMemberServiceResult(list, null, false)
          }
        } ?: PageMemberServiceResult(list, null, false)
    } catch (e: ServiceException) {
      Logger.error(e)
      PageMemberServiceResult(list, e, false)
    } catch (e: XlException) {
      Logger.error(e)
      PageMemberServiceResult(list, e, false)
    }

  companion object {
    /**
     * The HTTP 402 Payment Required status code.
     */
    private const val PaymentRequired: Int = 402;
  }
}
