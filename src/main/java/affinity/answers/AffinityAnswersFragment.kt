/*
 * Shows a member's affinity answers as a paged carousel in a dialog-styled fragment, with a
 * message input below whose availability depends on thread rights. The same aboId feeds two view
 * models, one for the answer list and one for writing rights, and each result is routed to a
 * renderer that fills the pager or switches the flipper child. A send goes through
 * SendMessageViewModel, and its callback re-enables the input, shows a toast or snackbar and
 * dismisses. A teasing dialog's positive action opens the payment screen, and an OK result reloads
 * the rights.
 */
package affinity.answers

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.MarginPageTransformer
import com.google.android.material.snackbar.Snackbar
import affinity.rights.AffinityThreadRightsViewData
import affinity.rights.AffinityThreadRightsViewModel
import affinity.rights.AffinityThreadRightsViewState
import app.fragment.ViewBindingFragment
import app.navigation.AppRouter
import app.tracker.EventTracker
import app.tracker.trackUrl
import net.jalvivia.android.cross.features.affinity.answers.databinding.FragmentAffinityCarouselBinding
import api.endpoints.MessagesApi
import api.endpoints.RefListApi
import api.response.ApiFactory
import conversation2.SendMessage
import inbox.send.SendResult
import inbox.send.SendMessageViewModel
import affinity.AffinityAnswersViewModelFactory
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.core.dependency.get
import remoteconfig.RemoteConfigProvider
import view.extensions.disableRecyclerOverScroll
import design.extensions.applyCompactStyle
import resources.R
import locator.ServiceLocator
import app.teasing.TeasingDialogFragment
import activityutil.activityIntent
import gender.GenderParserImpl
import gender.GenderResIdProviderImpl
import listener.AffinityAnswersListener
import messages.store.ApiMessagesStore
import toast.ToastView
import app.affinity.AffinityAnswersRepositoryImpl
import app.app.AffinityAnswersState

class AffinityAnswersFragment : ViewBindingFragment<FragmentAffinityCarouselBinding>(FragmentAffinityCarouselBinding::inflate) {

    /**
     * Read lazily from the arguments and throws if missing, so the fragment must be built with
     * newInstance; the same id keys both loads and is the message recipient.
     */
    private val aboId by lazy { arguments?.getString(ARG_ABOID) ?: throw IllegalArgumentException("Invalid bundle for AFFINITY.ARGS.ABOID") }

    /**
     * All three view models come from the one lazy factory and are scoped to this fragment, so
     * they outlive view re-creation.
     */
    private val inputViewModel: AffinityAnswersViewModel by viewModels { viewModelFactory }

    private val carouselViewModel: AffinityThreadRightsViewModel by viewModels { viewModelFactory }

    private val origin by lazy { arguments?.getString(ARG_ORIGIN) ?: throw IllegalArgumentException("Invalid bundle for AFFINITY.ARGS.ORIGIN") }

