package giphyinput

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import conversation.ConversationHelper
import conversation.GiphyQueries
import inbox.giphy.input.GiphyInputViewModel

/**
 * Searches GIFs as the member types in the GIF search; an emptied search (its clear button, a send)
 * goes back to the GIFs the panel opened on, not to a search for [searchText] (the field's hint).
 * The clear button shows only while there is a query.
 */
class GiphyTextWatcher(
    searchText: String,
    private val viewModel: GiphyInputViewModel,
    private val clearButton: View
) : TextWatcher {

    private var conversationHelper: ConversationHelper? = null

    fun setConversationHelper(conversationHelper: ConversationHelper?) {
        this.conversationHelper = conversationHelper
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val query = s?.toString().orEmpty()
        clearButton.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
        viewModel.searchGiphyList(query.ifBlank { GiphyQueries.getDefaultQuery(conversationHelper) }, conversationHelper?.language)
    }
}
