/*
 * Fetches a member list once and picks exactly one view state for it.
 */
package loader

import member.model.MemberList

class RepositoryLoader(
    private val repository: DataSource,
    private val presenter: LoaderView
) : Loader {

    override fun get() {
        val list: MemberList = repository.get()
        // The order matters: a non-empty list is shown even if hasFailed is set.
        when {
            list.members.isNotEmpty() -> presenter.showContent(list)
            list.hasFailed -> presenter.showError()
            else -> presenter.showEmpty()
        }
    }

}
