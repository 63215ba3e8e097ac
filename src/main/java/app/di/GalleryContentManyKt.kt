/*
 * Shows a swipeable gallery of profile pictures with a page indicator, keeping a caller-owned page
 * index in step with the pager. The pager state starts from that index, and each recomposition
 * writes the visible page back, so the caller can read or restore the position. The indicator
 * reads the same pager state, so it moves with the pages.
 */
package app.di

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.profile.picture.ProfilePictureViewState
import app.editprofile.ProfileGallery as ProfilePictureManyViewState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import design.compose.AppTheme

@OptIn(ExperimentalPagerApi::class)
@Composable
fun GalleryContentMany(
    profilePicturesViewState: ProfilePictureManyViewState,
    currentPosition: MutableState<Int>,
) {
    // rememberPagerState keeps its state across recompositions, so initialPage is used only the
    // first time; later changes the caller makes to currentPosition do not move the pager.
    val pagerState = rememberPagerState(initialPage = currentPosition.value)
    // Reading currentPage here makes a swipe recompose this function, so the new page is copied
    // back to the caller, e.g. 2 after two swipes from page 0.
    currentPosition.value = pagerState.currentPage
    Box(modifier = Modifier.fillMaxWidth()) {
        HorizontalPager(
            count = profilePicturesViewState.pictures.size,
            modifier = Modifier.fillMaxSize(),
            state = pagerState
        ) {
            // getOrNull yields null for an index past the end of the list, and the page is then
            // left empty instead of throwing.
            profilePicturesViewState.pictures.getOrNull(it)
                ?.let { galleryState ->
                    GalleryImage(state = galleryState, 0)
                }

        }
        // Drawn after the pager in the same Box, so it sits over the images at the bottom centre.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            activeColor = AppTheme.colors.primary,
            inactiveColor = AppTheme.colors.secondary
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF1F2F49)
@Composable
private fun GalleryContentManyPerview() {
    AppTheme {
        // Four pictures give four pages and four indicator dots, starting from the remembered
        // position 0.
        GalleryContentMany(profilePicturesViewState = ProfilePictureManyViewState(
            pictures = listOf(
                ProfilePictureViewState(
                    id = "11",
                    pictureUrl = "https://randomuser.me/api/portraits/women/11.jpg"
                ),
                ProfilePictureViewState(
                    id = "21",
                    pictureUrl = "https://randomuser.me/api/portraits/women/21.jpg"
                ),
                ProfilePictureViewState(
                    id = "31",
                    pictureUrl = "https://randomuser.me/api/portraits/women/31.jpg"
                ),
                ProfilePictureViewState(
                    id = "41",
                    pictureUrl = "https://randomuser.me/api/portraits/women/41.jpg"
                )
            )
        ),
            currentPosition = remember {
                mutableStateOf(0)
            })
    }
}
