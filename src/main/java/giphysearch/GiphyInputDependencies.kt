package giphysearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.giphy.GiphyState
import inbox.giphy.detail.GiphyViewModelModule
import inbox.giphy.interactor.GiphyInteractor
import net.jalvivia.android.inboxplugin.giphy.input.repository.RetrofitGiphyInputRepository
import retrofit2.Retrofit

/**
 * The GIF search of the keyboard: its interactor on the Giphy API, and the states it shows.
 */
class GiphyInputDependencies @JvmOverloads constructor(retrofit: Retrofit = GiphyViewModelModule.giphyRetrofit) {

    private val states = MutableLiveData<GiphyState>(GiphyState.Initial)

    @JvmField
    val results: LiveData<GiphyState> = states

    @JvmField
    val interactor = GiphyInteractor(RetrofitGiphyInputRepository(retrofit), states)
}
