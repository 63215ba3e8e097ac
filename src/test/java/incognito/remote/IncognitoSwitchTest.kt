package incognito.remote

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import api.endpoints.IncognitoService
import api.response.Response2
import app.incognito3.IncognitoState
import app.incognito3.IncognitoViewModel
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoList
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoResult
import net.jalvivia.android.api.xl.models.incognito.UpdateIncognitoBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IncognitoSwitchTest {

    private class FakeIncognitoService(private val update: () -> Response2<Any>) : IncognitoService {
        val sent = mutableListOf<Boolean>()
        override fun getList(): Response2<JsonIncognitoList> = error("unused")
        override fun getOne(): Response2<JsonIncognitoResult> = error("unused")
        override fun update(body: UpdateIncognitoBody): Response2<Any> {
            sent += body.on
            return update()
        }
    }

    /** Builds the switch as IncognitoViewModelFactory does and flips it. */
    private fun switch(on: Boolean, service: IncognitoService): IncognitoState? {
        val liveData = MutableLiveData<IncognitoState>()
        val viewModel = IncognitoViewModel(
            Dispatchers.Unconfined,
            IncognitoRemoteDataSource(service).createInteractor(liveData::postValue),
            liveData
        )
        viewModel.enableIncognito(on)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.liveData.value
    }

    @Test
    fun switchingIncognitoSendsTheChoiceAndReportsSuccess() {
        val service = FakeIncognitoService { Response2(204, Any()) }
        assertEquals(IncognitoState.Success, switch(true, service))
        assertEquals(IncognitoState.Success, switch(false, service))
        assertEquals(listOf(true, false), service.sent)
    }

    @Test
    fun aRefusedOrFailedSwitchReportsFailure() {
        assertEquals(IncognitoState.Failure, switch(true, FakeIncognitoService { Response2(403, null) }))
        assertEquals(IncognitoState.Failure, switch(true, FakeIncognitoService { throw XlException(IOException("offline")) }))
    }
}
