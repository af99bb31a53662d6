/*
 * Robolectric tests that call GameMainActivity's bridge methods as the page would. They read each
 * SDK reply from the last javascript: URL loaded in the WebView. SDKHelper, ExitDialog and the
 * SDK's User keep static state across tests in one process, so openGame clears them by reflection
 * before building the activity. It then calls init(), whose reply every test finds first. Payment
 * and role details are checked in the log lines written under the QuickSDK tag.
 */
package com.android.game.sq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.quicksdk.Sdk;
import com.quicksdk.User;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;

/** The SDK calls, played as the page plays them through window.AndroidSDK. */
@RunWith(RobolectricTestRunner.class)
public class SdkBridgeTest {

    private GameMainActivity page;
    private WebView webView;

    /**
     * Nulls a private field by name; a null owner works only for static fields.
     */
    private static void reset(Class<?> type, Object owner, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(owner, null);
    }

    @Before
    public void openGame() throws Exception {
        // Clearing these makes each test start as a fresh process would; otherwise a login in one
        // test would still be cached in the next.
        reset(SDKHelper.class, null, "mInstance");
        reset(ExitDialog.class, null, "mInstance");
        reset(User.class, User.getInstance(), "signedIn");
        page = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        webView = (WebView) ((RelativeLayout) page.findViewById(R.id.lo_root)).getChildAt(0);
        page.init();
    }

    private JSONObject answer() throws Exception {
        // Idling runs any reply posted to the main looper before the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf(webView).getLastLoadedUrl();
        // The substring strips the prefix and the closing parenthesis;
        // javascript:onSdkResult({"opcode":1,"code":0}) yields {"opcode":1,"code":0}.
        assertTrue(url, url.startsWith("javascript:onSdkResult(") && url.endsWith(")"));
        return new JSONObject(url.substring("javascript:onSdkResult(".length(), url.length() - 1));
    }

    private JSONObject answer(int opcode, int code) throws Exception {
        JSONObject json = answer();
        assertEquals(opcode, json.getInt("opcode"));
        assertEquals(code, json.getInt("code"));
        // A failing reply carries msg, and a successful one has none.
        assertEquals(code != 0, json.has("msg"));
        return json;
    }

    private static String sdkLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    @Test
    public void initIsReplayedAndAFailedInitStopsLogin() throws Exception {
        // The exact text shows that a success reply holds only opcode and code, in that order.
        assertEquals("{\"opcode\":1,\"code\":0}", answer().toString());

        // A second init with empty code and key fails. Because of that failed state, the next
        // login is answered with code 1.
        Sdk.getInstance().init(page, "", "");
        answer(1, 1);
        page.login();
        answer(2, 1);
    }

    @Test
    public void loginIsCachedUntilLogout() throws Exception {
        page.login();
        JSONObject first = answer(2, 0);
        assertEquals("demo_product_code", first.getString("productCode"));
        for (String key : new String[]{"account", "username", "token", "platformId", "channel"}) {
            assertTrue(key, first.has(key));
        }

        // The second login is answered from the cache: the same token and no platformId, so no new
        // sign-in happened.
        page.login();
        JSONObject cached = answer();
        assertEquals(first.getString("token"), cached.getString("token"));
        assertFalse(cached.has("platformId"));

        // Logout clears the cache, so the next login signs in again, with platformId and a new
        // token.
        page.logout();
        assertEquals("{\"opcode\":3,\"code\":0}", answer().toString());
        page.login();
        JSONObject again = answer();
        assertTrue(again.has("platformId"));
        assertNotEquals(first.getString("token"), again.getString("token"));
    }

    @Test
    public void logoutWithNobodySignedInFails() throws Exception {
        page.logout();
        answer(3, 1);
    }

    @Test
    public void orderReachesPaymentAndIsAnsweredUnpaid() throws Exception {
        // Text that is not JSON gets no reply, so the last URL is still init's opcode 1.
        page.pay("not an order");
        assertEquals("no answer to text that isn't JSON", 1, answer().getInt("opcode"));

        // The order is refused as unpaid, hence code 1. The log checks show each order key mapped
        // onto an SDK order field, with amount and price as doubles.
        page.pay("{\"orderNo\":\"A100\",\"productName\":\"Gems\",\"count\":2,\"amount\":6,"
                + "\"price\":3,\"roleName\":\"Hero\",\"createTime\":\"1700000000\"}");
        answer(4, 1);
        String log = sdkLog();
        for (String field : new String[]{"cpOrderID=A100", "goodsName=Gems", "count=2", "amount=6.0",
                "price=3.0", "gameRoleName=Hero", "roleCreateTime=1700000000"}) {
            assertTrue(field, log.contains(field));
        }
    }

    @Test
    public void roleReportReachesTheSdk() throws Exception {
        // The bad role is dropped before the SDK is called, so the log holds exactly one line.
        page.submitData("not a role");
        page.submitData("{\"serverId\":\"s1\",\"roleName\":\"Hero\",\"level\":\"12\",\"create\":true}");
        String log = sdkLog();
        assertEquals(1, log.split("\n").length);
        for (String field : new String[]{"serverID=s1", "gameRoleName=Hero", "gameUserLevel=12",
                "isCreate=true"}) {
            assertTrue(field, log.contains(field));
        }
    }

    @Test
    public void backShowsExitDialogThatCancelsOrEndsTheProcess() {
        page.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button only closes the dialog; the process lives.
        dialog.findViewById(R.id.dialog_btn_nagtive).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        page.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button ends the process.
        dialog.findViewById(R.id.dialog_btn_positive).performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
