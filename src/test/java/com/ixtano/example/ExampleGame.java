/*
 * Drives the library end to end the way a game would. The test starts a local SdkConfigServer,
 * points hc.api.url at it and plants manifest meta-data, then builds GameActivity. GameActivity's
 * onCreate loads the config, asks the server for its config, starts IronSourceSDK and reports an
 * activation through AppsFlyerUtils, printing what comes back. Replies arrive on the main looper,
 * so the test keeps idling that looper until HCUtils holds a config model.
 */
package com.ixtano.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtano.comon.ironsource.c.IronSourceCallback;
import com.ixtano.hc.m.AppModel;
import com.ixtano.hc.u.HCUtils;
import com.ixtano.ironsource.IronSourceSDK;
import com.ixtano.stub.SdkConfigServer;
import com.ixtano.tsdk.common.utils.AppsFlyerUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Example: a game's Activity calling the library, run under Robolectric with the SDK server
 * stand-in. Run: mvn -q test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    public static class GameActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // loadConfig reads the meta-data the test has planted, so that data must be in place
            // before the Activity is created; the module code later shows up in the common params.
            AppModel appModel = new AppModel();
            appModel.setSdkModuleCode("1");
            HCUtils.loadConfig(this, appModel);
            System.out.println("app id " + HCUtils.getAppID() + ", channel " + HCUtils.getChannel());
            System.out.println("common params " + HCUtils.getCommonParams(this));

            // The reply is dispatched on the main looper; after a failed request getConfigModel
            // stays null, which is why the service URL is printed through a null check.
            HCUtils.obtainConfig(this, new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    System.out.println("config reply: what=" + msg.what + " obj=" + msg.obj);
                    System.out.println("service url " + (HCUtils.getConfigModel() == null ? null
                            : HCUtils.getConfigModel().getService_url()));
                }
            });

            IronSourceSDK ads = new IronSourceSDK();
            ads.init(this, "player-1", "demo-app-key");
            ads.showRewardedVideo(new IronSourceCallback() {
                public void onAdOpened() { System.out.println("ad opened"); }
                public void onAdShowFailed(int code, String message) { System.out.println("ad failed " + message); }
                public void onAdClicked() { }
                public void onAdRewarded() { System.out.println("ad rewarded"); }
                public void onAdClosed() { System.out.println("ad closed"); }
            });

            AppsFlyerUtils.getInstance().reportAFActivate(this);
            // ShadowLog captures android.util.Log output, so the activation report's own log lines
            // can be read back by tag.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(HCUtils.TAG)) {
                if (item.msg.startsWith("reportAFActivate()")) {
                    System.out.println(item.msg);
                }
            }
        }
    }

    @Test
    public void run() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back from the server's
        // bound address.
        HttpServer server = SdkConfigServer.start(0, "stubs/sdk-config.properties");
        System.setProperty("hc.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/");
        // what the game's manifest holds
        Bundle metaData = new Bundle();
        metaData.putString("hc_appid", "10001");
        metaData.putString("hc_channel", "gp");
        Application app = RuntimeEnvironment.getApplication();
        // The bundle replaces the package's manifest meta-data, which is where loadConfig finds
        // hc_appid and hc_channel.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;

        Robolectric.buildActivity(GameActivity.class).setup();
        // At most 100 rounds of 50 ms, about five seconds; each idle runs whatever the request
        // thread has posted to the main looper, including the config reply.
        for (int i = 0; i < 100 && HCUtils.getConfigModel() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last idle delivers any message posted after the loop ended, before the server is
        // stopped with no grace delay.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
    }
}
