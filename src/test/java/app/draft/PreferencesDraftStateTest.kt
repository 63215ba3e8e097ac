package app.draft

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesDraftStateTest {

    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("drafts", Context.MODE_PRIVATE)

    @Test
    fun keepsADraftPerConversationUntilItIsCleared() {
        val drafts = PreferencesDraftState { preferences }

        drafts.save("42", "see you")
        drafts.save("43", "hello")
        drafts.save("42", null)

        assertNull(drafts.get("42"))
        assertEquals("hello", drafts.get("43"))
    }
}
