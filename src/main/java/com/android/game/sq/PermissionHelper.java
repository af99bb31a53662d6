/*
 * Collects permission names, then check() tests each against the activity's grant state. If none
 * is missing, the callback runs at once; otherwise only the missing names are requested under
 * REQUEST_CODE. The activity must forward its onRequestPermissionsResult here, and that fires the
 * same callback for this code. setPermissionBack must come before check(), since both paths call
 * the callback without a null test.
 */
package com.android.game.sq;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the activity for the added permissions that are not yet granted, then calls back once the
 * user has answered, granted or denied, since the game opens either way.
 */
public class PermissionHelper {

    /**
     * Ties the system's answer to this request; answers carrying any other code are ignored.
     */
    private static final int REQUEST_CODE = 0x5051;

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    private PermissionBack mPermissionBack;

    public interface PermissionBack {
        void onPermissionBack();
    }

    public PermissionHelper(Activity activity) {
        this.mActivity = activity;
    }

    public PermissionHelper addPermission(String permission) {
        mPermissions.add(permission);
        return this;
    }

    public PermissionHelper setPermissionBack(PermissionBack permissionBack) {
        this.mPermissionBack = permissionBack;
        return this;
    }

    public void check() {
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            mPermissionBack.onPermissionBack();
        } else {
            // Only the ungranted names go out; with two added and one already granted, the array
            // holds one name.
            mActivity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            // grantResults are not read, so a denial still lets the callback run and the game
            // open.
            mPermissionBack.onPermissionBack();
        }
    }
}
