/*
 * Robolectric tests that drive the launcher intent through GameSplashActivity and check the
 * permission round trip before GameMainActivity is started, then the game page's WebView setup.
 * launch() builds the splash through its first lifecycle steps. It then idles the main looper, so
 * that work posted during creation has run before any assertion.
 */
package com.android.game.sq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The app start and the game page, launched as the host launches the app. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * assertArrayEquals compares element by element, so the request must list phone state before
     * storage.
     */
    private static final String[] ASKED = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private GameSplashActivity launch() {
        // Checks that the application class named in the manifest is the one Robolectric built.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.android.game.sq");
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class, launcher)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static void assertGameStarted(GameSplashActivity splash) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // activity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAsksForMissingPermissionsAndOpensGameWhenAnswered() {
        GameSplashActivity splash = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(ASKED, request.requestedPermissions);
        // Removing this entry leaves the queue empty, so the later null check sees only whether
        // the game was started.
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog

        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // A code one away from the request's shows that answers to other requests start nothing.
        splash.onRequestPermissionsResult(request.requestCode + 1, ASKED, denied);
        assertNull("another request's answer is ignored", shadowOf(splash).getNextStartedActivity());

        // Both permissions are denied, yet the game still opens.
        splash.onRequestPermissionsResult(request.requestCode, ASKED, denied);
        assertGameStarted(splash);
    }

    @Test
    public void splashOpensGameAtOnceWhenPermissionsAreGranted() {
        // With both granted before launch, check() finds nothing missing. No request is recorded,
        // and the game opens during launch's idle.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        GameSplashActivity splash = launch();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertGameStarted(splash);
    }

    @Test
    public void gamePageIsLoadedWithTheBridge() {
        GameMainActivity game = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        RelativeLayout root = game.findViewById(R.id.lo_root);
        WebView webView = (WebView) root.getChildAt(0);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertEquals("https://h5game.example/quick/index.html", shadowOf(webView).getLastLoadedUrl());
        // The activity itself is the object exposed as AndroidSDK, so its methods are what the
        // page calls.
        assertSame(game, shadowOf(webView).getJavascriptInterface("AndroidSDK"));
    }
}
