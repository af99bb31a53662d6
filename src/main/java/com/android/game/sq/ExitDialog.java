/*
 * Shows a two-button exit confirmation built from the exit_activity layout. The positive button
 * kills the app's own process, and the negative one only closes the dialog. One shared instance
 * comes from getInstance, while each show call builds a fresh dialog for the activity passed in.
 */
package com.android.game.sq;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public class ExitDialog {

    private AlertDialog mDialog;

    static ExitDialog mInstance;

    public static ExitDialog getInstance() {
        if (mInstance == null) {
            mInstance = new ExitDialog();
        }
        return mInstance;
    }

    public void show(Activity activity) {
        // Each call replaces mDialog, so the click handlers below dismiss the dialog from the
        // latest show.
        mDialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.exit_activity, null);
        Button positiveButton = view.findViewById(R.id.dialog_btn_positive);
        Button negativeButton = view.findViewById(R.id.dialog_btn_nagtive);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
        // Set after show() so the inflated layout replaces the content the AlertDialog installs
        // when it is shown.
        mDialog.setContentView(view);
    }
}
