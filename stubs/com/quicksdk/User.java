/* Plain stand-in for QuickSDK, the channel sign-in and billing SDK that no registry serves. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Signs in one guest account per process, with a fresh token at each sign-in.
 */
public class User {

    private static final User INSTANCE = new User();

    private final String guestId = UUID.randomUUID().toString().substring(0, 8);
    private UserInfo signedIn;

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        if (!Sdk.getInstance().initialised) {
            QuickSDK.getInstance().loginNotifier.onFailed("", "SDK is not initialised");
            return;
        }
        signedIn = new UserInfo(guestId, "guest_" + guestId, UUID.randomUUID().toString(),
                "stub_" + guestId);
        QuickSDK.getInstance().loginNotifier.onSuccess(signedIn);
    }

    public void logout(Activity activity) {
        if (signedIn == null) {
            QuickSDK.getInstance().logoutNotifier.onFailed("", "nobody is signed in");
            return;
        }
        signedIn = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
        Log.i("QuickSDK", "role " + role + " isCreate=" + isCreate);
    }
}
