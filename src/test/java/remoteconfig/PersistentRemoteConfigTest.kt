package remoteconfig

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PersistentRemoteConfigTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun replacingANamespaceDropsOldKeysAndFallsBackToTheDefaults() {
        val config = PersistentRemoteConfig(MemoryRemoteConfig(), context)
        config.setOverrides("defaults", mapOf("max_density" to 2, "brand" to "default"))

        config.replaceValues("defaults", mapOf("max_density" to 5, "local_cmk" to "cmk"))
        config.replaceValues("defaults", mapOf("max_density" to null, "brand" to "site"))

        val defaults = config.getNamespace("defaults")
        assertEquals(2, defaults.getInt("max_density"))
        assertEquals("site", defaults.getString("brand"))
        assertNull(defaults.getString("local_cmk"))
    }

    @Test
    fun storedValuesReadBackWithTheirTypeAfterARestart() {
        PersistentRemoteConfig(MemoryRemoteConfig(), context).replaceValues("upload_photo", mapOf(
            "max_filesize" to 8192, "ratio" to 0.5f, "enabled" to true, "formats" to setOf("jpg", "png")
        ))

        val upload = PersistentRemoteConfig(MemoryRemoteConfig(), context).getNamespace("upload_photo")
        assertEquals(8192, upload.getInt("max_filesize"))
        assertEquals(0.5f, upload.getFloat("ratio"))
        assertEquals(true, upload.getBoolean("enabled"))
        assertEquals(setOf("jpg", "png"), upload.getStringSet("formats"))
        assertNull(upload.getInt("missing"))
    }

    @Test
    fun aListReadsBackInItsOrder() {
        val config = PersistentRemoteConfig(MemoryRemoteConfig(), context)
        config.replaceValues("thematic_announce", mapOf("types" to listOf("FIRST_DATE", "DREAM_HOLIDAY")))

        assertEquals(listOf("FIRST_DATE", "DREAM_HOLIDAY"), config.getNamespace("thematic_announce").getList("types"))
    }

    @Test
    fun aWholeDoubleFromJsonReadsBackAsAnInt() {
        PersistentRemoteConfig(MemoryRemoteConfig(), context).replaceValues("audio_prompts", mapOf("max_duration" to 60.0))

        val prompts = PersistentRemoteConfig(MemoryRemoteConfig(), context).getNamespace("audio_prompts")
        assertEquals(60, prompts.getInt("max_duration"))
        assertEquals(60L, prompts.getLong("max_duration"))
    }
}
