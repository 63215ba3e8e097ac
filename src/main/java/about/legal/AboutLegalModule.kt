/*
 * Builds the about/legal pieces: an interactor over a remote-config data source drives a presenter
 * that posts AboutState values into a private MutableLiveData, exposed read-only as liveData. The
 * interactor is created during construction, after mutableLiveData is initialised, because the
 * presenter captures its postValue.
 */
package about.legal

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import about.legal.core.AboutLegalDataSource
import about.legal.core.AboutLegalInteractor
import about.legal.core.AboutLegalInteractorImpl
import about.legal.core.AboutLegalPresenter
import about.legal.remote.RemoteAboutLegalDataSource
import remoteconfig.RemoteConfigProvider
import settings.about.AboutLinksPresenter
import settings.about.AboutState

class AboutLegalModule(private val resources: Resources, remoteConfig: RemoteConfigProvider) {
    private val mutableLiveData = MutableLiveData<AboutState>()
    val liveData: LiveData<AboutState> = mutableLiveData

    /**
     * Built from createPresenter; the interactor's data source is made inside createInteractor.
     */
    val interactor: AboutLegalInteractor = createInteractor(remoteConfig, createPresenter())

    fun createInteractor(
        remoteConfig: RemoteConfigProvider,
        presenter: AboutLegalPresenter,
    ): AboutLegalInteractor {
        return AboutLegalInteractorImpl(RemoteAboutLegalDataSource(remoteConfig), presenter)
    }

    fun createPresenter(): AboutLegalPresenter {
        // postValue lets the presenter publish from any thread; liveData observers get values on
        // the main thread, and if several posts arrive close together they may see only the
        // latest.
        return AboutLinksPresenter(mutableLiveData::postValue, resources)
    }

    fun createRemoteDataSource(remoteConfig: RemoteConfigProvider): AboutLegalDataSource {
        return RemoteAboutLegalDataSource(remoteConfig)
    }
}
