/* Plain stand-in for QuickSDK, the channel sign-in and billing SDK that no registry serves. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Takes no money: every order is answered unpaid.
 */
public class Payment {

    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.i("QuickSDK", "pay " + order + " role " + role);
        QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(),
                "unpaid: this build takes no payments", "");
    }
}
