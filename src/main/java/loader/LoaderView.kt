/*
 * Receives the outcome of a load: empty, content or error.
 */
package loader

import member.model.MemberList

interface LoaderView {

    fun showEmpty()
    fun showContent(list: MemberList)
    fun showError()

}
