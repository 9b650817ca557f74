package app.config2;

import app.board.actions.BoardActionLambda;

public abstract class ConfigHolder {
    public static final q0.c_2 sharedConfig;

    static {
        BoardActionLambda action = new BoardActionLambda(2);
        // Built once when the class loads and shared by every reader of sharedConfig.
        sharedConfig = new q0.c_2(-1633757776, action, false);
    }
}
