/*
 * Keeps the SDK's process-wide state in static fields and provides helpers that read and write it.
 * loadConfig must run first: it stores the activity and reads the manifest into the app id,
 * channel, orientation and language switches that most other methods depend on. Persistent values
 * such as the device id, channel, activation flag, kid, pending pay-success orders and the saved
 * account list live in SharedPreferences or files. Several of those keys are prefixed with the
 * current app id, so switching the app id through setLanguageConfig changes which records are
 * read. getCommonParams merges device and SDK fields into one shared map, and generateUrl,
 * customerService and makeSDKUrl append that map to URLs. The progress dialog helpers post their
 * work to the UI thread of the stored activity.
 */
package com.ixtano.hc.u;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixtano.hc.a.BrowserActivity;
import com.ixtano.hc.c.HCBindThirdCallback;
import com.ixtano.hc.c.HCCallback;
import com.ixtano.hc.c.HCConfigInfo;
import com.ixtano.hc.c.HCInsideCallback;
import com.ixtano.hc.d.HCProgressDialog;
import com.ixtano.hc.m.AnnouncementModel;
import com.ixtano.hc.m.AntiAddictionModel;
import com.ixtano.hc.m.AppModel;
import com.ixtano.hc.m.BallMenuModel;
import com.ixtano.hc.m.ConfigModel;
import com.ixtano.hc.m.LangConfigModel;
import com.ixtano.hc.m.LoginSuccessModel;
import com.ixtano.hc.m.MenuLocationModel;
import com.ixtano.hc.m.ThirdAccountModel;
import com.ixtano.hc.m.UserModel;
import com.ixtano.util.check.SOEmulatorUtil;
import com.ixtano.util.common.SOCommonUtil;
import com.ixtano.util.device.SODeviceEntity;
import com.ixtano.util.device.SODeviceUtils;
import com.ixtano.util.file.SOFileUtil;
import com.ixtano.util.http.SORequestParams;
import com.ixtano.util.lang.LocaleHelper;
import com.ixtano.util.log.SOLogUtil;
import com.ixtano.util.toast.SOToastUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class HCUtils {

    public static boolean isUseThirdSDK = true;
    /**
     * Only set to true here, in loadConfig, when the channel resolves to "demo". Nothing in this
     * class sets it back to false.
     */
    public static boolean isDebug = false;
    public static final String TAG = "HCSDK >>>>";
    /**
     * Filled lazily on the first getCommonParams call. Until then getOsVersionInfo returns empty
     * strings, and getKid and getUniqueKid read their fallback kid from this object.
     */
    public static SODeviceEntity mDeviceEntity;
    /**
     * Shared across every getCommonParams call, so a key written once stays until it is
     * overwritten. For example, an earlier device_id remains when a later call finds none. Callers
     * only ever receive a copy.
     */
    private static HashMap<String, String> paramsMap = new HashMap<>();

    private static Activity mActivity;

    private static int mSdkType;

    private static boolean mIsH5;

    /**
     * Defaults to sensor landscape. loadConfig switches it to sensor portrait when hc_screentype
     * is nonzero.
     */
    private static int mScreenType = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    private static String mAppId;

    /**
     * The manifest app id, kept so that setLanguageConfig("default") can restore it and isActivate
     * can tell the default game from a switched one.
     */
    private static String mDefaultAppId;
    private static String mChannel;
    /**
     * The channel that loadConfig resolved, used as the fallback when setLanguageConfig("default")
     * finds no stored channel for the restored app id.
     */
    private static String mDefaultChannel;
    private static LoginSuccessModel mLoginSuccessModel;
    private static boolean mLoadOverseaAdsId = false;

    private static String mGoogleAdsId;
    private static String mHwAdsId;
    /**
     * Stays "1" until loadConfig copies the module code from the AppModel. It is sent as
     * sdk_module_code.
     */
    private static String mSdkModuleCode = "1";
    private static HCCallback mHCCallback;
    private static HCInsideCallback mHCInsideCallback;
    private static boolean isMultiLanguage;
    private static String mDefaultLanguage;
    /**
     * Parsed from the assets file language.json. It stays empty when the file is missing or
     * unparseable, and setLanguageConfig then refuses to switch to any nation other than
     * "default".
     */
    private static List<LangConfigModel> langConfigModels = new ArrayList<>();
    // 是否需要实名认证
    private static String mNeedIdentity;
    // 实名认证状态
    private static String mIdentityStatus;
    private static HCBindThirdCallback hcBindThirdCallback;

    // line
    private static boolean mIsUseLine = false;
    private static String line_channel_id;
    // face book
    private static boolean mIsUseFB = true;
    // google
    private static String google_web_client_id;
    // apps flyer
    private static String mAppsFlyerDevKey;
    // bugly
    private static boolean mIsUseBugly = false;
    private static String mBuglyAppID;
    // iap
    private static String mIapPublicKey;
    // firebase message
    private static boolean mIsUseFirebaseMessage = true;
    /**
     * obtainConfig fetches it from the network only while this is null. customerService reads its
     * service URLs inside a catch-all.
     */
    private static ConfigModel mConfigModel;
    private static int mLocation;
    private static float mPercent;
    /**
     * Created once, with the context from the first showProgress call, and then reused by every
     * later call.
     */
    public static HCProgressDialog mHcProgressDialog;
    /**
     * Holds at most one pending auto-dismiss. showProgress cancels the old timer before scheduling
     * a new one.
     */
    private static Timer mProgressTimer;
    private static UserModel mUserModel;
    /**
     * Accounts saved on this device. After saveUserEntityList the current user is first. The list
     * object is replaced by loadUserList but kept in place by setUserModelList.
     */
    private static List<UserModel> mUserModelList = new ArrayList<>();
    private static List<BallMenuModel> mMenuModelList = new ArrayList<>();
    private static String oaid;
    private static boolean isStart = false;
    private static AnnouncementModel mAnnouncementModel;
    private static AntiAddictionModel mAntiAddictionModel;
    /**
     * Both protocol flags start out as agreed until a setter changes them.
     */
    private static boolean isPhoneProtocol = true;// 手机号协议是否同意
    private static boolean isAccountProtocol = true;// 账号协议是否同意
    // 游客模式随机账号密码
    private static String randomAccount;
    private static String randomPassword;
    private static String mForceIdentity;
    private static String mNeedBind;// 是否需要绑定手机号
    private static ThirdAccountModel thirdAccountModel;
    private static boolean mIsQueryWebOrderStatus = true;

    /**
     * Resolves the channel in priority order: the value stored in SharedPreferences for the app
     * id, then a "channel_" entry embedded in the APK, then the manifest's hc_channel, then
     * "demo". For example, on a fresh install with nothing in the APK and hc_channel set to "abc",
     * the channel becomes "abc". Any exception is logged and leaves the remaining settings at
     * their previous values.
     */
    public static void loadConfig(Activity activity, AppModel appModel) {
        // Assigned before the context check, so the activity is stored even when the check then
        // returns early.
        mActivity = activity;
        if (!SOCommonUtil.hasContext(activity)) {
            return;
        }

        try {
            ApplicationInfo info = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);

            // 获取游戏ID
            mAppId = info.metaData.getString("hc_appid");
            mDefaultAppId = mAppId;
            if (TextUtils.isEmpty(mAppId)) {
                SOToastUtil.showLong("自检:此信息未配置[游戏ID:hc_appid]时提示");
            }

            // getChannel also writes mChannel as a side effect, so the empty checks below test the
            // value it just loaded.
            mChannel = getChannel(activity);
            Log.d(TAG, "--sp--mChannel------------" + mChannel);
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = SOFileUtil.getChannelFromApk(activity, "channel_");// 从apk中获取渠道号
            }
            Log.d(TAG, "--Apk--mChannel------------" + mChannel);
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = info.metaData.getString("hc_channel");// 获取游戏渠道
            }
            Log.d(TAG, "--manifest--mChannel------------" + mChannel);
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = "demo";// 获取游戏渠道
            }
            Log.d(TAG, "--demo--mChannel------------" + mChannel);

            // The "demo" channel turns on debug logging and shows a self-check toast.
            if ("demo".equals(mChannel)) {
                isDebug = true;
                SOLogUtil.setDebug(true);
                SOToastUtil.showLong("自检:此信息未配置[游戏渠道:hc_mChannel]时提示，游戏自检 接入方请忽略");
            }
            mDefaultChannel = mChannel;

            // Everything after this line runs only if reading from appModel succeeds. Otherwise
            // the catch below skips orientation and language setup.
            mSdkModuleCode = appModel.getSdkModuleCode();

            // 设置横竖屏
            int screenType = info.metaData.getInt("hc_screentype");
            // A missing key reads as 0. For example, 0 keeps landscape, while 1 or any other
            // nonzero value selects portrait.
            mScreenType = screenType == 0 ? mScreenType : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

            // 是否开启line、facebook
            mIsUseLine = info.metaData.getBoolean("hc_use_line", false);
            // Line defaults to off and Facebook defaults to on when their keys are absent.
            mIsUseFB = info.metaData.getBoolean("hc_use_facebook", true);

            // 是否多语言（海外包）
            isMultiLanguage = info.metaData.getBoolean("hc_multi_language");
            Log.d(TAG, "isMultiLanguage: " + isMultiLanguage);
            mDefaultLanguage = info.metaData.getString("hc_default_language", "");

            // This may replace mAppId and mChannel with a nation-specific configuration before the
            // default language is applied below.
            if (isMultiLanguage) {
                initLangVersionConfig();
            }
            if (!TextUtils.isEmpty(mDefaultLanguage)) {
                LocaleHelper.getInstance().setLanguage(mActivity, mDefaultLanguage);
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 获取Activity
     *
     * @return
     */
    public static Activity getActivity() {
        return mActivity;
    }

    /**
     * Fills the shared map with device fields, then SDK fields, and returns a copy. Callers such
     * as customerService can add keys to the copy without polluting later calls. An exception in
     * the device block is logged, and the SDK fields below are still added.
     */
    public static HashMap<String, String> getCommonParams(final Activity context) {
        try {
            if (null == mDeviceEntity) {
                // Device info is gathered only once per process. Later calls reuse the cached
                // entity.
                mDeviceEntity = SODeviceUtils.getInstance().acquireDeviceInfo(context);
            }

            paramsMap.put("manufacturer", mDeviceEntity.getManufacturer());
            paramsMap.put("model", mDeviceEntity.getModel());
            paramsMap.put("serial", mDeviceEntity.getSerial());
            paramsMap.put("mac_address", mDeviceEntity.getMacAddress());
            paramsMap.put("imei", mDeviceEntity.getImei1());
            paramsMap.put("imei2", mDeviceEntity.getImei2());
            paramsMap.put("meid1", mDeviceEntity.getMeid1());
            paramsMap.put("meid2", mDeviceEntity.getMeid2());
            paramsMap.put("network", mDeviceEntity.getNetwork());
            // getOsVersionInfo always returns two elements: index 0 is the OS version name and
            // index 1 is the code.
            paramsMap.put("os_version_name", getOsVersionInfo()[0]);
            paramsMap.put("os_version", getOsVersionInfo()[1]);
            paramsMap.put("screen", mDeviceEntity.getScreen());
            paramsMap.put("android_id", mDeviceEntity.getAndroidID());
            paramsMap.put("app_version_code", mDeviceEntity.getVersionCode() + "");
            paramsMap.put("app_version_name", mDeviceEntity.getVersionName());
            paramsMap.put("package_name", mDeviceEntity.getPackageName());
            paramsMap.put("location", mDeviceEntity.getLocation());
            // "1" when the emulator check reports a virtual machine, otherwise "0".
            paramsMap.put("is_suit", isVirtualMachine(context) ? "1" : "0");
            // getKid may write the identifier to SharedPreferences and to a file as a side effect.
            paramsMap.put("kid", getKid(context));
        } catch (Exception e) {
            Log.e(HCUtils.TAG, "getCommonParams " + e.getMessage());
        }

        // device_id is added only when one has been stored for the current app id. Otherwise any
        // value from an earlier call stays in the map.
        if (!TextUtils.isEmpty(getDevice_id(context))) {
            paramsMap.put("device_id", getDevice_id(context));
        }

        paramsMap.put("sdk_version", "v1");
        paramsMap.put("sdk_code", "99");
        paramsMap.put("sdk_module_code", mSdkModuleCode);
        paramsMap.put("platform", getPlatform());
        paramsMap.put("oaid", getOaid());
        paramsMap.put("lang", getLanguage());
        paramsMap.put("channel", mChannel);
        paramsMap.put("google_ads_id", getGoogleAdsId());
        paramsMap.put("huawei_ads_id", getHwAdsId());

        return new HashMap<>(paramsMap);
    }


    /**
     * 获取当前多语言
     */
    public static String getLanguage() {
        // Joins language and country with a hyphen when a country is present. For example, en with
        // US gives "en-US", and a locale with no country gives just "en".
        String language = "";
        Locale adLocale = LocaleHelper.getInstance().getLocale(mActivity);
        if (!TextUtils.isEmpty(adLocale.getCountry())) {
            language = adLocale.getLanguage() + "-" + adLocale.getCountry();
        } else {
            language = adLocale.getLanguage();
        }
        return language;
    }


    /**
     * Steps run in order: load the nation table from assets, record the system default locale, map
     * the current language to a nation, then apply that nation's configuration. For example,
     * language "th" sets nation "taiguo", and setLanguageConfig then looks for a table entry whose
     * nation matches that name, ignoring case. For any other language the nation is whatever
     * LocaleHelper already holds.
     */
    private static void initLangVersionConfig() {
        try {
            String json = SOFileUtil.getAssetsFile(mActivity, "language.json");
            langConfigModels = JSON.parseArray(json, LangConfigModel.class);
            Log.d(TAG, langConfigModels.toString());
        } catch (Exception e) {
            Log.d(TAG, "no lang config");
        }


        // 记录默认语言
        LocaleHelper.getInstance().setDefaultLanguage(Locale.getDefault());

        // 根据当前语言设置地区
        String language = LocaleHelper.getInstance().getLanguage(mActivity);
        if ("en".equalsIgnoreCase(language)) {
            LocaleHelper.getInstance().setNation(mActivity, "xinjiapo");
        } else if ("in".equalsIgnoreCase(language)) {
            LocaleHelper.getInstance().setNation(mActivity, "yinni");
        } else if ("th".equalsIgnoreCase(language)) {
            LocaleHelper.getInstance().setNation(mActivity, "taiguo");
        }
        // 如果是指定语言 切换成指定
        setLanguageConfig(LocaleHelper.getInstance().getNation(mActivity));
    }


    /**
     * 设置多语言配置
     */
    public static void setLanguageConfig(String language) {
        // For "default", restores the manifest app id and reloads the channel stored under it,
        // falling back to the channel loadConfig resolved. For any other value it scans every
        // table entry whose nation matches, ignoring case. If several entries match, the last one
        // with a non-empty app_id wins. A null argument throws in the switch, and the catch only
        // logs it.
        try {
            switch (language) {
                case "default":
                    setAppId(mDefaultAppId);
                    // Called for its side effect of overwriting mChannel with the value stored
                    // under the restored app id. The return value is not needed.
                    getChannel(mActivity);
                    if (TextUtils.isEmpty(mChannel)) {
                        mChannel = mDefaultChannel;// 获取游戏渠道
                    }
                    break;

                default:
                    if (getLangConfigModels().size() <= 0) {
                        Log.e(TAG, "failed to switch version,language config is null,please check");
                        return;
                    }

                    for (LangConfigModel langConfigModel : getLangConfigModels()) {
                        if (language.equalsIgnoreCase(langConfigModel.getNation())) {
                            Log.d(TAG, language + "；langConfigModel: " + langConfigModel.toString());
                            String new_app_id = langConfigModel.getApp_id();
                            String new_channel = langConfigModel.getChannel();
                            if (!TextUtils.isEmpty(new_app_id)) {
                                setAppId(langConfigModel.getApp_id());
                                // Reloads the channel stored under the new app id. It may come
                                // back empty, which is what lets the entry's own channel fill it
                                // below.
                                getChannel(mActivity);
                            }

                            // 给渠道空的时候设置一下渠道，不可以覆盖原有渠道
                            if (!TextUtils.isEmpty(new_channel) && TextUtils.isEmpty(mChannel)) {
                                mChannel = langConfigModel.getChannel();// 获取游戏渠道
                            }

                            if (TextUtils.isEmpty(new_app_id)) {
                                SOToastUtil.showShort("failed to switch version,app_id is null,please check");
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "setLanguageConfig Exception: " + e.getMessage());
        }
    }

    /**
     * 是否虚拟机
     *
     * @return
     */
    public static boolean isVirtualMachine(Context context) {

        return SOEmulatorUtil.isEmulator(context);
    }

    /**
     * Any empty field becomes "", so callers building preference keys never see null.
     */
    public static String[] getOsVersionInfo() {
        if (mDeviceEntity == null) {
            return new String[]{"", ""};
        }
        String osVersionName = mDeviceEntity.getOSVersionName();
        String osVersionCode = mDeviceEntity.getOSVersionCode();
        osVersionName = TextUtils.isEmpty(osVersionName) ? "" : osVersionName;
        osVersionCode = TextUtils.isEmpty(osVersionCode) ? "" : osVersionCode;
        return new String[]{osVersionName, osVersionCode};
    }

    /**
     * Looks for the kid in this order: the sysgem/android_id file, then the hc_local_kid
     * preference, then the Google ads id, then the device entity's kid. An ads id made only of
     * zeros and hyphens is skipped. A kid taken from the ads id or the device entity is written
     * both to the preference and to the file, so later calls find it in the file. A kid found in
     * the preference is not copied to the file.
     */
    public static String getKid(Activity context) {
        String filePath = SOFileUtil.obtainFilePath(context, "sysgem", "android_id");

        String kid = "";
        if (SOFileUtil.isFileExist(filePath)) {
            try {
                // A file that exists but is empty falls through to the next source. A read failure
                // is ignored the same way.
                if (!TextUtils.isEmpty(SOFileUtil.readFileSdcardFile(filePath))) {
                    kid = SOFileUtil.readFileSdcardFile(filePath);
                }
            } catch (IOException e) {
            }
        }

        if (TextUtils.isEmpty(kid)) {
            kid = getLocalKid(context);
        }

        if (TextUtils.isEmpty(kid)) {
            String gaid = getGoogleAdsId();
            if (!TextUtils.isEmpty(gaid) && !TextUtils.isEmpty(gaid.replaceAll("0|-", ""))) {
                kid = gaid;
                setLocalKid(context, kid);
                try {
                    SOFileUtil.writeFileSdcardFile(filePath, kid, false);
                } catch (IOException ignored) {
                }
            }
        }

        if (TextUtils.isEmpty(kid)) {
            // Depends on mDeviceEntity having been filled. getCommonParams fills it before calling
            // here.
            kid = mDeviceEntity.getKid();
            setLocalKid(context, kid);
            try {
                SOFileUtil.writeFileSdcardFile(filePath, kid, false);
            } catch (IOException ignored) {
            }
        }

        return kid;
    }

    /**
     * 获取多个版本统一的kid
     *
     * @param context
     * @return
     */
    public static String getUniqueKid(Activity context) {
        // Reads the sysgem/android_id file first, then the "monkey" file under
        // android/data/com.ixtano.hc. When both are missing or empty, it takes the device entity's
        // kid and writes it only to the second path. An IOException is logged, and whatever kid
        // was obtained so far is returned.
        String kid = "";
        String filePath = SOFileUtil.obtainFilePath(context, "sysgem", "android_id");
        String filePath2 = SOFileUtil.obtainFilePath(context, "android/data/com.ixtano.hc", "monkey");

        try {
            if (SOFileUtil.isFileExist(filePath) && !TextUtils.isEmpty(SOFileUtil.readFileSdcardFile(filePath))) {
                kid = SOFileUtil.readFileSdcardFile(filePath);
            } else if (SOFileUtil.isFileExist(filePath2) && !TextUtils.isEmpty(SOFileUtil.readFileSdcardFile(filePath2))) {
                kid = SOFileUtil.readFileSdcardFile(filePath2);
            }

            if (TextUtils.isEmpty(kid)) {
                kid = mDeviceEntity.getKid();
                SOFileUtil.writeFileSdcardFile(filePath2, kid, false);
            }
        } catch (IOException e) {
            SOLogUtil.e(TAG, "kid读写错误");
        }

        return kid;
    }

    public static String getLocalKid(Context context) {
        if (!SOCommonUtil.hasContext(context)) {
            return "";
        }
        return SharedPreferencesUtil.getInstance(context).getString("hc_local_kid", "");
    }

    public static void setLocalKid(Context context, String kid) {
        if (!SOCommonUtil.hasContext(context)) {
            return;
        }
        SharedPreferencesUtil.getInstance(context).edit().putString("hc_local_kid", kid).apply();
    }

    /**
     * 获取上次设备版本号
     *
     * @param context
     */
    public static String getDeviceIdVersion(Context context) {
        if (!SOCommonUtil.hasContext(context)) {
            return "";
        }
        String[] versions = getOsVersionInfo();
        return SharedPreferencesUtil.getInstance(context).getString(getDevice_id(context) + "_" + versions[0] + "_" + versions[1], "");
    }

    /**
     * 存在上次获取到设备ID时的设备版本
     *
     * @param context
     */
    private static void setDeviceVersion(Context context) {
        if (!SOCommonUtil.hasContext(context)) {
            return;
        }
        String[] versions = getOsVersionInfo();
        SharedPreferences.Editor editor = SharedPreferencesUtil.getInstance(context).edit();
        // Stores the key as its own value, since only its presence matters to getDeviceIdVersion.
        editor.putString(getDevice_id(context) + "_" + versions[0] + "_" + versions[1], getDevice_id(context) + "_" + versions[0] + "_" + versions[1]);
        editor.apply();
    }

    /**
     * 获取设备ID
     *
     * @param context
     * @return
     */
    public static String getDevice_id(Context context) {
        // Keyed by app id, so each app id, including one switched by language, keeps its own
        // device id.
        if (!SOCommonUtil.hasContext(context)) {
            return "";
        }
        return SharedPreferencesUtil.getInstance(context).getString(getAppID() + "_hc_device_id", "");
    }

    /**
     * 设置设备ID
     *
     * @param context
     */
    public static void setDevice_id(Context context, String deviceID) {
        // Empty ids are ignored. The OS version is recorded only the first time a given device id
        // is seen on a given OS version.
        if (!SOCommonUtil.hasContext(context) || TextUtils.isEmpty(deviceID)) {
            return;
        }
        SharedPreferences.Editor editor = SharedPreferencesUtil.getInstance(context).edit();
        editor.putString(getAppID() + "_hc_device_id", deviceID);
        editor.apply();

        // 记录获取到设备ID时的设备版本
        if (TextUtils.isEmpty(getDeviceIdVersion(context))) {
            setDeviceVersion(context);
        }
    }


    /**
     * Returns the cached value without reading preferences.
     */
    public static String getChannel() {
        return mChannel;
    }

    /**
     * 获取渠道
     *
     * @param context
     * @return
     */
    public static String getChannel(Context context) {
        // Overwrites mChannel even when the stored value is empty, which is why callers apply
        // their own fallbacks afterwards. Without a context it returns "" and leaves mChannel
        // unchanged.
        if (!SOCommonUtil.hasContext(context)) {
            return "";
        }
        mChannel = SharedPreferencesUtil.getInstance(context).getString(getAppID() + "_hc_channel", "");
        return mChannel;
    }

    /**
     * 设置渠道
     *
     * @param context
     * @param channel
     */
    public static void setChannel(Context context, String channel) {
        if (!SOCommonUtil.hasContext(context)) {
            return;
        }
        mChannel = channel;
        SharedPreferencesUtil.getInstance(context).edit().putString(getAppID() + "_hc_channel", channel).apply();
    }

    /**
     * 是否跳过过权限提示框
     *
     * @param context
     * @return
     */
    public static boolean geJumpPermissions(Context context) {
        if (!SOCommonUtil.hasContext(context)) {
            return false;
        }
        return SharedPreferencesUtil.getInstance(context).getBoolean("hc_jump_permission", false);
    }

    /**
     * 设置跳过过权限提示框
     *
     * @param context
     * @param isJumpPermission
     */
    public static void setJumpPermissions(Context context, boolean isJumpPermission) {
        if (!SOCommonUtil.hasContext(context)) {
            return;
        }
        SharedPreferencesUtil.getInstance(context).edit().putBoolean("hc_jump_permission", isJumpPermission).apply();
    }

    /**
     * 获取激活状态
     *
     * @return
     */
    public static Boolean isActivate(Context context) {
        // For the manifest app id it checks the per-app flag, then the older unprefixed
        // "hc_activate" flag. For a switched app id only the per-app flag counts. For example, a
        // device that set only "hc_activate" counts as activated for the default game but not for
        // a language-switched one.
        if (!SOCommonUtil.hasContext(context)) {
            return false;
        }

        Log.d(TAG, "mAppId: " + mAppId);
        Log.d(TAG, "mDefaultAppId: " + mDefaultAppId);

        if (mAppId.equals(mDefaultAppId)) { // 默认游戏
            boolean isAct = SharedPreferencesUtil.getInstance(context).getBoolean(mAppId + "_hc_activate", false);
            if (!isAct) {
                isAct = SharedPreferencesUtil.getInstance(context).getBoolean("hc_activate", false);
            }
            return isAct;
        } else { // 多语言游戏
            return SharedPreferencesUtil.getInstance(context).getBoolean(mAppId + "_hc_activate", false);
        }
    }

    /**
     * 设置激活状态
     *
     * @param context
     */
    public static void setActivate(Context context) {
        if (!SOCommonUtil.hasContext(context)) {
            return;
        }
        // Writes only the per-app flag, never the unprefixed one.
        SharedPreferencesUtil.getInstance(context).edit().putBoolean(mAppId + "_hc_activate", true).apply();
    }

    /**
     * 获取当前角色存在状态
     *
     * @param context
     * @return
     */
    public static Boolean isRoleExist(Context context, String accesstoken) {
        // Uses the access token itself as the preference key. The flag stays true once set,
        // because nothing here removes it.
        if (!SOCommonUtil.hasContext(context)) {
            return false;
        }
        return SharedPreferencesUtil.getInstance(context).getBoolean(accesstoken, false);
    }

    /**
     * 设置当前角色存在状态
     *
     * @param context
     */
    public static void setRoleExist(Context context, String accesstoken) {
        if (!SOCommonUtil.hasContext(context)) {
            return;
        }
        SharedPreferencesUtil.getInstance(context).edit().putBoolean(accesstoken, true).apply();
    }

    // paysuccess
    public static synchronized void addSendPaySuccessOrderNo(Context context, String orderNo, HashMap<String, String> myHcPayInfo) {
        if (!SOCommonUtil.hasContext(context)) {
            return;
        }
        HashMap<String, String> maps = getSendPaySuccessOrderNoList(context);
        maps.put(orderNo, JSON.toJSONString(myHcPayInfo));
        HCUtils.saveSendPaySuccessOrderNo(context, maps);
    }

    /**
     * 获取上报支付成功订单列表
     *
     * @param context
     * @return
     */
    public static synchronized HashMap<String, String> getSendPaySuccessOrderNoList(Context context) {
        // 创建集合 存放订单号
        HashMap<String, String> orderNos = new HashMap<String, String>();
        // 返回值为空不返回
        if (!SOCommonUtil.hasContext(context))
            return orderNos;
        // 获取上报支付成功文件 文件名:hc_paysuccess_data
        String nos = SharedPreferencesUtil.getInstance(context).getString("hc_paysuccess_data", "");
        // An empty or unparseable store yields an empty map, never null.
        if (TextUtils.isEmpty(nos))
            return orderNos;

        try {
            try {
                orderNos.putAll(JSON.parseObject(nos,
                        new TypeReference<HashMap<String, String>>() {
                        }));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }

        // 将创建的集合返回
        return orderNos;
    }

    /**
     * 删除上报支付成功订单号记录
     *
     * @param context
     * @param orderNo
     */
    public static synchronized void removeSendPaySuccessOrderNo(Context context, String orderNo) {
        SOLogUtil.d(TAG, "removeSendPaySuccessOrderNo: " + orderNo);
        HashMap<String, String> maps = getSendPaySuccessOrderNoList(context);
        // Removing an unknown order number leaves the map unchanged, but it is still rewritten.
        maps.remove(orderNo);
        HCUtils.saveSendPaySuccessOrderNo(context, maps);
    }

    private static synchronized void saveSendPaySuccessOrderNo(Context context, HashMap<String, String> maps) {
        if (!SOCommonUtil.hasContext(context)) {
            return;
        }
        SharedPreferencesUtil.getInstance(context).edit()
                .putString("hc_paysuccess_data", JSON.toJSONString(maps, false)).apply();
    }

    public static String getPlatform() {
        return "android";
    }

    public static String getGoogleAdsId() {
        return mGoogleAdsId;
    }

    public static void setGoogleAdsId(String googleAdsId) {
        mGoogleAdsId = googleAdsId;
    }

    public static String getHwAdsId() {
        return mHwAdsId;
    }

    public static void setHwAdsId(String hwAdsId) {
        mHwAdsId = hwAdsId;
    }

    public static boolean isLoadOverseaAdsId() {
        return mLoadOverseaAdsId;
    }

    public static void setLoadOverseaAdsId(boolean loadOverseaAdsId) {
        mLoadOverseaAdsId = loadOverseaAdsId;
    }

    public static boolean isIsMultiLanguage() {
        return isMultiLanguage;
    }

    public static boolean isIsUseLine() {
        return mIsUseLine;
    }

    public static boolean isIsUseFB() {
        return mIsUseFB;
    }

    public static void setAppId(String appId) {
        mAppId = appId;
    }

    /**
     * Never returns null. Before an app id is set it returns "", so app-id-prefixed keys then
     * begin with "_".
     */
    public static String getAppID() {
        String appId = "";
        if (!TextUtils.isEmpty(mAppId)) {
            appId = mAppId;
        }
        return appId;
    }

    public static int getScreenType() {
        return mScreenType;
    }

    public static String getLine_channel_id() {
        return line_channel_id;
    }

    public static void setLine_channel_id(String line_channel_id) {
        HCUtils.line_channel_id = line_channel_id;
    }

    public static void setGoogle_web_client_id(String google_web_client_id) {
        HCUtils.google_web_client_id = google_web_client_id;
    }

    public static String getGoogle_web_client_id() {
        return google_web_client_id;
    }

    public static String getAppsFlyerDevKey() {
        return mAppsFlyerDevKey;
    }

    public static void setAppsFlyerDevKey(String appsFlyerDevKey) {
        mAppsFlyerDevKey = appsFlyerDevKey;
    }

    public static boolean isIsUseBugly() {
        return mIsUseBugly;
    }

    public static void setIsUseBugly(boolean isUseBugly) {
        mIsUseBugly = isUseBugly;
    }

    public static String getBuglyAppID() {
        return mBuglyAppID;
    }

    public static void setBuglyAppID(String buglyAppID) {
        mBuglyAppID = buglyAppID;
    }

    public static String getIapPublicKey() {
        return mIapPublicKey;
    }

    public static void setIapPublicKey(String iapPublicKey) {
        mIapPublicKey = iapPublicKey;
    }

    public static boolean isIsUseFirebaseMessage() {
        return mIsUseFirebaseMessage;
    }

    public static void setIsUseFirebaseMessage(boolean isUseFirebaseMessage) {
        mIsUseFirebaseMessage = isUseFirebaseMessage;
    }

    public static List<LangConfigModel> getLangConfigModels() {
        return langConfigModels;
    }

    /**
     * Missing keys read as 0, which means SDK type 0 and not H5. Only a missing package is caught
     * here.
     */
    public static void initSDKType(Context context) {
        //SDK类型
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            mSdkType = info.metaData.getInt("hc_sdk_type");
            mIsH5 = info.metaData.getInt("hc_is_h5") != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Places app_id first, followed by "&" and the encoded common parameters. For example, app id
     * 123 gives GAME_URL + "?app_id=123&" + the parameter string.
     */
    public static String generateUrl(final Activity context) {
        //request params
        String appIdParam = "?app_id=" + HCUtils.getAppID() + "&";
        HashMap<String, String> params = getCommonParams(context);
        SORequestParams requestParams = new SORequestParams(HCConfigInfo.GAME_URL, params);

        return new StringBuffer(HCConfigInfo.GAME_URL)
                .append(appIdParam)
                .append(requestParams.getParamsStr()).toString();
    }

    /**
     * 获取SDK类型
     *
     * @return
     */
    public static int getSDKType() {
        return mSdkType;
    }

    public static boolean isH5() {
        return mIsH5;
    }

    /**
     * 获取HCCallback
     *
     * @return
     */
    public static HCCallback getHCCallback() {
        return mHCCallback;
    }

    public static void setHCCallback(HCCallback hcCallback) {
        mHCCallback = hcCallback;
    }

    public static HCInsideCallback getHCInsideCallback() {
        return mHCInsideCallback;
    }

    public static void setHCInsideCallback(HCInsideCallback hcCallback) {
        mHCInsideCallback = hcCallback;
    }

    public static void setIsAccountProtocol(Boolean isAccountProtocol) {
        HCUtils.isAccountProtocol = isAccountProtocol;
    }

    public static void setForceIdentity(String forceIdentity) {
        HCUtils.mForceIdentity = forceIdentity;
    }

    public static String getForceIdentity() {
        return TextUtils.isEmpty(mForceIdentity) ? "" : mForceIdentity;
    }

    public static Boolean getIsAccountProtocol() {
        return isAccountProtocol;
    }

    public static void setIsPhoneProtocol(Boolean isPhoneProtocol) {
        HCUtils.isPhoneProtocol = isPhoneProtocol;
    }

    public static Boolean getIsPhoneProtocol() {
        return isPhoneProtocol;
    }

    public static boolean isIsQueryWebOrderStatus() {
        return mIsQueryWebOrderStatus;
    }

    public static void setIsQueryWebOrderStatus(boolean isQueryWebOrderStatus) {
        HCUtils.mIsQueryWebOrderStatus = isQueryWebOrderStatus;
    }

    /**
     * Does nothing until loadConfig has stored an activity. Each call shows the shared dialog,
     * cancels any pending auto-close, and schedules a new one only when delayMillis is positive.
     * So showProgress(ctx, false, 0) stays open until cancelProgress is called.
     */
    public static void showProgress(final Context context, final boolean canCancel, final long delayMillis) {
        try {
            if (null != mActivity) {
                mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (null == mHcProgressDialog) {
                            mHcProgressDialog = new HCProgressDialog(context);
                        }
                        mHcProgressDialog.setCancelable(canCancel);
                        mHcProgressDialog.show();

                        // 取消上次的超时关闭
                        if (null != mProgressTimer) {
                            mProgressTimer.cancel();
                            mProgressTimer = null;
                        }
                        // 超时后自动关闭
                        if (delayMillis > 0) {
                            mProgressTimer = new Timer();
                            mProgressTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // The Timer fires on its own background thread, and
                                    // cancelProgress posts the dismiss back to the UI thread.
                                    cancelProgress();
                                }
                            }, delayMillis);
                        }
                    }
                });
            }
        } catch (Exception e) {
            SOLogUtil.e(TAG, "showProgress() Exception: " + e.getMessage());
        }
    }

    /**
     * Dismisses the dialog but keeps the instance, so the next showProgress reuses it. A pending
     * timer is not cancelled here.
     */
    public static void cancelProgress() {
        try {
            if (null != mActivity) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mHcProgressDialog) {
                            mHcProgressDialog.dismiss();
                        }
                    }
                });
            }
        } catch (Exception e) {
            SOLogUtil.e(TAG, "cancelProgress() Exception: " + e.getMessage());
        }
    }

    public static String jointUrl(String host) {
        // The base comes from the hc.api.url system property or a built-in default, and host is
        // appended with no separator added. For example, "login" becomes the base followed
        // directly by "login".
        return System.getProperty("hc.api.url", "https://api.sdk-host.example/v1/") + host;
    }

    public static String getAccesstoken() {
        if (null != mUserModel) {
            return mUserModel.getAccesstoken();
        }
        return "";
    }

    public static String getOpenID() {
        return getUserModel() != null && !TextUtils.isEmpty(getUserModel().getOpenid()) ? getUserModel().getOpenid() : "";
    }

    public static String getAccountType() {
        return getUserModel() != null && !TextUtils.isEmpty(getUserModel().getAccount_type()) ? getUserModel().getAccount_type() : "";
    }

    public static LoginSuccessModel getLoginSuccessModel() {
        return mLoginSuccessModel;
    }

    public static void setLoginSuccessModel(LoginSuccessModel loginSuccessModel) {
        mLoginSuccessModel = loginSuccessModel;
    }

    public static UserModel getUserModel() {
        return mUserModel;
    }

    public static void setUserModel(UserModel userModel) {
        HCUtils.mUserModel = userModel;
    }

    public static int getSwitchBallLocation() {
        return mLocation;
    }

    public static void setSwitchBallLocation(int location) {
        mLocation = location;
    }

    public static float getSwitchBallPercent() {
        return mPercent;
    }

    public static void setSwitchBallPercent(float percent) {
        mPercent = percent;
    }

    public static ConfigModel getConfigModel() {
        return mConfigModel;
    }

    public static void setConfigModel(ConfigModel configModel) {
        mConfigModel = configModel;
    }

    /**
     * First drops null entries and the first entry whose openid matches the current user. Then it
     * puts the current user at index 0, so repeated logins keep one copy of the user at the top.
     * The result is written to private storage.
     */
    public static void saveUserEntityList(Activity context) {
        Log.d(TAG, "mUserModelList" + mUserModelList.size());
        for (int i = 0; i < mUserModelList.size(); i++) {
            Log.d(TAG, i + "-------" + String.valueOf(mUserModelList.get(i)));
            if (mUserModelList.get(i) == null) {
                mUserModelList.remove(i);
                continue;
            } else if (mUserModelList.get(i) != null) {
                if (mUserModel != null) {
                    if (!TextUtils.isEmpty(mUserModelList.get(i).getOpenid()) && !TextUtils.isEmpty(mUserModel.getOpenid())) {
                        Log.d(TAG, mUserModelList.get(i).getOpenid() + "-------" + mUserModel.getOpenid());
                        if (mUserModelList.get(i).getOpenid().equals(mUserModel.getOpenid())) {
                            mUserModelList.remove(i);
                            break;
                        }
                    }
                }
            }
        }

        if (HCUtils.getUserModel() != null) {
            mUserModelList.add(0, HCUtils.getUserModel());
        }

        Log.d(TAG, "mUserModelList" + mUserModelList.size());
        persistUserList(context);
    }

    /**
     * 保存账号列表到私有目录
     *
     * @param activity
     */
    private static void persistUserList(Context activity) {
        // Written as "log_msg:[v1]" followed by the encrypted JSON. loadUserList reads the text
        // between the brackets as the format version.
        try {
            String path = activity.getFilesDir() + File.separator + "qq_acc.info";
            SOFileUtil.writeFileSdcardFile(path, "log_msg:[v1]" + SOFileUtil.encrypt(JSON.toJSONString(mUserModelList)), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getOaid() {
        return oaid;
    }

    public static void setOaid(String oaid) {
        HCUtils.oaid = oaid;
    }

    public static boolean isIsStart() {
        return isStart;
    }

    public static void setIsStart(boolean isStart) {
        HCUtils.isStart = isStart;
    }

    /**
     * 读取本地保存的账号列表
     *
     * @param activity
     */
    public static void loadUserList(Activity activity) {
        // Reads the sysgem copy only when the private file is absent, and copies that text into
        // private storage. Otherwise it reads the private file. Errors are printed, and the
        // in-memory list keeps its previous contents.
        Log.d(TAG, "loadUserList()");
        if (!SOCommonUtil.hasContext(activity)) {
            return;
        }

        try {
            String text = "";

            String sdFileName = SOFileUtil.obtainFilePath(activity, "sysgem", "qq_acc.info");
            String privateFileName = activity.getFilesDir() + File.separator + "qq_acc.info";

            if (SOFileUtil.isFileExist(sdFileName) && !SOFileUtil.isFileExist(privateFileName)) {
                text = SOFileUtil.readFileSdcardFile(sdFileName);
                if (!SOFileUtil.isFileExist(privateFileName) && !TextUtils.isEmpty(text)) {
                    SOFileUtil.writeFileSdcardFile(privateFileName, text, false);
                }
            } else if (SOFileUtil.isFileExist(privateFileName)) {
                text = SOFileUtil.readFileSdcardFile(privateFileName);
            }

            if (TextUtils.isEmpty(text))
                return;

            int first = text.indexOf("[");
            int second = text.indexOf("]");
            String version = "";

            // For example, "log_msg:[v1]X" has '[' at 8 and ']' at 11, giving version "v1" and
            // payload "X". Text with no ']' is treated as version "", and its first 8 characters
            // are dropped.
            if (second != -1)
                version = text.substring(first + 1, second);

            if ("v1".equals(version) || "".equals(version)) {
                if (!"".equals(version))
                    text = text.substring(second + 1);
                else
                    text = text.substring(8);
                text = SOFileUtil.decrypt(text);

                mUserModelList = JSON.parseArray(text, UserModel.class);
                // A null parse result becomes an empty list, so getUserModelList never returns
                // null after a successful load.
                if (null == mUserModelList)
                    mUserModelList = new ArrayList<UserModel>();

                Log.d(TAG, "mUserModelList size" + mUserModelList.size());
            } else {
                // An unknown version deletes only the sysgem copy, and the list is left as it was.
                SOFileUtil.deleteFile(sdFileName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂时禁用view，延迟后恢复
     *
     * @param view
     * @param millis
     */
    public static void clickSleep(final View view, long millis) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a looper thread such as the UI thread.
        view.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, millis);
    }

    public static List<UserModel> getUserModelList() {
        return mUserModelList;
    }

    /**
     * Replaces the contents of the existing list object, so references previously obtained from
     * getUserModelList see the new accounts. Then it persists them.
     */
    public static void setUserModelList(Context activity, List<UserModel> userModelList) {
        if (mUserModelList.size() > 0) {
            mUserModelList.clear();
        }
        mUserModelList.addAll(userModelList);
        persistUserList(activity);
    }

    public static List<BallMenuModel> getMenuModelList() {
        return mMenuModelList;
    }

    public static void setMenuModelList(List<BallMenuModel> menuModelList) {
        mMenuModelList = menuModelList;
    }

    public static AnnouncementModel getAnnouncementModel() {
        return mAnnouncementModel;
    }

    public static void setAnnouncementModel(AnnouncementModel announcementModel) {
        mAnnouncementModel = announcementModel;
    }

    public static AntiAddictionModel getAntiAddictionModel() {
        return mAntiAddictionModel;
    }

    public static void setAntiAddictionModel(AntiAddictionModel antiAddictionModel) {
        mAntiAddictionModel = antiAddictionModel;
    }

    /**
     * 是否需要实名认证
     *
     * @return
     */
    public static String getNeedIdentity() {
        return TextUtils.isEmpty(mNeedIdentity) ? "0" : mNeedIdentity;
    }

    public static void setNeedIdentity(String mNeedIdentity) {
        HCUtils.mNeedIdentity = mNeedIdentity;
    }

    public static String getIdentityStatus() {
        return TextUtils.isEmpty(mIdentityStatus) ? "0" : mIdentityStatus;
    }

    public static void setIdentityStatus(String mIdentityStatus) {
        HCUtils.mIdentityStatus = mIdentityStatus;
    }


    public static String getRandomAccount() {
        return TextUtils.isEmpty(randomAccount) ? "" : randomAccount;
    }

    public static void setRandomAccount(String randomAccount) {
        HCUtils.randomAccount = randomAccount;
    }

    public static void setRandomPassword(String randomPassword) {
        HCUtils.randomPassword = randomPassword;
    }

    public static String getRandomPassword() {
        return TextUtils.isEmpty(randomPassword) ? "" : randomPassword;
    }

    // 是否需要绑定手机号
    public static String getNeedBind() {
        return TextUtils.isEmpty(mNeedBind) ? "0" : mNeedBind;
    }

    public static void setNeedBind(String mNeedBind) {
        HCUtils.mNeedBind = mNeedBind;
    }

    public static ThirdAccountModel getThirdAccountModel() {
        return thirdAccountModel;
    }

    public static void setThirdAccountModel(ThirdAccountModel thirdAccountModel) {
        HCUtils.thirdAccountModel = thirdAccountModel;
    }

    public static HCBindThirdCallback getHcBindThirdAccCallback() {
        return hcBindThirdCallback;
    }

    public static void setHcBindThirdAccCallback(HCBindThirdCallback hcBindThirdCallback) {
        HCUtils.hcBindThirdCallback = hcBindThirdCallback;
    }

    /**
     * Cycles from 1 to 5 to count taps toward the developer trigger in setDEVELOPER_COUNT.
     */
    private static int DEVELOPER_COUNT = 1;

    /**
     * 未获取配置时从网络获取
     *
     * @param activity
     * @param handler
     */
    public static void obtainConfig(Activity activity, Handler handler) {
        if (mConfigModel == null) {
            HCNetWorkUtils.getInstance().networkObtainConfig(activity, handler);
        }
    }

    /**
     * Returns 0 when there is no context, no openId or no stored time.
     */
    public static Long getNotRemindBindPhone(Context context, String openId) {
        if (SOCommonUtil.hasContext(context) && !TextUtils.isEmpty(openId)) {
            return SharedPreferencesUtil.getInstance(context).getLong("hc_notremind_bindphone" + openId, 0);
        }
        return 0L;
    }

    public static void setNotRemindBindPhone(Context context, String openId, Long... time) {
        if (SOCommonUtil.hasContext(context) && !TextUtils.isEmpty(openId)) {
            SharedPreferences.Editor editor = SharedPreferencesUtil.getInstance(context).edit();
            // Called with no time argument, it stores the current time in milliseconds. Otherwise
            // it stores the first value passed.
            editor.putLong("hc_notremind_bindphone" + openId, time.length == 0 ? System.currentTimeMillis() : time[0]);
            editor.apply();
        }
    }

    public static void removeNotRemindBindPhone(Context context, String openId) {
        if (SOCommonUtil.hasContext(context) && !TextUtils.isEmpty(openId)) {
            // A stored 0 is treated the same as no record, so nothing is removed.
            if (getNotRemindBindPhone(context, openId) == 0) {
                return;
            }
            SharedPreferencesUtil.getInstance(context).edit().remove("hc_notremind_bindphone" + openId).apply();
        }
    }

    /**
     * @param activity
     * @param url
     */
    public static void openUrl(final Activity activity, final String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme.equals("kwsdk")) {
            if (host.equals("jump_url")) {
                String url_link = uri.getQueryParameter("url");
                if (!TextUtils.isEmpty(url_link)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url_link);
                    intent.setData(content_url);
                    activity.startActivity(intent);
                }
            }
        } else {
            Intent intent = new Intent(activity, BrowserActivity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        }
    }

    public static void hideBottomUIMenu(Activity context) {
        // API 12 to 18 hide only the navigation bar. API 19 and later also go fullscreen with
        // sticky immersive mode, so the bars stay hidden after the user swipes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) // lower api
        {
            View v = context.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = context.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Returns true on every fifth call. Calls one to four raise the counter from 1 to 5 and return
     * false, and the fifth resets it to 1 and returns true.
     */
    public static boolean setDEVELOPER_COUNT() {
        if (DEVELOPER_COUNT < 5) {
            DEVELOPER_COUNT++;
            return false;
        } else {
            DEVELOPER_COUNT = 1;
            return true;
        }
    }

    /**
     * Reads the hidden Window styleable from the stored activity's theme and calls the hidden
     * static ActivityInfo.isTranslucentOrFloating through reflection. Any failure returns false.
     * The TypedArray is recycled in every case.
     */
    public static boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        TypedArray ta = null;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window")
                    .get(null);
            ta = mActivity.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean)m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != ta) {
                ta.recycle();
            }
        }
        return isTranslucentOrFloating;
    }


    /**
     * 是否是阿拉伯语言
     *
     * @param context
     * @return
     */
    public static boolean isARLang(Context context) {
        // True when either the SDK-selected language or the system default language is Arabic.
        return "ar".equalsIgnoreCase(LocaleHelper.getInstance().getLanguage(context)) || "ar".equalsIgnoreCase(Locale.getDefault().getLanguage());
    }

    public static void startAppPermissionsSettings(Context activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // NEW_TASK allows a non-activity context to start the settings screen, and NO_HISTORY
        // keeps it off the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        activity.startActivity(intent);
    }


    /***
     * 获取保存本地的ball location
     */
    public static MenuLocationModel getSpMenuLocation() {
        // Returns null when no location has been saved.
        String spMenuLocation = (String) SPUtil.getInstance().get("hc_save_menu_location", null);
        if (!TextUtils.isEmpty(spMenuLocation)) {
            return JSON.parseObject(spMenuLocation, MenuLocationModel.class);
        }
        return null;
    }

    public static void setSpMenuLocation(MenuLocationModel menuLocationModel) {
        SPUtil.getInstance().put("hc_save_menu_location", JSON.toJSONString(menuLocationModel));
    }

    /**
     * Without an access token it opens before_service_url, and falls back to
     * before_service_web_url when no app handles the first URL. With a token it sends the common
     * parameters plus the access token, adds app_id only if the service URL lacks it, and lets
     * caller parameters override. The service URL and the parameter string are joined with "&".
     * Any exception is logged, and nothing is opened.
     */
    public static void customerService(Activity activity, HashMap<String, String> mHashParams) {
        try {
            if (TextUtils.isEmpty(HCUtils.getAccesstoken())) {
                //帮助页面
                Intent intent1;
                try {
                    intent1 = new Intent(Intent.ACTION_VIEW);
                    String urlString = HCUtils.getConfigModel().getBefore_service_url();
                    intent1.setData(Uri.parse(urlString));
                    activity.startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    //帮助页面
                    intent1 = new Intent(Intent.ACTION_VIEW);
                    String urlString = HCUtils.getConfigModel().getBefore_service_web_url();
                    intent1.setData(Uri.parse(urlString));
                    activity.startActivity(intent1);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                HashMap<String, String> params = HCUtils.getCommonParams(activity);
                params.put("accesstoken", HCUtils.getAccesstoken());
                if (!HCUtils.getConfigModel().getService_url().contains("app_id")) {
                    params.put("app_id", HCUtils.getAppID());
                }
                if (null != mHashParams && mHashParams.size() > 0) {
                    for (String key : mHashParams.keySet()) {
                        params.put(key, mHashParams.get(key));
                    }
                }
                SORequestParams requestParams = new SORequestParams(HCUtils.getConfigModel().getService_url(), params);

                intent.setData(Uri.parse(requestParams.getUrl() + "&" + requestParams.getParamsStr()));
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            Log.e(HCUtils.TAG, "Exception :" + e.getMessage());
        }
    }

    public static String makeSDKUrl(Activity activity, String url) {
        try {
            HashMap<String, String> params = HCUtils.getCommonParams(activity);
            params.put("accesstoken", HCUtils.getAccesstoken());
            params.put("app_id", HCUtils.getAppID());
            SORequestParams requestParams = new SORequestParams(url, params);
            // Joins with "?" when the URL has no query yet and with "&" otherwise. For example, a
            // URL ending in "/page" gets "?" while "/page?a=1" gets "&". Returns "" on any
            // failure.
            return requestParams.getUrl() + ((!url.contains("?")) ? "?" : "&") + requestParams.getParamsStr();
        } catch (Exception e) {
            SOLogUtil.d(HCUtils.TAG, "makeSDKUrl Exception: " + e.getMessage());
            return "";
        }
    }

    /**
     * The ripple color comes from the color resource named "lemonchiffon", the background drawable
     * is the content, and no mask is set, so the ripple spreads to the view's bounds.
     */
    public static RippleDrawable setRippleDrawable(Context context, int bgId) {
        return new RippleDrawable(
                ColorStateList.valueOf(ContextCompat.getColor(context, SOCommonUtil.getRes4Col(context, "lemonchiffon"))),
                context.getDrawable(bgId), null);
    }
}
