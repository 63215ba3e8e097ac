package questionscreen

import androidx.fragment.app.Fragment

/**
 * A question screen that the questionnaire's fragment factory builds without dependencies. No step
 * key maps to it (StepFragmentMapper), so it only exists for the factory's branch.
 */
class QuestionFragment : Fragment()