    private val postViewModel by viewModels<SendMessageViewModel> { viewModelFactory }

    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED; each result goes to onActivityResultOk.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResultOk(it) }

    /**
     * Built only on the first view model access, and each get<ApiFactory>().create call here asks
     * the factory for a separate service for each repository or store.
     */
    private val viewModelFactory by lazy {
        with(ServiceLocator) {
            AffinityAnswersViewModelFactory(
                dispatcherProvider = get(),
                resources = resources,
                genderResIdProvider = GenderResIdProviderImpl(),
                settings = get(),
                answersRepository = AffinityAnswersRepositoryImpl(
                    memberService = get<ApiFactory>().create(MembersService::class.java),
                    children = get<ApiFactory>().create(RefListApi::class.java),
                    parser = GenderParserImpl()
                ),
                messagesStore = ApiMessagesStore(
                    clock = get(),
                    messagesApi = get<ApiFactory>().create(MessagesApi::class.java)
                ),
                preferencesProvider = get()
            )
        }
    }

    /**
     * The three lateinit collaborators are assigned in onCreate; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var router: AppRouter

    private lateinit var appTracker: EventTracker

    private lateinit var settings: RemoteConfigProvider
    /**
     * Nullable because it is resolved in onViewCreated and cleared in onDestroyView, so every call
     * goes through a safe call.
     */
    private var listener: AffinityAnswersListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hooking every child attach, rather than only the show call, also wires a
        // TeasingDialogFragment that the child manager re-creates from saved state, because a
        // lambda property is not restored with it.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is TeasingDialogFragment) {
                // The payment intent goes through resultLauncher, so returning with RESULT_OK
                // triggers a reload of the writing rights.
                fragment.positiveAction = {
                    resultLauncher.launch(router.productNavigation.paymentIntent())
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Router, tracker and remote settings are fetched before super.onCreate, so they are set
        // before the rest of the lifecycle runs.
        ServiceLocator.apply {
            router = get()
            appTracker = get()
            settings = get()
        }
        super.onCreate(savedInstanceState)
        // The dialog style has to be set here, before the dialog is built for this fragment.
        setStyle(STYLE_NORMAL, R.style.Theme_Affinity)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // The parent fragment is preferred; the host activity is used only if the parent does not
        // implement the listener, and otherwise it stays null.
        listener = parentFragment as? AffinityAnswersListener ?: activity as? AffinityAnswersListener

        binding.iconImage.setOnClickListener(::onCloseClick)

        // Observing before loading is not required for correctness, since LiveData also delivers
        // its latest value to a new observer.
        inputViewModel.answersLiveData.observe(viewLifecycleOwner, ::displayAnswers)
        inputViewModel.loadAnswers(aboId)

        carouselViewModel.state.observe(viewLifecycleOwner, ::handleViewState)
        // Starts the rights load and puts the flipper on its loading child until handleViewState
        // switches it.
        loadAnswers()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // requireActivity throws if the fragment is already detached when the dialog is dismissed.
        appTracker.trackUrl(requireActivity().activityIntent)
    }

    /**
     * Clears every click and input listener this fragment set, since those lambdas hold the
     * fragment and the captured viewData or nickname.
     */
    override fun onDestroyView() {
        listener = null
        binding.carouselControls.run {
            unlimitedMailCard.setOnClickListener(null)
            unlimitedMailButton.setOnClickListener(null)
        }

        binding.iconImage.setOnClickListener(null)
        binding.messageInput.apply {
            setPostMessageListener(null)
            setEditTextFocusedListener(null)
        }
        super.onDestroyView()
    }

    /*
     * ------ *
     * DIALOG *
     * ------ *
     */

    private fun showUnlimitedMailDialog(nickname: String) {
        // The listener is told before the teasing dialog is shown; with no listener, only the
        // dialog appears.
        listener?.onUnlimitedMailDialogRequested()
        val dialog = TeasingDialogFragment.newInstance(
            dialogIndex = 0,
            nickname = nickname
        )
        dialog.show(childFragmentManager, "UNLIMITED_MAIL_DIALOG_TAG")
    }

    /**
     * Builds the dialog without showing it; the message input decides when to open it. The
     * transparent window background lets the inflated card's own shape show, and its button
     * dismisses this same dialog.
     */
    private fun createQuotasDialog(message: String): AlertDialog {
        val dialogView = layoutInflater.inflate(R.layout.view_alert_quotas_card, null)
        dialogView.findViewById<TextView>(R.id.quotas_card_message).text = message
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
            .apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        dialogView.findViewById<Button>(R.id.quotas_card_button).setOnClickListener { dialog.dismiss() }
        return dialog
    }

    /*
     * -------- *
     * RENDERER *
     * -------- *
     */

    private fun displayAnswers(state: AffinityAnswersState) {
        when (state) {
            // With no answers the fragment shows a generic error and closes itself at once.
            AffinityAnswersState.Empty -> {
                showSnackbar()
                dismiss()
            }
            is AffinityAnswersState.Content -> {
                binding.title.text = state.title
                with(binding.pager) {
                    // Keeps up to three pages on each side of the current one laid out, so nearby
                    // cards are ready while swiping.
                    offscreenPageLimit = 3
                    disableRecyclerOverScroll()
                    setPageTransformer(
                        MarginPageTransformer(resources.getDimensionPixelOffset(R.dimen.affinity_answers_page_margin))
                    )
                    // A fresh adapter is made on each Content emission, so earlier pager state is
                    // dropped.
                    adapter = AffinityAnswersAdapter().also { it.submitList(state.answers) }
                }
            }
        }
    }

    private fun renderNicknameState(nickname: String) {
        // No writing rights.
        binding.flipper.displayedChild = STATE_EMPTY

        // Both controls open the "unlimited mail" dialog.
        binding.carouselControls.run {
            // Both controls capture the nickname of the NoRights state that set them.
            unlimitedMailCard.setOnClickListener { showUnlimitedMailDialog(nickname) }
            unlimitedMailButton.setOnClickListener { showUnlimitedMailDialog(nickname) }
        }
    }

    private fun renderViewData(viewData: AffinityThreadRightsViewData) {
        // Data available.
        binding.flipper.displayedChild = STATE_CONTENT

        // Disable the ability to input a message if can't write.
        binding.messageInput.setInputEnabled(viewData.canWrite)
        // Add a dialog if needed.
        binding.messageInput.run {
            // A null quota message passes null, so no info dialog is attached; the info button
            // follows hasRemainingQuota instead.
            setInfoAlertDialog(viewData.quotasMessage?.let { createQuotasDialog(it) })
            setInfoButtonVisible(viewData.hasRemainingQuota)
            // Set sending message behaviour.
            setPostMessageListener { type, content -> onSendMessageRequested(type, content, viewData) }
        }
    }

    /**
     * Anchored on the flipper, so it shows inside this dialog.
     */
    private fun showSnackbar() {
        Snackbar.make(binding.flipper, R.string.error_generic, Snackbar.LENGTH_SHORT)
            .applyCompactStyle()
            .show()
    }

    private fun showEmptyState() {
        // Selects child 2, the loading view, per the STATE constants.
        binding.flipper.displayedChild = STATE_LOADING
    }

    private fun showPostSuccess() {
        // Enable send button.
        binding.messageInput.setSendEnabled(true)
        // Show a snackbar if possible.
        activity?.let {
            val msg = resources.getString(R.string.error_generic)
            // Posted on the activity's content view, so the snackbar stays visible after this
            // dialog is dismissed just below.
            Snackbar.make(it.findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG)
                .applyCompactStyle()
                .show()
        }
        // Close this fragment.
        dismiss()
    }

    private fun showSuccessToast(nickname: String, urlPicture: String, placeholder: Int) {
        // Enable send button.
        binding.messageInput.run {
            clearText()
            setSendEnabled(true)
        }
        // Show a toast if possible and close this DialogFragment activity.
        val group = activity?.window?.decorView as? ViewGroup
        if (group != null) {
            // The nickname fills the format placeholder of the success string, for example a text
            // like "Sent to %s" becomes "Sent to Alex".
            val toastMessage = resources
                .getString(R.string.affinity_message_success_toast_message)
                .format(nickname)
            ToastView(group, urlPicture, placeholder, toastMessage).show()
        }
        dismiss()
    }

    /*
     * -------- *
     * HANDLERS *
     * -------- *
     */

    private fun handleViewState(state: AffinityThreadRightsViewState) {
        // On Unavailable only a snackbar appears and the flipper keeps its current child.
        when (state) {
            is AffinityThreadRightsViewState.Unavailable -> showSnackbar()
            is AffinityThreadRightsViewState.NoRights -> renderNicknameState(state.nickname)
            is AffinityThreadRightsViewState.CanWrite -> renderViewData(state.viewData)
        }
    }

    private fun onActivityResultOk(result: ActivityResult) {
        // A cancelled or failed payment leaves the current state as is; only RESULT_OK reloads.
        if (result.resultCode == Activity.RESULT_OK) {
            // Load the view again.
            loadAnswers()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSendMessageRequested(messageType: String, text: String, viewData: AffinityThreadRightsViewData) {
        // The callback uses nickname, picture and placeholder from the viewData captured when
        // renderViewData last ran.
        postViewModel.send(
            message = SendMessage(
                type = messageType,
                recipientId = aboId,
                text = text,
                origin = origin
            ),
            suggestToUnlockProfilePrG = true
        ) { sendResult ->
            when (sendResult) {
                is SendResult.Success -> showSuccessToast(
                    nickname = viewData.nickname,
                    urlPicture = viewData.urlPicture,
                    placeholder = viewData.placeholder
                )
                is SendResult.Failure -> showPostSuccess()
            }
        }
        // Send stays disabled until the result callback, in either branch, enables it again.
        binding.messageInput.setSendEnabled(false)
    }

    /*
     * ------- *
     * LOADERS *
     * ------- *
     */

    private fun loadAnswers() {
        // Rights are requested first and the loading child shown right after, so a later rights
        // state replaces it.
        carouselViewModel.loadRights(aboId = aboId)
        showEmptyState()
    }

    companion object {
        const val ARG_ABOID = "AFFINITY.ARGS.ABOID"
        const val ARG_ORIGIN = "AFFINITY.ARGS.ORIGIN"

        /**
         * Flipper child indexes in layout order: 0 is content, 1 is the no-rights view, 2 is
         * loading.
         */
        const val STATE_LOADING = 2
        const val STATE_CONTENT = 0
        const val STATE_EMPTY = 1

        /**
         * Supplies both arguments that the lazy aboId and origin properties require.
         */
        fun newInstance(aboId: String, origin: String): AffinityAnswersFragment {
            return AffinityAnswersFragment().apply {
                arguments = bundleOf(
                    ARG_ABOID to aboId, ARG_ORIGIN to origin
                )
            }
        }
    }
}
