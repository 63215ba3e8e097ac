/*
 * Shows a member's picture gallery. The pictures are requested whenever the screen starts and
 * again when the user asks for a retry. Results flow from the view model's LiveData into
 * GalleryContent as state, so each new value recomposes the content.
 */
package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import app.editprofile.ProfileGalleryState
import app.navigation.AppRouter
import net.jalvivia.android.compose.LifecycleEffect

@Composable
fun GalleryScreen(
    viewModel: ProfileGalleryViewModel,
    aboId: String,
    currentPosition: MutableState<Int>,
    router: AppRouter,
    bottomBar: @Composable () -> Unit
) {
    // Runs on every start, so returning to the screen reloads the gallery.
    LifecycleEffect(onStart = {
        viewModel.loadPictures(aboId)
    })
    val context = LocalContext.current
    // Yields null until the LiveData holds a value, so GalleryContent must handle a null gallery.
    val state = viewModel.pictures.observeAsState(null)
    GalleryContent(
        gallery = state.unwrap(),
        currentPosition = currentPosition,
        onRetry = {
            viewModel.loadPictures(aboId)
        },
        onBack = {
            router.navigateBack(activity = context as FragmentActivity)
        },
        bottomBar = bottomBar
    )
}


/**
 * Reading value during composition subscribes the caller, so later changes trigger recomposition.
 */
fun State<ProfileGalleryState?>.unwrap() = this.value
