package defaultquestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import stepper.AppComponent
import stepper.TrackedStep

/**
 * The step shown for a step key the questionnaire has no question for: it has nothing to ask, so
 * once shown it hands over to the next step.
 */
class DefaultQuestion : Fragment(), TrackedStep {

    private var component: AppComponent? = null

    override fun attachTo(component: AppComponent) {
        this.component = component
    }

    override fun trackingName(): String = "default"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted, so the step change does not start inside the transaction that shows this step.
        view.post { component?.onStepDone() }
    }
}
