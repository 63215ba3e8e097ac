/*
 * A FrameLayout that shows a call status line for one room, fed by a view model that is built when
 * the view is constructed. setRoomId resets the view to its plain subhead, attaching to a window
 * asks the view model to load data for that room, and observe passes the view model's state into
 * the view. Loaded informations replace the plain subhead with the strong one and set the headline
 * icon, while an error state hides both subheads. setRoomId must be called before the view is
 * attached, because onAttachedToWindow reads roomId.
 */
package net.jalvivia.android.inboxplugin.call.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import api.response.ApiFactory
import callbinding.MessageBuilder
import inbox.callmessage.CallMessageProvider
import inbox.callmessage.CallMessageViewModel
import inbox.call.CallMessageState
import app.coroutines.DispatcherProvider
import inbox.view.DurationFormatterImpl
import locator.ServiceLocator
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.core.dependency.get
import api.endpoints.VideoCallApi

class CallMessageCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = MessageBuilder.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only through setRoomId, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var roomId: String

    /**
     * Built once per cell from two API services created by the ServiceLocator's ApiFactory, a
     * CallMessageProvider wrapping them, and the default dispatcher.
     */
    private val viewModel = ServiceLocator.get<ApiFactory>()
        .create(VideoCallApi::class.java)
        .let { apiService ->
            ServiceLocator.get<ApiFactory>()
                .create(MembersService::class.java)
                .let { membersApiService ->
                    CallMessageProvider(apiService, membersApiService, DurationFormatterImpl(context.resources), context.resources, ServiceLocator.get())
                }
                .let { callMessageProvider ->
                    CallMessageViewModel(ServiceLocator.get(DispatcherProvider::class.java).defaultDispatcher(), callMessageProvider.interactor, callMessageProvider.state)
                }
        }

    /**
     * Each call registers a new observer, so repeated calls with the same owner deliver every
     * state more than once.
     */
    fun observe(lifecycleOwner: LifecycleOwner) {
        viewModel.messageState.observe(
            lifecycleOwner,
            Observer {
                when (it) {
                    is CallMessageState.CallInformations -> showMessage(it)
                    is CallMessageState.CallMessageError -> hideMessage()
                }
            }
        )
    }

    private fun hideMessage() {
        binding.subheadStrong.visibility = View.GONE
        binding.subhead.visibility = View.GONE
    }

    private fun showMessage(callInformations: CallMessageState.CallInformations) {
        // Drops a state whose room differs from the current roomId, so a result loaded for an
        // earlier room cannot overwrite this view after setRoomId changed it.
        if (roomId == callInformations.roomId) {
            binding.subhead.visibility = View.GONE
            binding.subheadStrong.visibility = View.VISIBLE
            binding.subheadStrong.text = callInformations.message
            binding.headline.setImageResource(callInformations.icon)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.loadCallMessage(roomId)
    }

    fun setRoomId(roomId: String) {
        this.roomId = roomId
        binding.subhead.visibility = View.VISIBLE
        binding.subheadStrong.visibility = View.GONE
    }
}
