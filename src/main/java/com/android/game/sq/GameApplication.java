/*
 * Application class that takes all its behaviour from QuickSdkApplication and adds nothing.
 */
package com.android.game.sq;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {
}
