/*
 * Coroutine body that builds the list of positions a RecyclerViewWalker must reach, starting from
 * zero and bounded by the target, with a separate list for grid layouts. It then points the walker
 * at the view, that list and a ScrollCoverAction that reports back to the listener, and posts a
 * RecyclerScrollTask to start it. invoke builds a fresh job through create and runs it at once;
 * invokeSuspend has no suspension point and returns Unit. The walker's fields are overwritten on
 * each run, so a later run replaces an earlier run's view, list and action.
 */
package app.telemetry;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solraren.android.internal.features.clientmode.ui.overlay.captureusecase.RecyclerViewWalker;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.solraren.android.internal.features.clientmode.ui.overlay.captureusecase.RecyclerViewCaptureUseCase$scrollViewUntilTargetPosition$2", f = "RecyclerViewCaptureUseCase.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class ScrollToTargetPositionJob extends SuspendLambda implements Function2 {
    public final RecyclerViewCapture.RecyclerViewListener $coverAction;
    public final String $screenName;
    public final int $targetPosition;
    public final RecyclerView $view;
    public final RecyclerViewCapture this$0;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new job built by create, so no state from an earlier call carries over.
        return ((ScrollToTargetPositionJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure when the coroutine was resumed with one; otherwise the body runs
        // straight through.
        ResultKt.throwOnFailure(obj);
        this.$view.M1(0);
        RecyclerViewWalker recyclerViewWalker = this.this$0.recyclerViewWalker;
        RecyclerView recyclerView = this.$view;
        int i = this.$targetPosition;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a LayoutManager no position list can be built, so the job fails with
        // IllegalStateException before it touches the walker.
        if (layoutManager == null) {
            throw new IllegalStateException("RecyclerView should have a LayoutManager".toString());
        }
        // Grids only need the first item of each row up to the target position.
        List requiredItems = layoutManager instanceof GridLayoutManager ? kotlin.collections.CollectionsKt.toMutableList(gu.u_2.B1(new gu.l_2(0, i), ((GridLayoutManager) layoutManager).E3())) : kotlin.collections.CollectionsKt.toMutableList(new gu.l_2(0, i));
        // The action keeps the original target, not the last entry of the list, so the listener
        // always gets target plus one.
        ScrollCoverAction scrollCompleteAction = new ScrollCoverAction(this.$coverAction, this.$view, this.$screenName, this.$targetPosition);
        // Calling getClass on a null walker throws NullPointerException here, before any of the
        // walker's fields change.
        recyclerViewWalker.getClass();
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(requiredItems, "requiredItems");
        Intrinsics.checkNotNullParameter(scrollCompleteAction, "coverFunction");
        // When the view tree has no LifecycleOwner, the lifecycle step is skipped and setup still
        // goes on.
        LifecycleOwner lifecycleOwner = androidx.lifecycle.ViewTreeLifecycleOwner.get(recyclerView);
        Lifecycle lifecycle = lifecycleOwner != null ? lifecycleOwner.getLifecycle() : null;
        if (lifecycle != null) {
            lifecycle.a(recyclerViewWalker);
        }
        // A weak reference keeps the walker from holding a detached RecyclerView in memory.
        recyclerViewWalker.recyclerViewRef = new WeakReference(recyclerView);
        recyclerViewWalker.requiredItems = requiredItems;
        recyclerViewWalker.coverAction = scrollCompleteAction;
        // Posted only after all three fields are set, so the task reads this run's view, list and
        // action.
        recyclerViewWalker.post(new RecyclerScrollTask(recyclerViewWalker, requiredItems));
        return Unit.INSTANCE;
    }

    public ScrollToTargetPositionJob(RecyclerView recyclerView, RecyclerViewCapture recyclerViewCapture, int i, RecyclerViewCapture.RecyclerViewListener recyclerViewListener, String str, Continuation<? super ScrollToTargetPositionJob> continuation) {
        super(2, (Continuation) continuation);
        this.$view = recyclerView;
        this.this$0 = recyclerViewCapture;
        this.$targetPosition = i;
        this.$coverAction = recyclerViewListener;
        this.$screenName = str;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Copies every captured value into the new job; the scope argument is not stored.
        return (Continuation<Unit>) (Continuation) new ScrollToTargetPositionJob(this.$view, this.this$0, this.$targetPosition, this.$coverAction, this.$screenName, (Continuation) continuation);
    }
}
