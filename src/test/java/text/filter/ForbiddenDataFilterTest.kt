package text.filter

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Live-room and blind-date chat: messages carrying contact data are refused before sending. */
class ForbiddenDataFilterTest {

    @Test
    fun `e-mail addresses, phone numbers and links are refused, plain talk is not`() {
        assertTrue(ForbiddenDataFilter.containsForbiddenData("write me at jane.doe@mail.com", false))
        assertTrue(ForbiddenDataFilter.containsForbiddenData("call 06 12 34 56 78", false))
        assertTrue(ForbiddenDataFilter.containsForbiddenData("see www.example.org", false))
        assertFalse(ForbiddenDataFilter.containsForbiddenData("I'm 34 and I love 2 cats", false))
    }

    @Test
    fun `the forceful check also refuses spaced digits and handles`() {
        assertFalse(ForbiddenDataFilter.containsForbiddenData("my code is 12-34-56", false))
        assertTrue(ForbiddenDataFilter.containsForbiddenData("my code is 12-34-56", true))
        assertTrue(ForbiddenDataFilter.containsForbiddenData("find me @jane_d", true))
        assertFalse(ForbiddenDataFilter.containsForbiddenData("see you at 8", true))
    }
}
