/*
 * Splash screen that, when the QuickSdk splash ends, asks for phone-state and external-storage
 * permissions through PermissionHelper and then opens GameMainActivity. onCreate builds and
 * configures the helper. onSplashStop builds it only if it is still missing, then runs check,
 * whose callback starts the game.
 */
package com.android.game.sq;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quicksdk.QuickSdkSplashActivity;

public class GameSplashActivity extends QuickSdkSplashActivity {

    private PermissionHelper permissionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only configures the helper here; the permission check itself starts from onSplashStop.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this);
            permissionHelper.addPermission(Manifest.permission.READ_PHONE_STATE)
                    .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionHelper.setPermissionBack(new PermissionHelper.PermissionBack() {
                @Override
                public void onPermissionBack() {
                        startGameActivity();
                }
            });
        }
    }

    @Override
    public int getBackgroundColor() {
        return 0;
    }

    @Override
    public void onSplashStop() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this);
            permissionHelper.addPermission(Manifest.permission.READ_PHONE_STATE)
                    .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionHelper.setPermissionBack(new PermissionHelper.PermissionBack() {
                @Override
                public void onPermissionBack() {
                    startGameActivity();
                }
            }).check();
        } else {
            permissionHelper.check();
        }
    }

    private void startGameActivity() {
        startActivity(new Intent(this, GameMainActivity.class));
        // Finishing the splash removes it from the back stack, so pressing back in the game does
        // not return here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Relies on permissionHelper having been created in onCreate or onSplashStop, and hands
        // the grant results to the helper that issued the request.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
