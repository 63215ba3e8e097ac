/*
 * Composable factories that build remembered snapping state for a LazyListState and turn it into a
 * SnapperFlingBehavior. Each fling factory first calls rememberSnapperFlingBehavior to get a
 * LazyListSnapperLayoutInfo. It then passes that object, with the decay and spring specs, to a
 * layout-level builder that limits the fling either by a snap-index lambda or by a maximum fling
 * distance. The decay variant simply forwards to the snap-index path with the default index
 * lambda. All of these functions must run inside composition, because they read LocalDensity and
 * use remember.
 */
package app.resources10

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@ExperimentalSnapperApi
@Composable
fun rememberSnapperFlingBehavior(
    lazyListState: LazyListState,
    snapOffsetForItem: (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int = SnapOffsetDefaults.SnapOffsetForItem,
    density: Dp = 0.dp
): LazyListSnapperLayoutInfo {
    // The layout info is recreated only when the list state or the offset lambda changes.
    // densityPx is assigned after remember on every recomposition, so a new density updates the
    // same instance. The Dp is rounded to whole pixels, so the default 0.dp gives 0.
    return remember(lazyListState, snapOffsetForItem) {
        LazyListSnapperLayoutInfo(
            lazyListState = lazyListState,
            snapOffsetForItem = snapOffsetForItem
        )
    }.apply { densityPx = with(LocalDensity.current) { density.roundToPx() } }
}

@ExperimentalSnapperApi
@Composable
fun rememberSnapperFlingBehaviorWithDecay(
    lazyListState: LazyListState,
    snapOffsetForItem: (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int = SnapOffsetDefaults.SnapOffsetForItem,
    density: Dp = 0.dp,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
): SnapperFlingBehavior {
    // Uses the default snap index
    return rememberSnapperFlingBehaviorWithSnapIndex(
        lazyListState,
        snapOffsetForItem,
        density,
        decayAnimationSpec,
        springAnimationSpec,
        SnapperFlingBehaviorDefaults.SnapIndex
    )
}

@Deprecated(
    "The maximumFlingDistance parameter has been replaced with snapIndex",
)
@ExperimentalSnapperApi
@Composable
fun rememberSnapperFlingBehaviorWithMaxDistance(
    lazyListState: LazyListState,
    snapOffsetForItem: (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int = SnapOffsetDefaults.SnapOffsetForItem,
    density: Dp = 0.dp,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
    maximumFlingDistance: (SnapperLayoutInfo) -> Float = SnapperFlingBehaviorDefaults.MaximumFlingDistance
): SnapperFlingBehavior {
    // The max-distance lambda receives the layout info built here, so its result can depend on the
    // current item sizes and density.
    val snapperLayoutInfo = rememberSnapperFlingBehavior(lazyListState, snapOffsetForItem, density)
    return rememberLayoutFlingBehaviorWithMaxDistance(
        snapperLayoutInfo,
        decayAnimationSpec,
        springAnimationSpec,
        maximumFlingDistance
    )
}

@ExperimentalSnapperApi
@Composable
fun rememberSnapperFlingBehaviorWithSnapIndex(
    lazyListState: LazyListState,
    snapOffsetForItem: (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int = SnapOffsetDefaults.SnapOffsetForItem,
    density: Dp = 0.dp,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
    snapIndex: (SnapperLayoutInfo, Int, Int) -> Int
): SnapperFlingBehavior {
    // Unlike the other factories, snapIndex has no default, so every caller must supply it. Its
    // two Int arguments are passed through to the layout-level builder unchanged.
    val snapperLayoutInfo = rememberSnapperFlingBehavior(lazyListState, snapOffsetForItem, density)
    return rememberLayoutFlingBehaviorWithSnapIndex(
        snapperLayoutInfo,
        decayAnimationSpec,
        springAnimationSpec,
        snapIndex
    )
}
