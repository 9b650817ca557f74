/*
 * Reacts to a yes/no result for its DialogHost. False dismisses the host in every case, while true
 * either proceeds through the controller or, for kind 1, asks it to request permissions with an
 * empty name array.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionResultHandler implements Function1<Boolean, Object> {
    public final int kind;
    public final DialogHost owner;

    public PermissionResultHandler(DialogHost dialogHost, int kind) {
        this.kind = kind;
        this.owner = dialogHost;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Boolean bool) {
        int kind = this.kind;
        // Unboxing means a null result throws NullPointerException before any branch runs.
        boolean booleanValue = bool.booleanValue();
        switch (kind) {
            case 0: {
                if (booleanValue) {
                    DialogController.proceed(this.owner.controller);
                } else {
                    this.owner.dismiss();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (booleanValue) {
                    DialogController.requestPermissions(this.owner.controller, new String[0]);
                } else {
                    this.owner.dismiss();
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1 behaves like kind 0.
            default: {
                if (booleanValue) {
                    DialogController.proceed(this.owner.controller);
                } else {
                    this.owner.dismiss();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
