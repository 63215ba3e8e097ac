package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonDataException
import events.RegistrationState
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.models.apixl.members.Geo
import net.jalvivia.android.api.xl.models.videocall.AccessStatus
import net.jalvivia.android.app.network.webservices.RetrofitApiModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * Parsing rules of the Moshi instance the API clients use.
 */
class MoshiRulesTest {

    private val moshi = RetrofitApiModule().provideMoshi()

    @Test
    fun `a required key missing from a generated model fails the parse`() {
        val adapter = moshi.adapter(JsonAccessTokens::class.java)
        try {
            adapter.fromJson("""{"access_token":"abc"}""")
            fail()
        } catch (e: JsonDataException) {
            assertTrue(e.message, e.message!!.contains("token_type"))
        }
    }

    @Test
    fun `unknown enum values fall back`() {
        assertEquals(RegistrationState.OPEN, moshi.adapter(RegistrationState::class.java).fromJson("\"waiting_list\""))
        assertEquals(RegistrationState.FULL, moshi.adapter(RegistrationState::class.java).fromJson("\"full\""))
        assertEquals(AccessStatus.DISABLED, moshi.adapter(AccessStatus::class.java).fromJson("\"busy\""))
    }

    @Test
    fun `a model without generated adapter is read by reflection`() {
        val json = """{"results":[{"thread_id":"t1","is_mutual":true,
            |"last_message":{"id":"m1","content":"hi","type":"text","sender_id":"42","read":false,
            |"date":"2024-05-01T10:00:00+0200","direction":"in"},
            |"profile":{"aboid":"42","nickname":"Ann","is_verified_profile":true}}]}""".trimMargin()

        val result = moshi.adapter(JsonInvitationsResponse::class.java).fromJson(json)!!.results!!.single()

        assertEquals("t1", result.threadId)
        assertEquals(true, result.isMutual)
        assertEquals("hi", result.lastMessage.content)
        assertEquals("42", result.profile!!.aboId)
        assertEquals(true, result.profile!!.isBrameDor)
    }

    @Test
    fun `a member's place without coordinates is read and written back`() {
        val adapter = moshi.adapter(Geo::class.java)

        val geo = adapter.fromJson("""{"latitude":null,"longitude":2.35}""")!!

        assertEquals(Geo(latitude = null, longitude = 2.35f), geo)
        assertEquals(geo, adapter.fromJson(adapter.toJson(Geo(longitude = 2.35f))))
    }
}
