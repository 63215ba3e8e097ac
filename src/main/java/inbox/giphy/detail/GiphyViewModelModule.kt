package inbox.giphy.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.giphy.model.GiphyItem
import giphydetail.GiphyDetailView
import inbox.giphy.state.GiphyViewState
import inbox.interactor.InvitationInteractor
import net.jalvivia.android.inboxplugin.giphy.detail.core.GiphyDetailPresenter
import net.jalvivia.android.inboxplugin.giphy.detail.repository.RetrofitGiphyDetailRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Wires the GIF detail presenter to the Giphy API and turns what it shows into view states,
 * posted so the presenter may run off the main thread.
 */
class GiphyViewModelModule @JvmOverloads constructor(retrofit: Retrofit = giphyRetrofit) {

    private val mutableLiveData = MutableLiveData<GiphyViewState>()

    @JvmField
    val liveData: LiveData<GiphyViewState> = mutableLiveData

    private val view = object : GiphyDetailView {
        override fun showLoading() = mutableLiveData.postValue(GiphyViewState.Progress)

        override fun showGiphy(giphy: GiphyItem?) =
            mutableLiveData.postValue(giphy?.let { GiphyViewState.Loaded(it) } ?: GiphyViewState.Error)

        override fun showError(error: Throwable?) = mutableLiveData.postValue(GiphyViewState.Error)
    }

    @JvmField
    val interactor: InvitationInteractor = GiphyDetailPresenter(view, RetrofitGiphyDetailRepository(retrofit))

    companion object {
        const val GIPHY_API = "https://api.giphy.com"

        /** Setting: the server the GIF clients call; the tests point it at the Giphy stand-in (stubs/backend). */
        @JvmStatic
        var apiBaseUrl = GIPHY_API
            set(value) {
                field = value
                retrofit = null
            }

        private var retrofit: Retrofit? = null

        val giphyRetrofit: Retrofit
            get() = retrofit ?: Retrofit.Builder()
                .baseUrl(apiBaseUrl)
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
                .also { retrofit = it }
    }
}
