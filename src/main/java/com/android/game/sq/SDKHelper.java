/*
 * Singleton wrapper around the QuickSDK channel SDK. It initialises the SDK from the
 * config.properties asset and starts login, logout, payment and role reporting on request. It
 * turns each SDK notifier result into a JSON string passed to one ISDKListener. onCreate must run
 * first, because it stores the activity that later SDK calls and UI-thread hops use, and it
 * registers the notifiers before init. The logged-in UserInfo is cached on login or account switch
 * and cleared on logout, which lets login answer without the SDK.
 */
package com.android.game.sq;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SDKHelper {

    private Activity mActivity;
    private static SDKHelper mInstance;
    private UserInfo mUserInfo;
    private String productCode;
    private String productKey;
    /**
     * Public so GameMainActivity.init can tell whether init success already happened and must be
     * replayed; the init notifier sets it true or false.
     */
    public boolean isInit = false;

    /**
     * Lazily creates the shared instance on first call; each caller in this code reaches SDKHelper
     * through it.
     */
    public static SDKHelper getInstance(){
        if (mInstance == null) {
            mInstance = new SDKHelper();
        }
        return mInstance;
    }

    public void onCreate(Activity activity) {
        this.mActivity = activity;

        // Order matters: the activity is handed to Sdk and the orientation set, then the notifiers
        // are registered before init so the init result has a notifier to reach.
        Sdk.getInstance().onCreate(this.mActivity);
        QuickSDK.getInstance().setIsLandScape(false);
        //注册SDK接口的回调
        initNotifier();

        Properties props = getProps("config.properties");
        // A missing key, or a missing file whose IOException getProps swallows, leaves the given
        // default, which is passed to init as is.
        productCode = props.getProperty("quick_product_code", "");
        productKey = props.getProperty("quick_product_key", "");

        Sdk.getInstance().init(mActivity, productCode,productKey);
    }

    private Properties getProps(String propsName){
        Properties props =new Properties();
        // try-with-resources closes the asset stream even when load fails. On error the Properties
        // is returned with whatever was loaded, possibly nothing, so callers never get null.
        try (InputStream in = mActivity.getAssets().open(propsName)) {
            props.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return props;
    }

    public void setSDKListener(ISDKListener listener) {
        // A null listener is ignored, so mListener always holds either the no-op default or the
        // last non-null listener set.
        if (listener != null) {
            mListener = listener;
        }
    }

    /**
     * Default no-op listener, so results that arrive before setSDKListener are discarded rather
     * than hitting null. Field initialisers run at construction, before any method, so its place
     * after setSDKListener does not matter.
     */
    private ISDKListener mListener = new ISDKListener() {
        @Override
        public void onCallback(int opcode, String json) {

        }
    };

    public void login() {
        // With a cached user, the login success is sent again at once without the SDK; unlike the
        // notifier's version, this JSON has no platformId field.
        if (mUserInfo != null) {
            mListener.onCallback(SDKConstant.Login, new JObject().addValue("opcode", SDKConstant.Login).addValue("code", SDKConstant.Success)
                    .addValue("productCode", productCode).addValue("account", mUserInfo.getUID())
                    .addValue("username", mUserInfo.getUserName()).addValue("token", mUserInfo.getToken())
                    .addValue("channel", Extend.getInstance().getChannelType()).toJson());
        } else {
            // SDK login is started on the UI thread because this method is reached from a
            // JavaScript bridge call; the outcome arrives through the LoginNotifier.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    User.getInstance().login(mActivity);
                }
            });
        }
    }

    public void logout() {
        // The result comes back through the LogoutNotifier, which clears the cached user on
        // success.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().logout(mActivity);
            }
        });
    }

    //定义支付时的订购单信息
    public void pay(QKOrder order) {
        //支付时的角色信息
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        // Role fields are copied from the order as given, including its own role creation time,
        // unlike submitData, which stamps the current time.
        gameRoleInfo.setServerID(order.getServerId());                   //区服ID
        gameRoleInfo.setServerName(order.getServerName());             //区服名称
        gameRoleInfo.setGameRoleID(order.getRoleId());                     //角色ID
        gameRoleInfo.setGameRoleName(order.getRoleName());               //游戏角色名
        gameRoleInfo.setRoleCreateTime(order.getCreateTime());       //角色创建时间
        gameRoleInfo.setVipLevel(order.getVip());                           //vip等级
        gameRoleInfo.setGameUserLevel(order.getLevel());                           //游戏角色等级
        gameRoleInfo.setGameBalance(order.getBalance());                      //角色游戏币余额
        gameRoleInfo.setPartyId(order.getPartyId());                      //帮会/帮派ID
        gameRoleInfo.setPartyName(order.getPartyName());                //帮会/帮派名称

        // Count, price and amount are copied independently; nothing here checks that amount equals
        // count times price (for example 2 × 6 = 12).
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(order.getOrderNo());                //订单号
        orderInfo.setGoodsName(order.getProductName());            //商品名
        orderInfo.setCount(order.getCount());                                //购买数量
        orderInfo.setAmount(order.getAmount());                                              //总金额
        orderInfo.setGoodsID(order.getProductId());                                //商品ID
        orderInfo.setGoodsDesc(order.getProduceDesc());                    //商品描述
        orderInfo.setPrice(order.getPrice());                                              //商品单价
        orderInfo.setExtrasParams(order.getExtra());                   //extra数据
        // Payment runs with the stored activity; the outcome arrives through the PayNotifier, not
        // as a return value.
        Payment.getInstance().pay(mActivity, orderInfo, gameRoleInfo);
    }

    public void pay(String jsonStr) {
        // Parsing happens in the QKOrder constructor; any exception there or in pay is printed and
        // dropped, and no Pay result is sent to the listener.
        try {
            pay(new QKOrder(jsonStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void submitData(QKRole qkRole) {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(qkRole.getServerId());                         //区服ID
        gameRoleInfo.setServerName(qkRole.getServerName());             //区服名称
        gameRoleInfo.setGameRoleID(qkRole.getRoleId());                         //角色ID
        gameRoleInfo.setGameRoleName(qkRole.getRoleName());               //游戏角色名
        // Creation time is the current Unix time in whole seconds as a string, not a value from
        // qkRole; for example 12,345,678 ms gives "12345".
        gameRoleInfo.setRoleCreateTime(String.valueOf(System.currentTimeMillis()/1000));         //角色创建时间
        gameRoleInfo.setVipLevel(qkRole.getVip());                               //vip等级
        gameRoleInfo.setGameUserLevel(qkRole.getLevel());                                       //游戏角色等级
        gameRoleInfo.setGameBalance(qkRole.getBalance());                         //角色游戏币余额
        gameRoleInfo.setPartyId(qkRole.getPartyId());                         //帮会/帮派ID
        gameRoleInfo.setPartyName(qkRole.getPartyName());                       //帮会/帮派名称
        // qkRole.isCreate() goes to the SDK together with the role info.
        User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, qkRole.isCreate());
    }

    public void submitData(String jsonStr) {
        try {
            // As with pay, a parse failure is only printed, and nothing is reported to the
            // listener.
            submitData(new QKRole(jsonStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void initSuccess() {
            // Sends the same JSON as the init notifier's success case; GameMainActivity calls it
            // when the page becomes ready after init has already succeeded.
            mListener.onCallback(SDKConstant.Init, new JObject()
                    .addValue("opcode", SDKConstant.Init)
                    .addValue("code", SDKConstant.Success)
                    .toJson());
    }

    //SDK回调处理
    private void initNotifier() {
        //设置初始化接口监听器
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // Recorded so a page that becomes ready later can still be told, through
                // initSuccess.
                isInit = true;
                mListener.onCallback(SDKConstant.Init, new JObject()
                        .addValue("opcode", SDKConstant.Init)
                        .addValue("code", SDKConstant.Success)
                        .toJson());
            }

            @Override
            public void onFailed(String code, String msg) {
                isInit = false;
                mListener.onCallback(SDKConstant.Init, new JObject()
                        .addValue("opcode", SDKConstant.Init)
                        .addValue("code", SDKConstant.Failed)
                        .addValue("msg", msg)
                        .toJson());
            }
        });

        //设置登录接口器监听
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Cached so later login calls answer from it without the SDK, until a logout
                // clears it or a switch replaces it.
                mUserInfo = userInfo;
                mListener.onCallback(SDKConstant.Login, new JObject().addValue("opcode", SDKConstant.Login)
                        .addValue("code", SDKConstant.Success)
                        .addValue("productCode", productCode).addValue("account", userInfo.getUID())
                        .addValue("username", userInfo.getUserName()).addValue("token", userInfo.getToken())
                        .addValue("platformId", userInfo.getPlatformUid())
                        .addValue("channel", Extend.getInstance().getChannelType()).toJson());
            }

            @Override
            public void onFailed(String code, String msg) {
                mListener.onCallback(SDKConstant.Login, new JObject().addValue("opcode", SDKConstant.Login)
                        .addValue("code", SDKConstant.Failed)
                        .addValue("msg", msg)
                        .toJson());
            }

            // Cancelling login is reported with the Failed code, not Cancel, and carries no msg.
            @Override
            public void onCancel() {
                //取消登录
                mListener.onCallback(SDKConstant.Login, new JObject().addValue("opcode", SDKConstant.Login)
                        .addValue("code", SDKConstant.Failed)
                        .toJson());
            }
        });

        //设置注销账号接口回调监听
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // Clearing the cache makes the next login go through the SDK again.
                mUserInfo = null;
                mListener.onCallback(SDKConstant.Logout, new JObject().addValue("opcode", SDKConstant.Logout).addValue("code", SDKConstant.Success).toJson());
            }

            @Override
            public void onFailed(String code, String msg) {
                mListener.onCallback(SDKConstant.Logout, new JObject().addValue("opcode", SDKConstant.Logout).addValue("code", SDKConstant.Failed).addValue("msg", msg).toJson());
            }
        });

        //设置sdk切换账号接口回调监听
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                //切换账号成功
                mUserInfo = userInfo;
                // The callback receives the Switch opcode, while the JSON's opcode field is Login,
                // so a page reading the JSON sees a login result for the new user.
                mListener.onCallback(SDKConstant.Switch, new JObject().addValue("opcode", SDKConstant.Login)
                        .addValue("code", SDKConstant.Success)
                        .addValue("productCode", productCode).addValue("account", userInfo.getUID())
                        .addValue("username", userInfo.getUserName()).addValue("token", userInfo.getToken())
                        .addValue("platformId", userInfo.getPlatformUid())
                        .addValue("channel", Extend.getInstance().getChannelType()).toJson());
            }

            @Override
            public void onFailed(String code, String msg) {
                //切换账号失败
                mListener.onCallback(SDKConstant.Switch, new JObject().addValue("opcode", SDKConstant.Switch)
                        .addValue("code", SDKConstant.Failed)
                        .addValue("msg", msg)
                        .toJson());
            }

            // Cancelling a switch uses code Cancel, unlike login cancellation.
            @Override
            public void onCancel() {
                //取消切换账号
                mListener.onCallback(SDKConstant.Switch, new JObject().addValue("opcode", SDKConstant.Switch)
                        .addValue("code", SDKConstant.Cancel)
                        .toJson());
            }
        });

        //设置支付接口回调监听
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                // Only opcode and code are forwarded; the SDK and game order IDs and the extras
                // are not included.
                mListener.onCallback(SDKConstant.Pay, new JObject().addValue("opcode", SDKConstant.Pay).addValue("code", SDKConstant.Success).toJson());
            }

            @Override
            public void onFailed(String cpOrderID, String msg, String trace) {
                mListener.onCallback(SDKConstant.Pay, new JObject().addValue("opcode", SDKConstant.Pay).addValue("code", SDKConstant.Failed).addValue("msg", msg).toJson());
            }

            @Override
            public void onCancel(String msg) {
                mListener.onCallback(SDKConstant.Pay, new JObject().addValue("opcode", SDKConstant.Pay).addValue("code", SDKConstant.Cancel).addValue("msg", msg).toJson());
            }
        });

        //设置SDK退出回调监听
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                mListener.onCallback(SDKConstant.Exit, new JObject().addValue("opcode", SDKConstant.Exit).addValue("code", SDKConstant.Success).toJson());
            }

            @Override
            public void onFailed(String code, String msg) {
                // Failure is reported without msg.
                mListener.onCallback(SDKConstant.Exit, new JObject().addValue("opcode", SDKConstant.Exit).addValue("code", SDKConstant.Failed).toJson());
            }
        });

    }

    public void onBackPressed() {
        // When the channel has its own exit dialog, the channel handles exit and reports through
        // ExitNotifier. Otherwise ExitDialog is shown, and its confirm button kills the process
        // without any Exit callback.
        if (Sdk.getInstance().isSDKShowExitDialog()) {
            //渠道有退出功能时直接调用渠道退出，最终由渠道监听退出结果
            Sdk.getInstance().exit(mActivity);
        } else {
            //调用自己的退出窗
            ExitDialog.getInstance().show(mActivity);
        }
    }

    /**
     * opcode is one of SDKConstant's operation values, and json is the matching result text.
     */
    public interface ISDKListener {
        void onCallback(final int opcode, String json);
    }

    /**
     * Lifecycle pass-throughs: each forwards to Sdk with the activity stored by onCreate.
     */
    public void onStart() {
        Sdk.getInstance().onStart(mActivity);
    }

    public void onRestart() {
        Sdk.getInstance().onRestart(mActivity);
    }

    public void onResume() {
        Sdk.getInstance().onResume(mActivity);
    }

    public void onPause() {
        Sdk.getInstance().onPause(mActivity);
    }

    public void onStop() {
        Sdk.getInstance().onStop(mActivity);
    }

    public void onDestroy() {
        Sdk.getInstance().onDestroy(mActivity);
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    public void onNewIntent(final Intent intent) {
        // Unlike the other pass-throughs, this passes only the intent, without the stored
        // activity.
        Sdk.getInstance().onNewIntent(intent);
    }
}
