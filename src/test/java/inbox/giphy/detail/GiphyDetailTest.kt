package inbox.giphy.detail

import android.os.Looper
import android.view.View
import net.jalvivia.android.inboxplugin.giphy.GiphyDetailActivity
import net.jalvivia.android.inboxplugin.giphy.GiphyMessageBinder
import net.jalvivia.android.inboxplugin.giphy.R
import net.jalvivia.android.inboxplugin.giphy.detail.view.GiphyMessageView
import net.jalvivia.android.inboxplugin.giphy.detail.view.GiphyView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import app.giphy.model.GiphyItem
import inbox.giphy.state.GiphyViewState
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class GiphyDetailTest {

    private val server = MockWebServer()

    private val module = GiphyViewModelModule(
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    )

    @After
    fun tearDown() = server.shutdown()

    private fun load(id: String?): GiphyViewState? {
        module.interactor.getGiphyById(id)
        shadowOf(Looper.getMainLooper()).idle()
        return module.liveData.value
    }

    @Test
    fun aGifSentInAMessageIsLoadedByItsId() {
        server.enqueue(MockResponse().setBody(
            """{"data":{"id":"xT9IgG50Fb7Mi0prBC","images":{"fixed_height":{"url":"https://media.example/xT9.gif"}}}}"""
        ))

        val state = load("xT9IgG50Fb7Mi0prBC")

        assertEquals(GiphyViewState.Loaded(GiphyItem("xT9IgG50Fb7Mi0prBC", "https://media.example/xT9.gif")), state)
        assertEquals("/v1/gifs/xT9IgG50Fb7Mi0prBC", server.takeRequest().requestUrl?.encodedPath)
    }

    @Test
    fun aMissingIdOrAFailedRequestShowsTheError() {
        assertSame(GiphyViewState.Error, load(""))
        assertEquals(0, server.requestCount)

        server.enqueue(MockResponse().setResponseCode(404))
        assertSame(GiphyViewState.Error, load("gone"))
    }

    @Test
    fun aTappedGifOpensOnItsOwnScreenWhichTheCloseButtonLeaves() {
        val conversation = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val url = server.url("/xT9.gif").toString()
        GiphyMessageBinder.openGiphy(GiphyMessageView(conversation), GiphyItem("xT9IgG50Fb7Mi0prBC", url))

        val intent = shadowOf(conversation).nextStartedActivity
        assertEquals(GiphyDetailActivity::class.java.name,
            conversation.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val activity = Robolectric.buildActivity(GiphyDetailActivity::class.java, intent).setup().get()
        val giphy = activity.findViewById<GiphyView>(R.id.giphy_view)
        assertEquals(url, giphy.giphyUrl)
        assertEquals(View.VISIBLE, giphy.gifContainer.visibility)

        activity.findViewById<View>(R.id.close_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
