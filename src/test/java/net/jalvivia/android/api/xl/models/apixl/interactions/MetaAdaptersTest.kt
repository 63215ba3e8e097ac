package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

/** The paging block of the interaction lists: the server sends only some of its keys. */
class MetaAdaptersTest {

    private val adapter = Moshi.Builder().build().adapter(Meta::class.java)

    @Test
    fun aPartialPagingBlockKeepsTheDefaultsOfTheMissingKeys() {
        val meta = adapter.fromJson("""{"page":"2","per_page":"20","links":{"next":"/interactions?page=3"}}""")!!
        assertEquals(Meta(page = "2", perPage = "20", links = MetaLinks(next = "/interactions?page=3")), meta)
        assertEquals(Meta(), adapter.fromJson("{}"))
    }

    @Test
    fun everyKeyReadBackAsWritten() {
        val meta = Meta("1", "10", "4", "likes", MetaLinks("s", "f", "p", "n", "l"), 37)
        assertEquals(meta, adapter.fromJson(adapter.toJson(meta)))
    }
}
