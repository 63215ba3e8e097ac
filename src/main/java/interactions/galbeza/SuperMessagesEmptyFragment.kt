package interactions.galbeza

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.navigation.AppRouter
import app.tracker.EventTracker
import interactions.R

/**
 * The super messages tab when no super message was received: it says what super messages are,
 * and that no pass is needed to answer one when the member is eligible to that.
 */
class SuperMessagesEmptyFragment(
    private val router: AppRouter,
    private val appTracker: EventTracker,
    createViewModelFactory: () -> EmptyGalbeZaViewModelFactory
) : Fragment(R.layout.super_messages_empty) {

    private val descriptionViewModel: EmptyGalbeZaDescriptionViewModel by viewModels(
        factoryProducer = createViewModelFactory
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        descriptionViewModel.load { view.findViewById<TextView>(R.id.empty_galbeza_description).text = it }
    }
}
