/*
 * Exercises HCUtils under Robolectric. Each test plants manifest meta-data, calls loadConfig with
 * module code 2, then checks what the static helpers return, keep in preferences or files, start
 * as intents or send to a Handler. HCUtils keeps its state in static fields that outlive a single
 * test, so setUp first rebuilds the Activity and meta-data and clears the device entity, the user,
 * the config model and the debug flag. Network tests talk to a local SdkConfigServer. Anything
 * posted to the main looper runs only when a test idles that looper.
 */
package com.ixtano.hc.u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import com.ixtano.hc.a.BrowserActivity;
import com.ixtano.hc.c.HCConfigInfo;
import com.ixtano.hc.d.HCProgressDialog;
import com.ixtano.hc.m.AppModel;
import com.ixtano.hc.m.ConfigModel;
import com.ixtano.hc.m.MenuLocationModel;
import com.ixtano.hc.m.UserModel;
import com.ixtano.stub.SdkConfigServer;
import com.ixtano.util.file.SOFileUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HCUtilsTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Activity activity;
    private Bundle metaData;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        metaData = new Bundle();
        metaData.putString("hc_appid", "10001");
        // The bundle object itself is installed, so puts and removes made later in a test are seen
        // by the next loadConfig.
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
        // These statics would otherwise carry values over from the previous test.
        HCUtils.mDeviceEntity = null;
        HCUtils.setUserModel(null);
        HCUtils.setConfigModel(null);
        HCUtils.isDebug = false;
    }

    private void loadConfig() {
        AppModel appModel = new AppModel();
        // Module code 2 is checked later as sdk_module_code in the common params.
        appModel.setSdkModuleCode("2");
        HCUtils.loadConfig(activity, appModel);
    }

    @Test
    public void loadConfigReadsManifestAndSdkType() {
        metaData.putString("hc_channel", "gp");
        metaData.putInt("hc_screentype", 1);
        metaData.putInt("hc_sdk_type", 3);
        metaData.putInt("hc_is_h5", 1);
        loadConfig();
        // hc_sdk_type is checked only after this separate call, which the test makes once
        // loadConfig has read the rest of the meta-data.
        HCUtils.initSDKType(activity);

        assertEquals("10001", HCUtils.getAppID());
        assertEquals("gp", HCUtils.getChannel());
        // A manifest screen type of 1 is expected back as 7, not unchanged.
        assertEquals(7, HCUtils.getScreenType());
        assertFalse(HCUtils.isIsUseLine());
        assertTrue(HCUtils.isIsUseFB());
        assertEquals(3, HCUtils.getSDKType());
        assertTrue(HCUtils.isH5());
        // With a channel present the debug flag stays off; the next test shows a missing channel
        // turning it on.
        assertFalse(HCUtils.isDebug);
        assertEquals("2", HCUtils.getCommonParams(activity).get("sdk_module_code"));
    }

    @Test
    public void channelOrderIsStoredThenApkThenManifestThenDemo() throws Exception {
        // With no hc_channel the channel falls back to demo, debug mode is switched on and a
        // self-check toast names the missing hc_mChannel key.
        loadConfig();
        assertEquals("demo", HCUtils.getChannel());
        assertTrue(HCUtils.isDebug);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("hc_mChannel"));

        metaData.putString("hc_channel", "gp");
        loadConfig();
        assertEquals("gp", HCUtils.getChannel());

        File apk = temp.newFile("game.apk");
        // An empty META-INF/channel_huawei entry is enough for the channel to be taken from the
        // text after channel_; try-with-resources closes the zip, which writes its directory
        // before the file is read.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.putNextEntry(new ZipEntry("META-INF/channel_huawei"));
        }
        // Pointing sourceDir at the zip makes it the APK that loadConfig inspects, and its channel
        // beats the manifest's gp.
        activity.getApplicationInfo().sourceDir = apk.getPath();
        loadConfig();
        assertEquals("huawei", HCUtils.getChannel());

        // A channel stored with setChannel wins over both the APK entry and the manifest.
        HCUtils.setChannel(activity, "stored");
        loadConfig();
        assertEquals("stored", HCUtils.getChannel());
    }

    @Test
    public void missingAppIdShowsSelfCheckToast() {
        // Without hc_appid the app id is expected to be empty and the self-check toast names the
        // missing key.
        metaData.remove("hc_appid");
        metaData.putString("hc_channel", "gp");
        loadConfig();
        assertEquals("", HCUtils.getAppID());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("hc_appid"));
    }

    @Test
    public void multiLanguageSwitchesAppIdForStoredNation() {
        // With hc_multi_language on, both the app id and the channel come from the language config
        // for the chosen nation, replacing the manifest's 10001.
        metaData.putBoolean("hc_multi_language", true);
        loadConfig();
        // the system language is English, so the nation is xinjiapo (assets/language.json)
        assertEquals("20002", HCUtils.getAppID());
        assertEquals("sg_google", HCUtils.getChannel());
        assertEquals(2, HCUtils.getLangConfigModels().size());
    }

    @Test
    public void commonParamsHoldTheDeviceValues() {
        // Robolectric lets the test write ANDROID_ID into secure settings, so android_id can be
        // checked against a known value.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        metaData.putString("hc_channel", "gp");
        loadConfig();
        // Set after loadConfig and before getCommonParams, so the map built next carries dev-9.
        HCUtils.setDevice_id(activity, "dev-9");
        HashMap<String, String> params = HCUtils.getCommonParams(activity);

        assertEquals("a1b2c3", params.get("android_id"));
        assertEquals(Build.MODEL, params.get("model"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), params.get("os_version"));
        assertEquals(Build.VERSION.RELEASE, params.get("os_version_name"));
        assertEquals("com.ixtano.hc", params.get("package_name"));
        assertEquals("0", params.get("is_suit"));
        assertEquals("dev-9", params.get("device_id"));
        assertEquals("gp", params.get("channel"));
        // The lang value follows the default locale of the test device, en-US here.
        assertEquals("en-US", params.get("lang"));
        assertEquals(HCUtils.getKid(activity), params.get("kid"));
        // The Robolectric device is not flagged as a virtual machine.
        assertFalse(HCUtils.isVirtualMachine(activity));
    }

    @Test
    public void kidIsKeptInFileThenPreferences() throws Exception {
        loadConfig();
        // getCommonParams creates the device entity and its kid, which is then found in three
        // places: the entity, the shared file under sysgem/android_id, and the preferences read by
        // getLocalKid.
        HCUtils.getCommonParams(activity);
        String kid = HCUtils.getKid(activity);
        String file = SOFileUtil.obtainFilePath(activity, "sysgem", "android_id");
        assertEquals(HCUtils.mDeviceEntity.getKid(), kid);
        assertEquals(kid, SOFileUtil.readFileSdcardFile(file));
        assertEquals(kid, HCUtils.getLocalKid(activity));

        // The shared file takes precedence: once it holds another value both getKid and
        // getUniqueKid return that value, and deleting the file falls back to the preferences
        // copy.
        SOFileUtil.writeFileSdcardFile(file, "from-file", false);
        assertEquals("from-file", HCUtils.getKid(activity));
        assertEquals("from-file", HCUtils.getUniqueKid(activity));
        SOFileUtil.deleteFile(file);
        assertEquals(kid, HCUtils.getKid(activity));

        // With the preferences copy cleared and the device entity dropped, the next
        // getCommonParams builds a new entity and writes its kid back to the shared file.
        HCUtils.setLocalKid(activity, "");
        HCUtils.setGoogleAdsId("00000000-0000-0000-0000-000000000000");
        HCUtils.mDeviceEntity = null;
        HCUtils.getCommonParams(activity);
        assertEquals(HCUtils.mDeviceEntity.getKid(), SOFileUtil.readFileSdcardFile(file));
        SOFileUtil.deleteFile(file);
        HCUtils.setLocalKid(activity, "");
        // When neither the file nor the preferences hold a kid, getKid returns the ads id that was
        // set.
        HCUtils.setGoogleAdsId("38400000-8cf0-11bd-b23e-10b96e40000d");
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", HCUtils.getKid(activity));
        // The ads id is static, so it is cleared to keep it out of other tests.
        HCUtils.setGoogleAdsId(null);
    }

    @Test
    public void deviceIdIsStoredWithItsOsVersion() {
        loadConfig();
        HCUtils.getCommonParams(activity);
        // Before any device id is stored the version record is empty; afterwards it is the id
        // joined to both getOsVersionInfo parts with underscores, as in dev-1_first_second.
        assertEquals("", HCUtils.getDeviceIdVersion(activity));
        HCUtils.setDevice_id(activity, "dev-1");
        assertEquals("dev-1", HCUtils.getDevice_id(activity));
        String[] os = HCUtils.getOsVersionInfo();
        assertEquals("dev-1_" + os[0] + "_" + os[1], HCUtils.getDeviceIdVersion(activity));
    }

    @Test
    public void storedFlags() {
        loadConfig();
        assertFalse(HCUtils.isActivate(activity));
        // The raw hc_activate key counts for app id 10001, but after setAppId switches to 20002
        // the flag reads false until setActivate records it for the new id.
        SharedPreferencesUtil.getInstance(activity).edit().putBoolean("hc_activate", true).apply();
        assertTrue(HCUtils.isActivate(activity));
        HCUtils.setAppId("20002");
        assertFalse(HCUtils.isActivate(activity));
        HCUtils.setActivate(activity);
        assertTrue(HCUtils.isActivate(activity));

        // Role existence is recorded per access token.
        assertFalse(HCUtils.isRoleExist(activity, "token-1"));
        HCUtils.setRoleExist(activity, "token-1");
        assertTrue(HCUtils.isRoleExist(activity, "token-1"));
        HCUtils.setJumpPermissions(activity, true);
        assertTrue(HCUtils.geJumpPermissions(activity));
        HCUtils.setChannel(activity, "sg");
        assertEquals("sg", HCUtils.getChannel(activity));

        // The do-not-remind time is stored per open id, and once removed it reads back as 0, not
        // null.
        HCUtils.setNotRemindBindPhone(activity, "open-1", 1234L);
        assertEquals(Long.valueOf(1234L), HCUtils.getNotRemindBindPhone(activity, "open-1"));
        HCUtils.removeNotRemindBindPhone(activity, "open-1");
        assertEquals(Long.valueOf(0L), HCUtils.getNotRemindBindPhone(activity, "open-1"));
        // A null context yields an empty device id instead of an exception.
        assertEquals("", HCUtils.getDevice_id(null));

        MenuLocationModel location = new MenuLocationModel();
        location.setLocation(2);
        location.setPercent(0.25f);
        // The menu location goes through preferences and comes back with both the location and the
        // percent intact.
        HCUtils.setSpMenuLocation(location);
        MenuLocationModel read = HCUtils.getSpMenuLocation();
        assertEquals(2, read.getLocation());
        assertEquals(0.25f, read.getPercent(), 0f);
    }

    @Test
    public void paySuccessOrdersSurviveInPreferences() {
        HashMap<String, String> payInfo = new HashMap<>();
        payInfo.put("amount", "499");
        // Each order number maps to its pay info serialised as JSON; this store needs no
        // loadConfig.
        HCUtils.addSendPaySuccessOrderNo(activity, "order-1", payInfo);
        HCUtils.addSendPaySuccessOrderNo(activity, "order-2", payInfo);
        HashMap<String, String> orders = HCUtils.getSendPaySuccessOrderNoList(activity);
        assertEquals(2, orders.size());
        assertEquals("{\"amount\":\"499\"}", orders.get("order-1"));

        HCUtils.removeSendPaySuccessOrderNo(activity, "order-1");
        assertEquals(Collections.singleton("order-2"), HCUtils.getSendPaySuccessOrderNoList(activity).keySet());
        // A null context gives an empty map.
        assertTrue(HCUtils.getSendPaySuccessOrderNoList(null).isEmpty());
    }

    @Test
    public void accountsAreSavedEncryptedAndRestored() throws Exception {
        loadConfig();
        // The list starts empty and is saved after each setUserModel. Saving open-1 again with
        // tok-3 replaces its earlier entry and puts it first, so the list ends as open-1 with
        // tok-3, then open-2.
        HCUtils.setUserModelList(activity, new ArrayList<UserModel>());
        HCUtils.setUserModel(user("open-1", "tok-1", "email"));
        HCUtils.saveUserEntityList(activity);
        HCUtils.setUserModel(user("open-2", "tok-2", "guest"));
        HCUtils.saveUserEntityList(activity);
        HCUtils.setUserModel(user("open-1", "tok-3", "email"));
        HCUtils.saveUserEntityList(activity);

        // Accounts live in qq_acc.info in the app's private files directory; the same name under
        // sysgem on shared storage is not written by the library in this test.
        File privateFile = new File(activity.getFilesDir(), "qq_acc.info");
        String shared = SOFileUtil.obtainFilePath(activity, "sysgem", "qq_acc.info");
        String text = SOFileUtil.readFileSdcardFile(privateFile.getPath());
        // The private text starts with the log_msg:[v1] prefix and holds no readable open id.
        assertTrue(text.startsWith("log_msg:[v1]"));
        assertFalse(text.contains("open-1"));

        HCUtils.getUserModelList().clear();
        HCUtils.loadUserList(activity);
        List<UserModel> users = HCUtils.getUserModelList();
        assertEquals(2, users.size());
        assertEquals("tok-3", users.get(0).getAccesstoken());
        assertEquals("open-2", users.get(1).getOpenid());
        // the tokens never reach shared storage
        assertFalse(SOFileUtil.isFileExist(shared));

        // a copy an earlier version left on shared storage restores a missing private one, and no longer wins over it
        SOFileUtil.writeFileSdcardFile(shared, text, false);
        // With the private file gone and a shared copy present, loadUserList copies the shared
        // text back unchanged.
        assertTrue(privateFile.delete());
        HCUtils.getUserModelList().clear();
        HCUtils.loadUserList(activity);
        assertEquals(text, SOFileUtil.readFileSdcardFile(privateFile.getPath()));
        // A save after the restore goes to the private file only: it now holds three accounts
        // while the shared copy keeps its old text.
        HCUtils.setUserModel(user("open-3", "tok-4", "guest"));
        HCUtils.saveUserEntityList(activity);
        HCUtils.getUserModelList().clear();
        HCUtils.loadUserList(activity);
        assertEquals(3, HCUtils.getUserModelList().size());
        assertEquals(text, SOFileUtil.readFileSdcardFile(shared));
    }

    private static UserModel user(String openId, String token, String type) {
        UserModel user = new UserModel();
        user.setOpenid(openId);
        user.setAccesstoken(token);
        user.setAccount_type(type);
        return user;
    }

    @Test
    public void urlsCarryAppIdAndEncodedParams() {
        loadConfig();
        // A space and an ampersand in the device id come out form-encoded as + and %26, so they
        // cannot split the query.
        HCUtils.setDevice_id(activity, "a b&c");
        String url = HCUtils.generateUrl(activity);
        assertTrue(url.startsWith(HCConfigInfo.GAME_URL + "?app_id=10001&"));
        assertTrue(url.contains("&device_id=a+b%26c") || url.contains("?app_id=10001&device_id=a+b%26c"));

        HCUtils.setUserModel(user("open-1", "tok-1", "email"));
        // makeSDKUrl starts the query with ? when the base has none and appends with & when it
        // already has parameters, carrying the logged-in user's access token.
        String sdkUrl = HCUtils.makeSDKUrl(activity, "https://h5.example/pay");
        assertTrue(sdkUrl.startsWith("https://h5.example/pay?"));
        assertTrue(sdkUrl.contains("accesstoken=tok-1"));
        assertTrue(HCUtils.makeSDKUrl(activity, "https://h5.example/pay?a=1&b=2").startsWith("https://h5.example/pay?a=1&b=2&"));
    }

    @Test
    public void openUrlUsesViewerOrBrowserActivity() {
        HCUtils.openUrl(activity, "kwsdk://jump_url?url=" + Uri.encode("https://news.example/a?b=1"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://news.example/a?b=1", view.getDataString());

        // A plain web link goes to BrowserActivity instead, whose first content child is a WebView
        // that loads the URL.
        HCUtils.openUrl(activity, "https://page.example/help");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, browser).setup().get();
        WebView webView = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://page.example/help", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void customerServiceBeforeAndAfterLogin() {
        loadConfig();
        // Three URLs are set: the before-login service URL, its web fallback, and an after-login
        // service URL that already has a query.
        ConfigModel config = new ConfigModel();
        config.setBefore_service_url("https://help.example/faq");
        config.setBefore_service_web_url("https://web.example/faq");
        config.setService_url("https://help.example/service?from=sdk");
        HCUtils.setConfigModel(config);

        // Before login the before_service_url is opened with ACTION_VIEW.
        HCUtils.customerService(activity, null);
        assertEquals("https://help.example/faq", shadowOf(activity).getNextStartedActivity().getDataString());

        // no app takes the first url: the web one is opened
        shadowOf(activity.getApplication()).checkActivities(true);
        // With activity checking on, Robolectric fails a start for any intent nothing resolves;
        // only the web URL is given a resolver, so the first attempt fails and customerService
        // falls back to the web URL.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.browser";
        browser.activityInfo.name = "com.browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://web.example/faq")), browser);
        HCUtils.customerService(activity, null);
        assertEquals("https://web.example/faq", shadowOf(activity).getNextStartedActivity().getDataString());
        // Turned back off so later starts in this test are not checked.
        shadowOf(activity.getApplication()).checkActivities(false);

        HCUtils.setUserModel(user("open-1", "tok-1", "email"));
        HashMap<String, String> extra = new HashMap<>();
        extra.put("role_id", "r7");
        // After login the service URL keeps its own from=sdk and gains the access token, the app
        // id and every extra entry as query parameters.
        HCUtils.customerService(activity, extra);
        Uri uri = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("sdk", uri.getQueryParameter("from"));
        assertEquals("tok-1", uri.getQueryParameter("accesstoken"));
        assertEquals("10001", uri.getQueryParameter("app_id"));
        assertEquals("r7", uri.getQueryParameter("role_id"));
    }

    @Test
    public void obtainConfigAsksTheServerOnce() throws Exception {
        HttpServer server = SdkConfigServer.start(0, "stubs/sdk-config.properties");
        System.setProperty("hc.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/");
        try {
            List<Message> messages = new ArrayList<>();
            Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // A message is recycled after dispatch, so a copy is kept for the later
                    // assertions.
                    messages.add(Message.obtain(msg));
                }
            };
            // Id 999 is not known to the server, so the first reply is OBTAIN_CONFIG_FAILED with
            // the server's message in obj, and no config model is stored.
            metaData.putString("hc_appid", "999");
            loadConfig();
            HCUtils.obtainConfig(activity, handler);
            waitFor(messages, 1);
            assertEquals(HCNetWorkUtils.OBTAIN_CONFIG_FAILED, messages.get(0).what);
            assertTrue(String.valueOf(messages.get(0).obj).contains("unknown app_id"));
            assertNull(HCUtils.getConfigModel());

            // With 10001 the reply is OBTAIN_CONFIG_SUCCESS, its obj is the stored config model,
            // and the service URL is the one the server returned.
            HCUtils.setAppId("10001");
            HCUtils.obtainConfig(activity, handler);
            waitFor(messages, 2);
            assertEquals(HCNetWorkUtils.OBTAIN_CONFIG_SUCCESS, messages.get(1).what);
            assertEquals("https://help.sdk-host.example/service?from=sdk", HCUtils.getConfigModel().getService_url());
            assertEquals(HCUtils.getConfigModel(), messages.get(1).obj);

            // With a config already held and the server stopped, a further call is expected to
            // send nothing within 300 ms, keeping the count at two.
            server.stop(0);
            HCUtils.obtainConfig(activity, handler);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, messages.size());
        } finally {
            server.stop(0);
            // Cleared so later tests do not reach a stopped server.
            System.clearProperty("hc.api.url");
        }
    }

    private static void waitFor(List<Message> messages, int count) throws InterruptedException {
        // Polls up to 500 rounds of 20 ms, about ten seconds, idling the main looper so replies
        // posted from the request thread are handled, and fails if the count is not reached.
        for (int i = 0; i < 500 && messages.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, messages.size());
    }

    @Test
    public void progressShowsAndCloses() throws Exception {
        loadConfig();
        // Shown not cancelable and with 0, the dialog stays up until cancelProgress; both steps
        // are posted to the main looper, hence the idles.
        HCUtils.showProgress(activity, false, 0);
        shadowOf(Looper.getMainLooper()).idle();
        HCProgressDialog dialog = (HCProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        HCUtils.cancelProgress();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // With 50 the same dialog is shown again and is expected to close on its own; the loop
        // waits up to two seconds for that.
        HCUtils.showProgress(activity, true, 50);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
    }

    @Test
    public void screenHelpers() {
        Object rippleState = ReflectionHelpers.getField(
                HCUtils.setRippleDrawable(activity, android.R.drawable.btn_default), "mState");
        assertEquals(0xFFFFFACD, ((ColorStateList) ReflectionHelpers.getField(rippleState, "mColor")).getDefaultColor());

        // setDEVELOPER_COUNT returns true only on every fifth call: four false results, then true,
        // then the count starts again.
        for (int i = 0; i < 4; i++) {
            assertFalse(HCUtils.setDEVELOPER_COUNT());
        }
        assertTrue(HCUtils.setDEVELOPER_COUNT());
        assertFalse(HCUtils.setDEVELOPER_COUNT());

        View view = new View(activity);
        // clickSleep disables the view and re-enables it once 500 ms of looper time pass; idleFor
        // advances that paused clock.
        HCUtils.clickSleep(view, 500);
        assertFalse(view.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(view.isEnabled());
    }
}
