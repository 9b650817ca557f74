/*
 * Dialog click handler that starts a PermissionRequest through DialogController.launch. The
 * request is built from either a name string or a Uri, depending on which constructor created the
 * listener; kind records that choice and onClick switches on it.
 */
package app.dialog;

import android.content.DialogInterface;
import android.net.Uri;

import app.callback.Callback;
import app.permission.PermissionRequest;

import androidx.activity.ComponentActivity;

public final class ItemClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 when built with a name and 1 when built with a Uri; onClick casts key to match.
     */
    public final int kind;
    public final Callback item;
    public final Comparable key;
    public final DialogHost owner;

    public ItemClickListener(DialogHost owner, Callback callback, String name) {
        this.kind = 0;
        this.owner = owner;
        this.item = callback;
        this.key = name;
    }

    public ItemClickListener(DialogHost owner, Uri uri, Callback callback) {
        this.kind = 1;
        this.owner = owner;
        this.key = uri;
        this.item = callback;
    }

    public void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0: {
                DialogController controller = this.owner.controller;
                // The callback and name go into the request and are also passed to launch, with
                // code 1.
                DialogController.launch(controller, new PermissionRequest((ComponentActivity) controller.state.activity, this.item, (String) this.key), this.item, (String) this.key, 1);
                return;
            }
            default: {
                // Any kind other than 0 treats key as a Uri and launches with code 9 and no name.
                DialogController controller = this.owner.controller;
                ComponentActivity activity = (ComponentActivity) controller.state.activity;
                DialogController.launch(controller, new PermissionRequest(activity, (Uri) this.key), this.item, null, 9);
                return;
            }
        }
    }
}
