/*
 * Fixed sample inputs for the EvbeRex slider are built here, so its icons and picture layouts can
 * be rendered without real data. Each sample lambda builds its own ProfilePicturesViewState,
 * remembers a page index starting at 0, and passes both to EvbeRex with a picture-count flag and
 * empty callbacks. The samples vary only the number of pictures, the count flag and the
 * placeholder drawable.
 */
package net.jalvivia.android.common.profile.full.photo.slider

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.evberex.EvbeRex
import app.profile.picture.ProfilePictureViewState
import app.profile.picture.ProfilePicturesViewState

/**
 * Holds composable lambdas that render EvbeRex with fixed sample data: previous/next icons,
 * then four pictures with and without a count, one picture, and no pictures.
 */
internal object EvbeRexComposables {
    /**
     * Both icon lambdas take the description from a string resource so the icon keeps an
     * accessible label.
     */
    val lambda1 = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_slider_previous),
            contentDescription = stringResource(R.string.slider_previous_description),
        )
    }

    val lambda2 = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_slider_next),
            contentDescription = stringResource(R.string.slider_next_description),
        )
    }

    val lambda3 = @Composable {
        // The four entries have distinct ids, and the plural placeholder drawable is used wherever
        // the list has more than one picture.
        val viewState = ProfilePicturesViewState(
            pseudonym = "",
            pictures = listOf(
                ProfilePictureViewState(
                    id = "id1",
                    url = "url1",
                ),
                ProfilePictureViewState(
                    id = "id2",
                    url = "url2",
                ),
                ProfilePictureViewState(
                    id = "id3",
                    url = "url3",
                ),
                ProfilePictureViewState(
                    id = "id4",
                    url = "url4",
                ),
            ),
            showButtonAvailable = R.drawable.placeholder_pictures,
        )
        // remember keeps the same state object across recompositions, so the index is not reset to
        // 0 each time this lambda recomposes.
        val pagerState = remember { mutableStateOf(0) }

        // All three callbacks are empty, so taps, the show-pictures action and back presses change
        // nothing outside EvbeRex in this sample.
        EvbeRex(
            viewState = viewState,
            pagerState = pagerState,
            showPictureCount = true,
            onTap = {},
            onShowPictures = {},
            onBackPushed = {},
        )
    }

    /**
     * This sample matches lambda3 except that showPictureCount is false, so the two can be
     * compared to see only the effect of the count flag.
     */
    val lambda4 = @Composable {
        val viewState = ProfilePicturesViewState(
            pseudonym = "",
            pictures = listOf(
                ProfilePictureViewState(
                    id = "id1",
                    url = "url1",
                ),
                ProfilePictureViewState(
                    id = "id2",
                    url = "url2",
                ),
                ProfilePictureViewState(
                    id = "id3",
                    url = "url3",
                ),
                ProfilePictureViewState(
                    id = "id4",
                    url = "url4",
                ),
            ),
            showButtonAvailable = R.drawable.placeholder_pictures,
        )
        val pagerState = remember { mutableStateOf(0) }

        EvbeRex(
            viewState = viewState,
            pagerState = pagerState,
            showPictureCount = false,
            onTap = {},
            onShowPictures = {},
            onBackPushed = {},
        )
    }

    /**
     * With a single entry, index 0 is the only valid page, and the singular placeholder drawable
     * is used instead of the plural one.
     */
    val lambda5 = @Composable {
        val viewState = ProfilePicturesViewState(
            pseudonym = "",
            pictures = listOf(
                ProfilePictureViewState(
                    id = "id1",
                    url = "url1",
                )
            ),
            showButtonAvailable = R.drawable.placeholder_picture
        )
        val pagerState = remember { mutableStateOf(0) }

        EvbeRex(
            viewState = viewState,
            pagerState = pagerState,
            showPictureCount = true,
            onTap = {},
            onShowPictures = {},
            onBackPushed = {},
        )
    }

    /**
     * The singular placeholder drawable is also used here, even though the list holds no pictures.
     */
    val lambda6 = @Composable {
        val viewState = ProfilePicturesViewState(
            pseudonym = "",
            pictures = emptyList(),
            showButtonAvailable = R.drawable.placeholder_picture,
        )

        // With an empty picture list, index 0 points at no picture, so this sample shows how
        // EvbeRex handles having nothing to page through.
        val pagerState = remember { mutableStateOf(0) }

        // showPictureCount stays true, so this sample also shows how the count setting behaves
        // when there are zero pictures.
        EvbeRex(
            viewState = viewState,
            pagerState = pagerState,
            showPictureCount = true,
            onTap = {},
            onShowPictures = {},
            onBackPushed = {},
        )
    }
}
