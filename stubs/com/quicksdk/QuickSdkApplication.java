/* Plain stand-in for QuickSDK, the channel sign-in and billing SDK that no registry serves. */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
