/*
 * Coroutine body run when a list item is dragged from one position to another. It triggers haptic
 * feedback, then stores a reordered copy of the boards list back into boardsState.
 */
package app.board.actions;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class ReorderItemsJob extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Set by invoke on a fresh instance before invokeSuspend runs; only getIndex is read from from
     * and to.
     */
    public LazyListItemInfo from;
    public LazyListItemInfo to;
    public final HapticFeedback navigator;
    public final MutableState boardsState;

    public ReorderItemsJob(HapticFeedback navigator, MutableState boardsState, Continuation continuation) {
        super(4, continuation);
        this.navigator = navigator;
        this.boardsState = boardsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The first argument is ignored, and the fourth must be the continuation. The job runs to
        // completion here without suspending, and Unit is returned whatever invokeSuspend yields.
        ReorderItemsJob reorderItemsJob = new ReorderItemsJob(this.navigator, this.boardsState, (Continuation) obj4);
        reorderItemsJob.from = (LazyListItemInfo) obj2;
        reorderItemsJob.to = (LazyListItemInfo) obj3;
        Unit unit = Unit.INSTANCE;
        reorderItemsJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HomeJobsKt.performHapticFeedback(this.navigator, 0);
        MutableState mutableState = this.boardsState;
        List list = (List) mutableState.getValue();
        // The list held by boardsState is not altered; the move happens on this new list, which
        // then replaces it. For [A, B, C, D] with from 1 and to 3, removing B gives [A, C, D], and
        // inserting at 3 gives [A, C, D, B]. An index outside the list throws
        // IndexOutOfBoundsException.
        SnapshotStateList mutableBoardList = new SnapshotStateList();
        mutableBoardList.addAll(list);
        // moves the dragged entry from its old index to the target index
        mutableBoardList.add(this.to.getIndex(), mutableBoardList.remove(this.from.getIndex()));
        mutableState.setValue(mutableBoardList);
        return Unit.INSTANCE;
    }
}
