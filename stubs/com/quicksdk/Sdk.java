/* Plain stand-in for QuickSDK, the channel sign-in and billing SDK that no registry serves. */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Init checks only that the product code and key are given. The lifecycle calls have nothing to
 * do, and this channel has no exit dialog of its own.
 */
public class Sdk {

    private static final Sdk INSTANCE = new Sdk();

    boolean initialised;

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void onCreate(Activity activity) {
    }

    public void init(Activity activity, String productCode, String productKey) {
        initialised = !TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey);
        if (initialised) {
            QuickSDK.getInstance().initNotifier.onSuccess();
        } else {
            QuickSDK.getInstance().initNotifier.onFailed("", "product code or key is empty");
        }
    }

    public boolean isSDKShowExitDialog() {
        return false;
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }
}
