/*
 * Builds one composable lambda once, at class load, wrapping BoardActionLambda(2), and exposes it
 * as the shared sharedConfig.
 */
package app.config2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.board.actions.BoardActionLambda;

public abstract class ConfigHolder {
    public static final ComposableLambdaImpl sharedConfig;

    static {
        BoardActionLambda action = new BoardActionLambda(2);
        sharedConfig = new ComposableLambdaImpl(-1633757776, false, action);
    }
}
