/*
 * Continuation for BoardRemoteStore.deleteLogsForBoards; beyond the usual result and label it has
 * room for a list, a user id, a store, an index and a size to keep between suspensions, and
 * resuming it calls deleteLogsForBoards with null and itself.
 */
package app.board.actions3;

import db.BoardRemoteStore;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ListStringContinuation extends ContinuationImpl {
    public List items;
    public String userId;
    public BoardRemoteStore store;
    public int index;
    public int size;
    public Object result;
    public int label;
    public final BoardRemoteStore owner;

    public ListStringContinuation(BoardRemoteStore owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object deleteLogsForBoards = this.owner.deleteLogsForBoards(null, this);
        return deleteLogsForBoards == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteLogsForBoards : app.continuation.ResultBox.box(deleteLogsForBoards);
    }
}
