package selection.viewmodel

import androidx.lifecycle.MutableLiveData
import galbeza.view.GalbeZaViewState
import kotlinx.coroutines.Dispatchers
import net.jalvivia.android.api.xl.models.apixl.members.ResultMembers
import net.jalvivia.android.membersstore.MembersStore
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.proxy

/**
 * The super message selection reads the quota's renewal date from the members answer; an
 * answer without one leaves the selection in its initial state instead of crashing the app.
 */
@RunWith(RobolectricTestRunner::class)
class GalbeZaSelectionViewModelTest {

    @Test
    fun anAnswerWithoutTheQuotasRenewalLeavesTheSelectionInItsInitialState() {
        val store = proxy<MembersStore> { name, _ -> if (name == "getMembersByCategory") ResultMembers() else null }
        val viewModel = GalbeZaSelectionViewModel(MutableLiveData(), store, Dispatchers.IO) { _, _, _ -> error("no members to map") }

        viewModel.load()

        LoggedIn.waitFor("the selection's state") { viewModel.state.value != null }
        assertEquals(GalbeZaViewState.Initial, viewModel.state.value)
    }
}
