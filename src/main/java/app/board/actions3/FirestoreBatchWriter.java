/*
 * Fills a Firestore WriteBatch with one set per item, either board logs or boards belonging to one
 * user. The two constructors differ only in argument order: (list, store, userId) makes a board
 * writer and (list, userId, store) makes a log writer, so swapping those arguments changes both
 * what gets written and where.
 */
package app.board.actions3;

import com.google.firebase.firestore.WriteBatch;

import app.auth3.BoardMapper;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evrivia.domain.models.Board;
import com.evrivia.domain.models.BoardLog;
import db.BoardRemoteStore;
import text.StringConcat;

import java.util.List;

public final class FirestoreBatchWriter implements WriteBatch.Function {
    // 0 writes board logs, 1 writes boards
    public final int kind;
    /**
     * Cast to List<BoardLog> or List<Board> in apply according to kind; a list of the other
     * element type fails with ClassCastException while iterating.
     */
    public final List items;
    public final BoardRemoteStore firestore;
    public final String userId;

    public FirestoreBatchWriter(List boards, BoardRemoteStore firestore, String userId) {
        this.kind = 1;
        this.items = boards;
        this.firestore = firestore;
        this.userId = userId;
    }

    public FirestoreBatchWriter(List logs, String userId, BoardRemoteStore firestore) {
        this.kind = 0;
        this.items = logs;
        this.userId = userId;
        this.firestore = firestore;
    }

    @Override
    public final void apply(WriteBatch batch) {
        switch (this.kind) {
            case 0:
                // Each log is written whole as an object under users/{userId}/logs, keyed by its
                // own id; an empty list adds no writes.
                for (BoardLog boardLog : (List<BoardLog>) this.items) {
                    String path = StringConcat.concat(new StringBuilder("users/"), this.userId, "/logs");
                    // set replaces the whole document, so a log whose id already exists overwrites
                    // it.
                    batch.set(((FirebaseFirestore) this.firestore.client).collection(path).document(boardLog.getId()), boardLog);
                }
                return;
            default:
                // Any kind other than 0 lands here; each board is first turned into a map by
                // BoardMapper and stored under users/{userId}/boards by board id.
                for (Board board : (List<Board>) this.items) {
                    batch.set(((FirebaseFirestore) this.firestore.client).collection("users/" + this.userId + "/boards").document(board.getId()), BoardMapper.boardToMap(board));
                }
                return;
        }
    }
}
