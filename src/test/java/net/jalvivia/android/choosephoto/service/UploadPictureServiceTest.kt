package net.jalvivia.android.choosephoto.service

import android.content.Intent
import api.endpoints.PictureApi
import api.response.ApiFactory
import app.tracker.EventTracker
import com.squareup.moshi.Moshi
import deletephoto2.PhotoType
import locator.ServiceLocator
import net.jalvivia.android.api.xl.services.RetrofitPicturesService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pictures.PhotoOrigin
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.util.UUID

/**
 * Upload a photo: the upload service as the photo screens start it, posting the
 * picture form to /pictures and reporting start, end or failure by broadcast and to the tracker.
 */
@RunWith(RobolectricTestRunner::class)
class UploadPictureServiceTest {

    private val server = MockWebServer().apply { start() }
    private val events = mutableListOf<String>()
    private val app = RuntimeEnvironment.getApplication()

    private val pictures = RetrofitPicturesService {
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
    }

    init {
        ServiceLocator.put(ApiFactory::class.java, object : ApiFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <TService> create(service: Class<TService>): TService = pictures as TService
        })
        ServiceLocator.put(EventTracker::class.java, object : EventTracker {
            override fun clear() = Unit
            override fun trackVirtualPageview(virtualPageName: String) = Unit
            override fun reportEvent(category: String?, action: String?, label: String?) = Unit
            override fun reportEventWithValue(category: String?, action: String?, label: String?, value: Long?) {
                events += "$category/$action/$label/$value"
            }
            override fun setUserProperties(map: Map<String, String>) = Unit
            override fun openScreen(name: String?) = Unit
            override fun setCustomDimension(name: String, value: String) = Unit
        })
    }

    @After
    fun tearDown() {
        server.shutdown()
        ServiceLocator.clear()
    }

    private fun upload(uuid: UUID? = null): List<Intent> {
        val file = File(app.cacheDir, "temp.jalvivia.picture").apply { writeBytes(ByteArray(3000)) }
        // The extras JalviNixActivity puts on its intent.
        val intent = Intent(app, UploadPictureService::class.java)
            .putExtra("feature_name", "MandatoryPicture")
            .putExtra("picture_file", file)
            .putExtra("picture_type", PhotoType.PORTRAIT)
            .putExtra("picture_origin", PhotoOrigin.LIBRARY)
        uuid?.let { intent.putExtra("picture_uuid", it) }
        val service = Robolectric.buildIntentService(UploadPictureService::class.java, intent).create().get()
        UploadPictureService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(service, intent)
        return shadowOf(app).broadcastIntents
    }

    @Test
    fun postsThePortraitAndAnnouncesTheEndOfTheUpload() {
        server.enqueue(MockResponse().setBody("""{"pictures":{"id":"12","type":"portrait"}}"""))
        val uuid = UUID.randomUUID()

        val broadcasts = upload(uuid)

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/pictures", request.path)
        val form = request.body.readUtf8()
        assertTrue(form, form.contains("name=\"type\"") && form.contains("portrait"))
        assertTrue(form, form.contains("name=\"origin\"") && form.contains("library"))
        assertTrue(form, form.contains("name=\"file\""))
        assertEquals(
            listOf("CameraPictureController.UPLOAD_START", "CameraPictureController.ACTION_UPLOAD_FINISH"),
            broadcasts.map { it.action }
        )
        assertEquals(uuid, broadcasts.last().getSerializableExtra("picture_uuid"))
        assertEquals(listOf("Photo/UploadPhoto/MandatoryPicture_library_ok/2"), events)
    }

    @Test
    fun reportsARefusedUploadWithTheApiErrorCode() {
        server.enqueue(MockResponse().setResponseCode(422)
            .setBody("""{"code":422,"message":"refused","errors":[{"status":422,"code":"photo_too_small"}]}"""))

        val broadcasts = upload()

        assertEquals(
            listOf("CameraPictureController.UPLOAD_START", "CameraPictureController.UPLOAD_ERROR"),
            broadcasts.map { it.action }
        )
        assertEquals(1, events.size)
        assertTrue(events.single(), events.single().endsWith("MandatoryPicture_library_api_error_photo_too_small/2"))
    }
}
