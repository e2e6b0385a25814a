package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.jjgddjapk.huawei.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.privacyview.PrivacyPolicyActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the engine's activity, which owns the GL surface and its render thread; script callbacks
 * in this class are posted with runOnGLThread, and view work is posted with runOnUiThread.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Holds the view inflated for the most recent native ad. LoadNativeAD replaces it on each
     * load, and the dislike listener removes it from adFrameLayout. Because it is static, it
     * outlives the activity instance that inflated it.
     */
    public static  NativeView nativeView;
    /**
     * Replaced by a fresh instance on every createRewardAd call. The status listener destroys it
     * when the ad is closed, so the reference is only meaningful between load and close.
     */
    private RewardAd rewardAd;
    /**
     * The live activity, set in onCreate only when this instance is the task root. All static
     * entry points and many callbacks go through it, so it must be set before the script side
     * calls any of them.
     */
    public static AppActivity mActivity;
    /**
     * Overlay inflated from activity_native_interstitial that hosts the native ad. LoadNativeAD
     * adds it to the content view, and the ad's close button removes it from its parent.
     */
    public FrameLayout frameLayout;
    /**
     * Inner ad container inside frameLayout. It is assigned only when a native ad finishes loading
     * and is set back to null by the close button or the dislike listener. LoadNativeAD loads a
     * new ad only while it is null.
     */
    public FrameLayout adFrameLayout;
    public ApkUpgradeInfo apkUpgradeInfo;
    private int yemian = 0; //用户在授权页面的状态，是否点过登录按钮，默认为未点击登录过，点登录时变为1，再次点击后不再跳框
    private static Object instance;
    private static BannerView bannerView;
    private static String TAG = "zzzzzzzzzzzzzzzzzzzzz";
    public static  int nom;
    /**
     * Set back to true when a rewarded ad fails to load, fails to show or is closed.
     */
    static boolean isok = true;
    /**
     * Keeps the last loaded native ad so that the next successful load can destroy it first; at
     * most one native ad is held at a time.
     */
    private NativeAd globalNativeAd;
    /**
     * Fallback for getIntExtra in huaweiCheckUpd, so a missing status or failcause extra is logged
     * as -10000.
     */
    public final int UPD_DEFAULT_VALUE = -10000; // 更新检查结果的默认值
    /**
     * Sign-in service and its parameters. SDKLogin and loginYeMian overwrite both each time they
     * open the sign-in page with an authorisation-code request.
     */
    public AccountAuthService service;
    public AccountAuthParams authParams;
    /**
     * Request code handed to startResolutionForResult. onActivityResult compares against the
     * literal 1001, so the two values have to stay equal.
     */
    private static final int REQUEST_CODE_PURCHASE = 1001; // 支付请求码
    /**
     * Created at the end of onCreate and used by queryProductInfo, startPurchase and
     * consumePurchase, so a purchase cannot proceed until onCreate has finished.
     */
    private IapClient mIapClient;
    private static final List<String> VALID_PRODUCT_IDS = Arrays.asList(
            "gold_100",
            "vip_30",
            "diamond_500"
    );
    protected AppActivity mUnityPlayer;
    /**
     * An instance built with new when the class loads, not the activity the system starts.
     * getInstance returns this object, while mActivity holds the running activity.
     */
    private static final AppActivity single = new AppActivity();
    public static AppActivity getInstance() {
        return single;
    }
    /**
     * If another instance is already the task root, this one returns right after super.onCreate.
     * None of the setup below runs, and mActivity keeps pointing at the earlier instance.
     * Otherwise the order matters: the ad SDK is initialised before the banner loads, the
     * application is registered before Init calls the game services, and the IAP client is created
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 检测此Activity是否为task中的第一个Activity，不是则直接返回
        if (!isTaskRoot()) {
            return;
        }
        mActivity = this;

        // 适配刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later the window is allowed to draw into a display cutout on the short
            // edges of the screen, so the game surface extends into that area.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        }
        //广告初始化
        HwAds.init(this);
        HuaweiMobileServicesUtil.setApplication(this.getApplication());
        // Starts the asynchronous chain of game-service init, silent sign-in and player fetch. Its
        // callbacks arrive after onCreate has returned.
        Init();
        //检查更新
        huaweiCheckUpd();
        // The banner is added over the content view as soon as the activity starts, independent of
        // whether sign-in succeeds.
        ShowBannerHW();
        mIapClient = Iap.getIapClient(mActivity);
    }
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests an RGB565 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer. The surface is also handed to SDKWrapper so that it can reach the GL
        // view.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView);

        return glSurfaceView;
    }
    /**
     * Lifecycle events are forwarded to SDKWrapper. In onStop, onStart, onConfigurationChanged and
     * the instance-state callbacks it is told before the superclass; in onResume, onPause,
     * onDestroy, onRestart and onNewIntent it is told after.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }
    @Override
    protected void onDestroy() {
        Log.e("aaaaaaaaaa","exxitbbbbbbbbbbbbbbbb");
        // bannerView is static and shared by every instance, so it is destroyed only when it was
        // created with this activity as its context. A finishing non-root instance leaves the
        // running game's banner alone.
        if (bannerView != null && bannerView.getContext() == this) {
            bannerView.destroy();
            bannerView = null;
        }
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to SDKWrapper first. The two request codes below are then also
        // handled here, and any other code is left to SDKWrapper alone.
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);

        // 8888 is the request code that loginYeMian and SDKLogin use when they open the sign-in
        // page. Success shows a toast and fetches the player; failure shows the NotLoggedIn
        // dialog, which can open the page again.
        if(requestCode == 8888) {  //授权登录返回
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            Log.e(TAG, "onActivityResult11: " + authAccountTask.isSuccessful());

            if (authAccountTask.isSuccessful()) {
                //登录成功
                Log.e(TAG, "DengLuChenggong: ");
                Toast.makeText(AppActivity.mActivity,"登陆成功!",Toast.LENGTH_SHORT).show();
                getGamePlayer();
            } else {
                Log.e(TAG, "sign in failed:" + ((ApiException) authAccountTask.getException()).getStatusCode());
                NotLoggedIn();
            }
        }
        // Checkout result for the page opened by handlePurchaseIntentResult with
        // REQUEST_CODE_PURCHASE.
        if (requestCode == 1001) {
            // 处理支付结果
            if (data == null) {
                Log.e("onActivityResult", "data is null");
                return;
            }
            Log.e(TAG, "handlePurchaseResult: zzzzzzzzzzzzzz");
            // The parsed result carries the return code, the purchase JSON and its signature. The
            // JSON string read here is the one the success branch parses.
            PurchaseResultInfo result = Iap.getIapClient(mActivity).parsePurchaseResultInfoFromIntent(data);
            String inAppPurchaseData = result.getInAppPurchaseData();
            Log.e(TAG, "handlePurchaseResult: " + result);

            // Return code 0 grants and consumes. 60000 only logs a cancellation. -1, 1 and 60051
            // first start an owned-consumables query, then still try to grant and consume whatever
            // purchase data came back. Every other code is ignored.
            switch (result.getReturnCode()) {
                case 0:
                    Log.e(TAG, "onActivityResult: 支付成功");
                    String inAppPurchaseDataSuccess = result.getInAppPurchaseData();
                    String inAppDataSignatureSuccess = result.getInAppDataSignature();
                    // An empty payload means there is no token or product id to work with, so the
                    // method returns without granting anything.
                    if (TextUtils.isEmpty(inAppPurchaseData)) {
                        Log.e(TAG, "InAppPurchaseData 为空");
                        return;
                    }
                    try {
                        // 1. 解析支付成功数据
                        JSONObject purchaseJson = new JSONObject(inAppPurchaseData);
                        String purchaseToken = purchaseJson.getString("purchaseToken");
                        String productId = purchaseJson.getString("productId");
                        // 2. 验证并消耗
                        verifyAndConsume(purchaseToken, productId);
                    } catch (JSONException e) {
                        Log.e(TAG, "JSON 解析错误: " + e.getMessage());
                    }
                    break;
                case 60000:
                    Log.e(TAG, "handlePurchaseResult: 取消支付");
                    break;
                case -1:
                case 1:
                case 60051:
                    // 检查是否存在未交付的商品并补单
                    Log.e(TAG, "handlePurchaseResult: 检查是否存在未交付的商品" + result);
                    String inAppPurchaseData1 = result.getInAppPurchaseData();
                    // Starts an asynchronous owned-purchases query. Its callbacks run later,
                    // independently of the grant and consume done just below.
                    HWOwnedPurchasesReq();
                    if (TextUtils.isEmpty(inAppPurchaseData1)) {
                        Log.e(TAG, "InAppPurchaseData 为空");
                        return;
                    }
                    try {
                        // 1. 解析支付数据
                        JSONObject purchaseJson = new JSONObject(inAppPurchaseData1);
                        String purchaseToken = purchaseJson.getString("purchaseToken");
                        String productId = purchaseJson.getString("productId");
                        // 2. 验证并消耗
                        verifyAndConsume(purchaseToken, productId);
                    } catch (JSONException e) {
                        Log.e(TAG, "JSON 解析错误: " + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }
    @Override
    protected void onStop() {
        SDKWrapper.getInstance().onStop();
        super.onStop();
    }
    @Override
    public void onBackPressed() {
        Log.e("aaaaaaaaaaaaaa","aaaaaaaaaaaaaaaaback");
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("aaaaaaa","aaaaaaaaaaaaaback");

        // The back key finishes the activity and then kills the process with System.exit, so no
        // later lifecycle step such as onDestroy can be relied on. Other keys return false without
        // calling super.onKeyDown.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            System.exit(0);
        }
        return false;
    }

    /**
     * Script entry point. It moves to the UI thread, and YinSi's own runOnUiThread then runs at
     * once because it is already on that thread.
     */
    public static void Privacy() {
        Log.e(TAG, "打开隐私政策");
        //异步回调需要让游戏运行在主线程，开启新线程无效
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mActivity.YinSi();
            }
        });
    }
    /**
     * Starts PrivacyPolicyActivity on top of the game. It can be called from any thread because it
     * posts to the UI thread itself.
     */
    public void YinSi() {
        Log.e(TAG, "打开隐私政策");
        //异步回调需要让游戏运行在主线程，开启新线程无效
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                Intent toGame = new Intent(mActivity, PrivacyPolicyActivity.class);
                startActivity(toGame);
            }
        });
    }

    /**
     * Opens the account-cancellation dialog from CleanPackageData on the UI thread.
     */
    public static void MoreGame() {
        //异步回调需要让游戏运行在主线程，开启新线程无效
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mActivity.CleanPackageData();
            }
        });
    }

    /**
     * Queries owned purchases twice, once with price type 0 and once with price type 1. Both
     * queries report each item to the script through window.BudanCallBack, but only the type-0
     * query consumes what it finds, so type-1 items are reported again on every call.
     */
    public static void purchaseReward1() {
        Log.e(TAG, "purchaseReward1: ");
        mActivity.HWOwnedPurchasesReq();
        mActivity.HWOwnedPurchasesReq1();
    }

    public static void purchaseReward(String productId) {
        Log.e(TAG, "purchaseReward: " + productId);
        int priceType ;
        // Only "diamond_pack" and "VIP" are requested as price type 0; every other id, for example
        // "gold_100", goes out as type 1. The same type is used for both the product query and the
        // purchase intent.
        if (productId.equals("diamond_pack") || productId.equals("VIP")) {
            priceType = 0; // 0:消耗型，1:非消耗型，2:订阅型
        } else  {
            priceType = 1;
        }
        // 查询商品信息
        mActivity.queryProductInfo(productId, priceType);
    }

    /**
     * Tells the script that a purchase was granted. evalString has to run on the GL thread where
     * the JavaScript engine lives, hence runOnGLThread rather than a direct call.
     */
    public void Buy_CallBack() {
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "run:");
                Cocos2dxJavascriptJavaBridge.evalString("window.BuyCallBack()");
            }
        });
    }
    /**
     * Script entry point for the native interstitial. View work has to happen on the UI thread, so
     * LoadNativeAD is posted there.
     */
    public static void Chaping() {
        Log.e(TAG, "showNative: 2");
        //异步回调需要让游戏运行在主线程，开启新线程无效
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mActivity.LoadNativeAD();
            }
        });
    }
    public static void ShowPanel() {

        Log.e(TAG, "showNative: 2");
    }
    /**
     * Script entry point for a rewarded video. Each call builds and loads a new RewardAd on the UI
     * thread.
     */
    public static void PlayVideo() {
        Log.e(TAG, "chapingfun: 2");
        //异步回调需要让游戏运行在主线程，开启新线程无效
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mActivity.createRewardAd();
            }
        });
    }
    /**
     * Reports a granted video reward to the script as window.CallBack(); it is called from
     * onRewarded in createRewardAd.
     */
    public  static void VideoCallBack(){
        Log.e(TAG, "VideoCallBack: ");
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "run:");
                Cocos2dxJavascriptJavaBridge.evalString("window.CallBack()");
            }
        });
    }
    //递归删除文件或目录
    public static void DeleteFile(File file) {

        // Deletes depth-first: a file is removed directly, while a directory has each child
        // deleted first and then itself, because File.delete cannot remove a non-empty directory.
        // A null from listFiles is treated like an empty directory. A missing path returns at
        // once, and delete results are not checked, so anything left behind goes unnoticed.
        if (file.exists() == false) {
            return;
        } else {
            if (file.isFile()) {
                file.delete();
                return;
            }
            if (file.isDirectory()) {
                File[] childFile = file.listFiles();
                if (childFile == null || childFile.length == 0) {
                    file.delete();
                    return;
                }
                for (File f : childFile) {
                    DeleteFile(f);
                }
                file.delete();
            }
        }
    }
    /**
     * Asks for confirmation before cancelling the account. Confirming deletes the app's data
     * directory with DeleteFile, sends the user to the home screen and kills the process;
     * cancelling only closes the dialog.
     */
    public void CleanPackageData() {

        new AlertDialog.Builder(mActivity)
                .setTitle("注销账号")
                .setMessage("注销账号将清除用户信息、游戏进度并退出游戏，是否继续？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {    //确定按钮的响应事件
                    public void onClick(DialogInterface dialog, int which) {
                        File filepath = new File("data/data/" + getPackageName());
                        DeleteFile(filepath);
                        // Home is started before System.exit, which ends the process immediately
                        // afterwards.
                        Intent intent = new Intent(Intent.ACTION_MAIN); // 将游戏回到手机主界面
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        System.exit(0);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {    //取消按钮的响应事件
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).show();
    }
    /**
     * Initialises the game services with an anti-addiction callback. On success it shows the
     * floating buoy and tries silent sign-in. On an ApiException, 7401 shows a toast and calls
     * Init again, 7002 shows the NoInternet dialog, 907135003 calls Init again, and any other code
     * goes straight to getGamePlayer. A failure that is not an ApiException is ignored.
     */
    private void Init(){
        Log.e(TAG, "Init:进行初始化");
        AccountAuthParams appParam = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;

        JosAppsClient client = JosApps.getJosAppsClient(mActivity);
        ResourceLoaderUtil.setmContext(mActivity);
        // Called when the anti-addiction rules end play; the game is finished and the process is
        // killed.
        client.init(new AppParams(appParam, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                //防沉迷退出
                finish();
                System.exit(0);
            }
        }))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.e(TAG, "onSuccess: 初始化成功，调用登录接口");
                        Games.getBuoyClient(mActivity).showFloatWindow();
                        signIn();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof ApiException) {
                            int statusCode = ((ApiException) e).getStatusCode();
                            if (statusCode == 7401) {
                                //用户未同意游戏联运隐私协议，重新初始化
                                Log.i(TAG, "has reject the protocol");
                                    Toast.makeText(mActivity,"未同意华为联运隐私协议,请同意或退出游戏", Toast.LENGTH_LONG).show();
                                    // Retries from the failure listener rather than recursing on
                                    // the stack, so the prompt repeats for as long as the user
                                    // declines.
                                    Init();
                            } else if(statusCode == 7002){
                                Log.i(TAG, "Network error");
                                NoInternet();
                            }
                            else if(statusCode == 907135003){
                                Init();
                            }
                            else {
                                getGamePlayer();
                            }
                        }
                    }
                });
    }
    /**
     * Builds fresh game sign-in parameters on each call. Silent sign-in uses these, whereas the
     * sign-in page uses the non-game default with an authorisation code.
     */
    public AccountAuthParams getHuaweiIdParams() {
        return new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
    }
    /**
     * Tries silent sign-in; success goes straight to getGamePlayer. The first ApiException opens
     * the sign-in page and raises yemian to 1, and any later failure shows NotLoggedIn instead.
     * For example, a fresh start with yemian 0 opens the page, and a second failed silent sign-in
     * in the same session shows the dialog. Non-ApiException failures are ignored.
     */
    private void signIn() {
        // A local variable that shadows the field, so silent sign-in never replaces the service
        // kept by SDKLogin or loginYeMian.
        AccountAuthService service = AccountAuthManager.getService(this, getHuaweiIdParams());

        Task<AuthAccount> task = service.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                Log.e(TAG, "odisplay:"+authAccount.getDisplayName());
                //自动登录成功
                getGamePlayer();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                if (e instanceof ApiException)
                {
                    ApiException apiException = (ApiException) e;
                    Log.e(TAG, "signIn failed:" + apiException.getStatusCode());
                    //自动登录失败，首次弹出登录授权界面
                    if (yemian == 0){
                        loginYeMian();
                        yemian++;
                    }
                    else {
                        //如果点过登录还报错的话跳弹窗
                        NotLoggedIn();
                    }
                }
            }
        });
    }
    /**
     * Fetches the current player after sign-in. On success the fields are only read and logged,
     * with the access token masked as "***" so it never reaches the log. Any ApiException, whether
     * 7400, 7018 or another code, shows GetPlayeridFailed; other exceptions are ignored.
     */
    public void getGamePlayer() {
        Log.e(TAG, "getGamePlayer: 获取玩家信息！");
        Games.getPlayersClient(this).getGamePlayer().addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                String accessToken = player.getAccessToken();
                String display = player.getDisplayName();
                String unionId = player.getUnionId();
                String openId = player.getOpenId();
                int contents = player.describeContents();
                int level = player.getLevel();
                String playerId = player.getPlayerId();
                String playerSign = player.getPlayerSign();
                Log.e(TAG, "onSuccess: 获取玩家信息成功！0：" +player);
                Log.e(TAG, "onSuccess: 获取玩家信息成功！1：" +display);
                Log.e(TAG, "onSuccess: 获取玩家信息成功！2：" + (accessToken == null ? null : "***"));
                Log.e(TAG, "onSuccess: 获取玩家信息成功！3：" +unionId);
                Log.e(TAG, "onSuccess: 获取玩家信息成功！4：" +openId);
                Log.e(TAG, "onSuccess: 获取玩家信息成功！5：" + contents);
                Log.e(TAG, "onSuccess: 获取玩家信息成功！6：" + level);
                Log.e(TAG, "onSuccess: 获取玩家信息成功！7：" + playerId);
                Log.e(TAG, "onSuccess: 获取玩家信息成功！8：" + playerSign);

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int statusCode = apiException.getStatusCode();
                    Log.e(TAG, "获取玩家信息失败！！" + statusCode);
                    if (7400 == apiException.getStatusCode()){
                        //在获取playerid函数报错后弹框
                        GetPlayeridFailed();
                    }
                    else if (7018 == apiException.getStatusCode()){
                        GetPlayeridFailed();
                    }
                    else {
                        GetPlayeridFailed();
                    }
                }
            }
        });
    }
    /**
     * Obtains a game-services client with a null second argument and logs a line; the client is
     * not kept.
     */
    private void huaweiInit(){
        JosApps.getJosAppsClient(mActivity, null);
        Log.e("Log", "huaweiInit: 开始初始化");
    }

    /**
     * Starts an asynchronous update check. onUpdateInfo reads the status, failcause and failreason
     * extras, with missing codes defaulting to UPD_DEFAULT_VALUE. It shows the update dialog only
     * when the update-info extra is an ApkUpgradeInfo, which it keeps in apkUpgradeInfo. The other
     * callbacks only log.
     */
    private void huaweiCheckUpd() {
        // CheckUpdateCallBack 是封装了检测升级结果回调信息的对象
        JosApps.getAppUpdateClient(mActivity).checkAppUpdate(mActivity, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    int status = intent.getIntExtra("status", UPD_DEFAULT_VALUE);// 错误状态码
                    int rtnCode = intent.getIntExtra("failcause", UPD_DEFAULT_VALUE);// 错误码
                    String rtnMessage = intent.getStringExtra("failreason");// 错误原因
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");// 版本信息
                    if (info instanceof ApkUpgradeInfo) {
                        // info 结构包含版本号等信息，作为下一步执行操作的依据
                        Log.i(TAG, "There is a new update");
                        apkUpgradeInfo = (ApkUpgradeInfo) info;
                        JosApps.getAppUpdateClient(mActivity).showUpdateDialog(mActivity, apkUpgradeInfo,
                                true);
                        Log.i(TAG, "checkUpdatePop success");
                    }
                    Log.i(TAG, "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: " +
                            rtnMessage);
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
                Log.i(TAG, "onMarketInstallInfo");
            }

            @Override
            public void onMarketStoreError(int i) {
                Log.i(TAG, "onMarketStoreError, errCode = " + i);
            }

            @Override
            public void onUpdateStoreError(int i) {
                Log.i(TAG, "onUpdateStoreError, errCode = " + i);
            }
        });
        // Logged as soon as the request is sent and before any callback, so it does not mean the
        // check succeeded.
        Log.i(TAG, "初始化成功 | init success");
    }
    /**
     * Opens the sign-in page for an authorisation code with request code 8888 and, without waiting
     * for its result, initialises the game services again. An init failure with 7401 hands over to
     * Huawei, which keeps retrying; a successful init only logs.
     */
    public void SDKLogin()
    {
        authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAuthorizationCode().createParams();
        service = AccountAuthManager.getService(this,authParams);
        startActivityForResult(service.getSignInIntent(),8888);

        AccountAuthParams appParam = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;

        JosAppsClient client = JosApps.getJosAppsClient(this);
        ResourceLoaderUtil.setmContext(mActivity);
        client.init(new AppParams(appParam, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                Log.e(TAG, "在此处实现游戏防沉迷功能，如保存游戏、调用帐号退出接口: " );
                finish();
                System.exit(0);
            }
        }))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.e(TAG, "onSuccess: ");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        Log.e(TAG, "onFailure: "+ e);
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            int statusCode = apiException.getStatusCode();
                            if (statusCode == 7401) {
                                Log.e(TAG, "onFailure: ");
                                //用户未同意游戏联运隐私协议，重新初始化
                                Huawei();
                            }
                        }
                    }
                });
    }
    /**
     * Re-runs game-services init, and on 7401 retries by calling itself from the failure listener.
     * Success only logs, so neither sign-in nor the player fetch runs from here.
     */
    public void Huawei()
    {
        AccountAuthParams appParam = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;

        JosAppsClient client = JosApps.getJosAppsClient(this);
        ResourceLoaderUtil.setmContext(this);
        client.init(new AppParams(appParam, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                Log.e(TAG, "onExit: " );
                //防沉迷退出
                finish();
                System.exit(0);
            }
        }))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.e(TAG, "onSuccess: ");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        Log.e(TAG, "onFailure: "+ e);
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            int statusCode = apiException.getStatusCode();
                            if (statusCode == 7401) {
                                Log.e(TAG, "onFailure: ");
                                //用户未同意游戏联运隐私协议，重新初始化
                                Huawei();
                            }
                        }
                    }
                });
    }
    /**
     * Opens the sign-in page requesting an authorisation code. The result returns to
     * onActivityResult under 8888, which fetches the player on success or shows NotLoggedIn
     * otherwise.
     */
    public void loginYeMian()
    {
        authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAuthorizationCode().createParams();
        service = AccountAuthManager.getService(mActivity, authParams);
        startActivityForResult(service.getSignInIntent(),8888);
    }
    /**
     * Dialog shown after the player fetch fails; it cannot be dismissed with back or by touching
     * outside it. Retry runs the update check and Huawei, which re-initialises but does not sign
     * in or fetch the player again. Exit kills the process on the UI thread.
     */
    public void GetPlayeridFailed()
    {
        new AlertDialog.Builder(mActivity)
                .setTitle("获取玩家信息失败")
                .setMessage("请检查您的网络,网络正常后请点击重新登录进入游戏")
                .setCancelable(false)
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        huaweiCheckUpd();
                        Huawei();
                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {//取消按钮的响应事件
                    public void onClick(DialogInterface dialog, int which) {
                        mActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                finish();
                                System.exit(0);
                            }
                        });
                    }
                }).create().show();
    }
    /**
     * Dialog for a missing sign-in that cannot be dismissed. Login runs SDKLogin, which opens the
     * sign-in page again, and Exit kills the process.
     */
    public void NotLoggedIn()
    {
        new AlertDialog.Builder(mActivity)
                .setTitle("登录")
                .setMessage("检测到您未登录到华为账号，请登录华为账号或点击退出按钮，谢谢！")
                .setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SDKLogin();
                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {//取消按钮的响应事件
                    public void onClick(DialogInterface dialog, int which) {
                        mActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                finish();
                                System.exit(0);
                            }
                        });
                    }
                }).create().show();
    }
    //弹框
    public void NoInternet() {
        // Dialog for a 7002 init failure that cannot be dismissed. Retry reruns the whole Init
        // chain from game-service init onward.
        new AlertDialog.Builder(mActivity)
                .setTitle("网络异常")
                .setMessage("请检查您的网络,网络正常后请点击重新登录进入游戏")
                .setCancelable(false)
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Init();
                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {//取消按钮的响应事件
                    public void onClick(DialogInterface dialog, int which) {
                        mActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                finish();
                                System.exit(0);
                            }
                        });
                    }
                }).create().show();
    }

    // 展示Banner广告
    public void ShowBannerHW()
    {
        // Each call adds a new horizontal LinearLayout, centred at the top, to the content view
        // and puts a fresh 360x57 banner into it. An existing static banner is destroyed first.
        // Refresh is set to 30, and every listener callback only logs, so a failed load leaves the
        // strip empty.
        Log.e(TAG, "ShowBannerHW: 调用banner");
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.HORIZONTAL); //设置线性布局为水平布局
        // FrameLayout.LayoutParams sizes are in pixels, so the strip's size on screen varies with
        // display density.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(580,160); //设置布局参数
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP; //布局控件居中顶部对齐
        mActivity.addContentView(layout,layoutParams);

        if (bannerView != null) {
            layout.removeView(bannerView);
            bannerView.destroy();
        }

        // The static reference is replaced here, so onDestroy can only reach the newest banner.
        bannerView = new BannerView(mActivity);
        //banner广告位ID
        bannerView.setAdId("w4pzqqo17j");
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        bannerView.setBackgroundColor(Color.TRANSPARENT);
        layout.addView(bannerView);
        // 设置Banner刷新时间
        bannerView.setBannerRefresh(30);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // 当广告成功加载时调用。
                Log.e("zzz","onAdLoaded");
            }

            @Override
            public void onAdFailed(int errorCode) {
                // 当广告加载失败时调用。
                Log.e("zzz","当广告加载失败时调用。: "+ errorCode);
            }

            @Override
            public void onAdOpened() {
                Log.e("zzz", "onAdOpened");
            }

            @Override
            public void onAdClicked() {
                Log.e("zzz", "onAdClicked");
            }

            @Override
            public void onAdLeave() {
                Log.e("zzz", "onAdLeave");
            }

            @Override
            public void onAdClosed() {
                Log.e("zzz", "onAdClosed");
            }
        });
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);
    }

    /**
     * Shows the native interstitial. While adFrameLayout is null, it drops any stale overlay,
     * inflates a new one, starts loading the ad and adds the overlay at once, still empty; the ad
     * is attached when onNativeAdLoaded fires. adFrameLayout is only set in that callback, so a
     * second call before the first load finishes passes the null check again and builds another
     * overlay.
     */
    public void LoadNativeAD(){
        Log.e(TAG, "LoadNativeAD: 进入了原生");
        Log.e(TAG, "frameLayout: " + frameLayout);
        Log.e(TAG, "LoadNativeAD: "+ nativeView);
        if (null == adFrameLayout) {
            Log.e(TAG, "LoadNativeAD: 进入了里原生");
            // Detaches an overlay left from an earlier load before frameLayout is replaced. For
            // example, a dislike nulls adFrameLayout but leaves the overlay in place.
            if (frameLayout != null && frameLayout.getParent() != null) {
                ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
            }
            frameLayout = (FrameLayout) getLayoutInflater().inflate(R.layout.activity_native_interstitial, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;

            NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, "a7yc4jj7e3");
            builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd ad) {
                    // 销毁上一个原生广告，保留新加载的广告
                    if (globalNativeAd != null) {
                        globalNativeAd.destroy();
                    }
                    globalNativeAd = ad;
                    // 1. 获取FrameLayout
                    adFrameLayout = frameLayout.findViewById(R.id.frame_layout_ad);
                    // 2. 创建新的NativeView并添加到FrameLayout
                    nativeView = (NativeView)getLayoutInflater().inflate(R.layout.ad_native, null);
                    initNativeAdView(ad, nativeView);
                    // Clears the container so that only the newest NativeView is shown.
                    adFrameLayout.removeAllViews();

                    adFrameLayout.addView(nativeView);
                    ad.setDislikeAdListener(new DislikeAdListener() {
                        @Override
                        public void onAdDisliked() {
                            // A dislike removes only the ad view and clears the flag. The overlay
                            // stays attached until the next LoadNativeAD detaches it.
                            adFrameLayout.removeView(nativeView);
                            adFrameLayout = null;
                        }
                    });
                }
            }).setAdListener(new AdListener(){

                @Override
                public void onAdFailed(int errorCode) {
                    // 广告加载失败回调
                    Log.e(TAG, "onAdFailed: "+ errorCode );
                }
            }).build().loadAd(new AdParam.Builder().build());
            addContentView(frameLayout,params);
        }
    }
    /**
     * Returns a whole number from Min to Max inclusive. For Min 1 and Max 3, Math.random() in [0,
     * 1) times 3 gives [0, 3), adding 1 gives [1, 4), and the int cast truncates to 1, 2 or 3.
     */
    public static int GetRandomNum(int Min,int Max)
    {
        return (int)(Min + (Math.random() * (Max - Min + 1)));
    }

    // 展示NativeView的方法实现
    public void initNativeAdView(NativeAd nativeAd, NativeView adView) {
        // Binds the ad's fields to the layout's views and registers them on the NativeView.
        // setTitleView is called three times, with ad_title, then developerView, then verson. Each
        // text is written through getTitleView before the next call, so verson is the title view
        // left registered. setNativeAd comes last, after all views are registered.
        adView.setTitleView(adView.findViewById(R.id.ad_title));
        ((TextView) adView.getTitleView()).setText(nativeAd.getTitle());
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setImageView(adView.findViewById(R.id.close_btn));
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        adView.setAdSourceView(adView.findViewById(R.id.ad_source));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        //广告开发者信息
        adView.setTitleView(adView.findViewById(R.id.developerView));
        if (null != nativeAd.getAppInfo()) {
            ((TextView) adView.getTitleView()).setText(nativeAd.getAppInfo().getDeveloperName());
        }
        //广告版本信息
        adView.setTitleView(adView.findViewById(R.id.verson));
        if (null != nativeAd.getAppInfo()) {
            ((TextView) adView.getTitleView()).setText(nativeAd.getAppInfo().getVersionName());
        }

        //广告权限信息
        Button permussion = adView.findViewById(R.id.permission);
        // The permission and privacy pages need the ad's app info, so these buttons do nothing
        // when it is absent; the detail button calls showAppDetailPage without that check.
        permussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != nativeAd.getAppInfo()) {
                    nativeAd.getAppInfo().showPermissionPage(mActivity);
                }
            }
        });

        //广告隐私协议
        Button privery = adView.findViewById(R.id.privery);
        privery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != nativeAd.getAppInfo()) {
                    nativeAd.getAppInfo().showPrivacyPolicy(mActivity);
                }
            }
        });

        //广告详情页
        Button detail = adView.findViewById(R.id.detail);
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nativeAd.showAppDetailPage(mActivity);
            }
        });

        if (null != nativeAd.getAdSource()) {
            ((TextView) adView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // INVISIBLE rather than GONE keeps the view's space in the layout when the ad has no
        // source text; the call-to-action button below is handled the same way.
        adView.getAdSourceView().setVisibility(null != nativeAd.getAdSource() ? View.VISIBLE : View.INVISIBLE);

        if (null != nativeAd.getCallToAction()) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.getCallToActionView().setVisibility(null != nativeAd.getCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // 获取关闭按钮并添加点击事件
        Button closeBtn = adView.findViewById(R.id.close_btn1);
        // Closing clears the ad container, nulls adFrameLayout so that the next LoadNativeAD loads
        // again, and detaches the whole overlay from its parent. globalNativeAd is not destroyed
        // here; that happens on the next successful load.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 直接从frameLayout中移除NativeView
                adFrameLayout.removeAllViews();
                adFrameLayout = null;
                // 从外层父容器中移除整个布局
                ViewGroup parentLayout = (ViewGroup) frameLayout.getParent();
                parentLayout.removeView(frameLayout);
            }
        });
        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds and loads a rewarded ad and shows it as soon as it loads. onRewarded reports the
     * reward to the script through VideoCallBack. Closing resets isok and destroys the ad, and a
     * load failure shows a toast and resets isok.
     */
    public void createRewardAd() {
        // 创建激励广告实例
        rewardAd = new RewardAd(mActivity, "k17ozybyhs");

        // 加载激励广告
        rewardAd.loadAd(
                new AdParam.Builder().build(),
                new RewardAdLoadListener() {
                    @Override
                    public void onRewardedLoaded() {

                        Log.e(TAG, "onRewardedLoaded: " );
                        // 广告加载成功，展示激励广告
                        rewardAd.show(mActivity, new RewardAdStatusListener() {
                            @Override
                            public void onRewardAdOpened() {
                                Log.e(TAG, "onRewardAdOpened: ");
                            }

                            @Override
                            public void onRewardAdFailedToShow(int errorCode) {
                                // 激励广告显示失败
                                Log.e(TAG, "onRewardAdFailedToShow: "+ errorCode);
                                isok = true;
                            }

                            @Override
                            public void onRewardAdClosed() {
                                Log.e(TAG, "onRewardAdClosed: " );
                                // 激励广告被关闭
                                isok = true;
                                rewardAd.destroy();
                            }
                            @Override
                            public void onRewarded(Reward reward) {
                                Log.e(TAG, "onRewarded: " );
                                // 发放广告奖励
                                VideoCallBack();
                            }
                        });
                    }
                    @Override
                    public void onRewardAdFailedToLoad(int errorCode) {
                        // 激励广告加载失败回调
                        Log.e(TAG, "onRewardAdFailedToLoad: " + errorCode);
                        Toast.makeText(mActivity, "广告加载失败，请检查您的网络设置", Toast.LENGTH_LONG).show();
                        isok = true;
                    }
                });
    }
    // 查询商品信息
    public void queryProductInfo(String productId,int priceType) {
        // Queries one product with the given price type. Only a successful result with a non-empty
        // product list continues to startPurchase, passing the same id and type. An empty list or
        // a failed query just logs, and the script gets no callback.
        Log.e(TAG, "queryProductInfo: " + productId);
        List<String> productIds = new ArrayList<>();
        productIds.add(productId);
        Log.e(TAG, "queryProductInfo: 1" + productIds);

        ProductInfoReq req = new ProductInfoReq();
        req.setProductIds(productIds);
        Log.e(TAG, "queryProductInfo2: " + req);
        req.setPriceType(priceType);  // 根据商品类型设置

        mIapClient.obtainProductInfo(req)
                .addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
                    @Override
                    public void onSuccess(ProductInfoResult result) {
                        Log.e(TAG, "onSuccess: 3" + result);
                        if (result.getProductInfoList() != null && !result.getProductInfoList().isEmpty()) {
                            ProductInfo info = result.getProductInfoList().get(0);

                            String price = info.getPrice();
                            Log.e(TAG, "商品价格: " + price);

                            // 发起支付
                            startPurchase(productId,priceType);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "查询商品失败: " + e.getMessage());
                    }
                });
    }

    // 发起支付请求
    public void startPurchase(String productId,int priceType) {
        // Requests a purchase intent with a fixed developer payload string. On success the result
        // is passed to handlePurchaseIntentResult; on failure only a log line follows.
        Log.e(TAG, "startPurchase: " );
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(productId);
        req.setPriceType(priceType); // 根据商品类型设置
        req.setDeveloperPayload("your_custom_data");

        mIapClient.createPurchaseIntent(req)
                .addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
                    @Override
                    public void onSuccess(PurchaseIntentResult result) {
                        Log.e(TAG, "onSuccess: " + result);
                        handlePurchaseIntentResult(result);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "发起支付失败: " + e.getMessage());
                    }
                });
    }

    // 处理支付意图结果
    private void handlePurchaseIntentResult(PurchaseIntentResult result) {
        // Opens the checkout page when the status carries a resolution, using
        // REQUEST_CODE_PURCHASE so that the outcome comes back through onActivityResult. Without a
        // resolution, or if the intent cannot be sent, it only logs and the purchase ends there.
        Log.e(TAG, "handlePurchaseIntentResult: " + result);
        Status status = result.getStatus();
        Log.e(TAG, "handlePurchaseIntentResult: " + status);
        if (status.hasResolution()) {
            try {
                Log.e(TAG, "handlePurchaseIntentResult: " + status);
                status.startResolutionForResult(mActivity, REQUEST_CODE_PURCHASE);
            } catch (IntentSender.SendIntentException e) {
                Log.e(TAG, "调起支付页面失败: " + e.getMessage());
            }
        } else {
            // 处理支付异常
            Log.e(TAG, "支付状态异常: " + status.getStatusCode());
        }
    }
    // 查询已购的消耗型商品，通知游戏补单并消耗
    public void HWOwnedPurchasesReq() {
        // Queries owned consumables (price type 0). For each returned purchase it parses the JSON,
        // posts window.BudanCallBack with the product id to the script, and consumes the purchase
        // by its token. The signature list is read with the same index, so it must be at least as
        // long as the data list. A purchase whose JSON fails to parse is skipped silently, neither
        // reported nor consumed. The failure listener only reads the status.
        Log.e(TAG, "HWOwnedPurchasesReq: 调用补单");
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        // 指定商品类型为消耗类型
        req.setPriceType(0);
        // 获取已购列表并添加回调处理
        Task<OwnedPurchasesResult> task = Iap.getIapClient(mActivity).obtainOwnedPurchases(req);
        Log.e(TAG, "HWOwnedPurchasesReq: " + task);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // 请求成功，处理返回的结果
                Log.e(TAG, "获取接口请求成功的结果onSuccess: " + result);
                // 检查结果是否为空，并遍历已购商品列表
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String purchaseData = result.getInAppPurchaseDataList().get(i);
                        String dataSignature = result.getInAppSignature().get(i);
                        Log.e(TAG, "获取接口请求成功的结果: " + purchaseData);
                        try {
                            final InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(purchaseData);
                            // 处理商品购买数据...
                            int state = inAppPurchaseDataBean.getPurchaseState();
                            Log.e(TAG, "补单onSuccess: " + inAppPurchaseDataBean.getPurchaseToken());
                            Log.e(TAG, "补单onSuccess: " + inAppPurchaseDataBean.getProductId());
                            Log.e(TAG, "补单onSuccess: " + inAppPurchaseDataBean.getProductId());
                            Log.e(TAG, "补单onSuccess: " + state);
                            mActivity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e(TAG, "run:");
                                    // String.format puts the product id between the single quotes,
                                    // so the script receives it as a string argument, for example
                                    // window.BudanCallBack('gold_100').
                                    Cocos2dxJavascriptJavaBridge.evalString(String.format("window.BudanCallBack('%s')",inAppPurchaseDataBean.getProductId()));
                                }
                            });

                        // Consumption starts right after the callback is posted, without waiting
                        // for the script to handle it on the GL thread.
                        consumePurchase(inAppPurchaseDataBean.getPurchaseToken());

                    }
                    catch (JSONException e) {
                }
            }

        }
            }
                }).addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(Exception e) {
                // 处理请求失败的逻辑
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    iapApiException.getStatus();
                    iapApiException.getStatusCode();
                }
            }
        });
    }

    /**
     * Same query as HWOwnedPurchasesReq but for price type 1. Each owned item is reported to the
     * script through window.BudanCallBack and is not consumed, so every call reports the same
     * items again.
     */
    public void HWOwnedPurchasesReq1() {
        Log.e(TAG, "HWOwnedPurchasesReq: 调用补单");
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        // 指定商品类型为非消耗类型
        req.setPriceType(1);
        // 获取已购列表并添加回调处理
        Task<OwnedPurchasesResult> task = Iap.getIapClient(mActivity).obtainOwnedPurchases(req);
        Log.e(TAG, "HWOwnedPurchasesReq: " + task);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // 请求成功，处理返回的结果
                Log.e(TAG, "获取接口请求成功的结果onSuccess: " + result);
                // 检查结果是否为空，并遍历已购商品列表
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String purchaseData = result.getInAppPurchaseDataList().get(i);
                        String dataSignature = result.getInAppSignature().get(i);
                        Log.e(TAG, "获取接口请求成功的结果: " + purchaseData);
                        try {
                            final InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(purchaseData);
                            // 处理商品购买数据...
                            int state = inAppPurchaseDataBean.getPurchaseState();
                            Log.e(TAG, "补单onSuccess: " + inAppPurchaseDataBean.getPurchaseToken());
                            Log.e(TAG, "补单onSuccess: " + inAppPurchaseDataBean.getProductId());
                            Log.e(TAG, "补单onSuccess: " + inAppPurchaseDataBean.getProductId());
                            Log.e(TAG, "补单onSuccess: " + state);
                            mActivity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e(TAG, "run:");
                                    Cocos2dxJavascriptJavaBridge.evalString(String.format("window.BudanCallBack('%s')",inAppPurchaseDataBean.getProductId()));
                                }
                            });
                        }
                        catch (JSONException e) {
                        }
        }
            }

        }
    }).addOnFailureListener(new OnFailureListener() {

        @Override
        public void onFailure(Exception e) {
            // 处理请求失败的逻辑
            if (e instanceof IapApiException) {
                IapApiException iapApiException = (IapApiException) e;
                iapApiException.getStatus();
                iapApiException.getStatusCode();
            }
        }
    });
}

    // 订单验证和消耗
    public void verifyAndConsume(String purchaseToken, String productId) {
        // 1. 订单验证
        verifyWithServer(purchaseToken, new HuaweiIAPManagerXH.VerifyCallback() {
            // verifyWithServer calls onSuccess synchronously, so the grant through
            // window.BuyCallBack and the consume request are both issued before verifyAndConsume
            // returns. The grant is posted before consumption is confirmed, and a later consume
            // failure is only logged.
            @Override
            public void onSuccess() {
                // 2. 验证成功，发放商品并消耗
                Log.e(TAG, "onSuccess: 验证并消耗商品" + productId + "            " + purchaseToken);
                grantUserRewards(productId);
                consumePurchase(purchaseToken);
            }

            @Override
            public void onFailure(String error) {
                Log.e(TAG, "订单验证失败: " + error);
            }
        });
    }

    // 订单验证，直接视为成功
    private void verifyWithServer(String purchaseToken, HuaweiIAPManagerXH.VerifyCallback callback) {

        // Calls onSuccess straight away on the caller's thread without using the token, so the
        // onFailure branch in verifyAndConsume is never reached.
        callback.onSuccess();
    }

    // 发放商品
    private void grantUserRewards(String productId) {
        // window.BuyCallBack() carries no product id, so the script cannot tell from this call
        // which product was bought.
        Log.e(TAG, "发放商品成功");
        Buy_CallBack();
    }

    // 消费商品，调用消耗接口
    public void consumePurchase(String purchaseToken) {
        // 检查 purchaseToken 是否为空
        if (purchaseToken == null || purchaseToken.isEmpty()) {
            Log.e(TAG, "错误：purchaseToken 为空");
            return;
        }
        // Reached only with a non-empty token, and it uses mIapClient, so onCreate must have
        // created the client. Success only logs. On failure the ApiException status code is
        // logged, with an extra hint for 60001, and the purchase is left unconsumed.
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        mIapClient.consumeOwnedPurchase(req)
                .addOnSuccessListener(result -> Log.i(TAG, "消耗成功"))
                .addOnFailureListener(e -> {
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        Log.e(TAG, "错误码: " + apiException.getStatusCode() + ", 错误信息: " + e.getMessage());
                        if (apiException.getStatusCode() == 60001) {
                            Log.e(TAG, "参数错误，请检查 purchaseToken 和 PriceType");
                        }
                    }
                });
    }

    public static void exit()
    {
    }



}
