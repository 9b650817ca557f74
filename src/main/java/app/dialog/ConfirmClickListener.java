/*
 * Handles a dialog button click by building a PermissionRequest for the controller's activity and
 * the stored name, then passing it to DialogController.launch with two null arguments and the code
 * 13.
 */
package app.dialog;

import android.content.DialogInterface;

import app.permission.PermissionRequest;

import androidx.activity.ComponentActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final String name;
    public final DialogHost owner;

    public ConfirmClickListener(DialogHost dialogHost, String str) {
        this.owner = dialogHost;
        this.name = str;
    }

    public void onClick(DialogInterface dialog, int i) {
        DialogController controller = this.owner.controller;
        DialogController.launch(controller, new PermissionRequest((ComponentActivity) controller.state.activity, this.name), null, null, 13);
    }
}
