package com.ixtano.tsdk.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.ixtano.hc.m.AppModel;
import com.ixtano.hc.m.PayReportModel;
import com.ixtano.hc.m.UserModel;
import com.ixtano.hc.u.HCUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerUtilsTest {

    private Activity activity;
    private final AppsFlyerUtils reports = AppsFlyerUtils.getInstance();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle metaData = new Bundle();
        metaData.putString("hc_appid", "10001");
        metaData.putString("hc_channel", "gp");
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
        HCUtils.mDeviceEntity = null;
        HCUtils.loadConfig(activity, new AppModel());
        HCUtils.getCommonParams(activity);
        UserModel user = new UserModel();
        user.setOpenid("open-1");
        user.setAccount_type("email");
        HCUtils.setUserModel(user);
        ShadowLog.clear();
    }

    /** The last log line of the SDK that starts with this text, or null. */
    private static String logged(String start) {
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HCSDK >>>>")) {
            if (item.msg.startsWith(start)) {
                found = item.msg;
            }
        }
        return found;
    }

    private static PayReportModel pay(String amount) {
        PayReportModel model = new PayReportModel();
        model.setOutTradeNO("T100");
        model.setAppfly_report_amount(amount);
        model.setProduct_id("gem_60");
        model.setLogin_game_day(1);
        return model;
    }

    @Test
    public void accountEvents() {
        reports.reportAFActivate(activity);
        String activate = logged("reportAFActivate() eventValue: ");
        assertTrue(activate.contains("af_app_id=10001"));
        assertTrue(activate.contains("af_kid=" + HCUtils.getKid(activity)));
        assertFalse(activate.contains("af_open_id"));
        assertTrue(logged("reportAFActivate() Error code: ") != null);

        reports.reportAFRegistration(activity);
        assertTrue(logged("reportAFRegistration() eventValue: ")
                .startsWith("reportAFRegistration() eventValue: {af_registration_method=email, af_customer_user_id=open-1"));
        reports.reportAFCreateRole(activity, "r1", "s1");
        assertTrue(logged("reportAFCreateRole() eventValue: ").endsWith("af_role_id=r1, af_server_id=s1}"));
    }

    @Test
    public void purchaseEvents() {
        reports.reportAFPurchase(activity, pay("499"));
        String purchase = logged("reportAFPurchase() eventValue: ");
        assertTrue(purchase.contains("af_currency=USD, af_order_id=T100, af_revenue=4.99, af_content_id=gem_60"));

        reports.reportAFFirstPurchase(activity, pay("abc"));
        String first = logged("reportAFFirstPurchase() eventValue: ");
        assertTrue(first.contains("af_order_id=T100, af_content_id=gem_60"));
        assertFalse(first.contains("af_revenue"));

        reports.reportAFNextDayPay(activity, pay("1000"));
        assertTrue(logged("reportAFNextDayPay() event: ").startsWith("reportAFNextDayPay() event: af_purchase_day2 "));
    }

    @Test
    public void returnEvents() {
        reports.reportAFNextDayLogin(activity, 0);
        assertTrue(logged("reportAFNextDayLogin() event: ").startsWith("reportAFNextDayLogin() event: af_retention_day1 "));
        reports.reportAFRecallLogin(activity, 6);
        assertTrue(logged("reportAFRecallLogin() event: ").startsWith("reportAFRecallLogin() event: af_recall_day7 "));
    }

    @Test
    public void roleProgressEvents() {
        reports.reportAFRoleLevelEvent(activity, "r1", "s1", "15");
        assertNull(logged("reportAFRoleLevelEvent() "));
        reports.reportAFRoleLevelEvent(activity, "r1", "s1", "20");
        assertTrue(logged("reportAFRoleLevelEvent() af_achieve_level_20 eventValue: ").contains("af_level=20"));
        reports.reportAFRoleLevelEvent(activity, "r1", "s1", "7");
        assertTrue(logged("reportAFRoleLevelEvent() af_achieve_level_7 ") != null);

        reports.reportAFRoleGuideEvent(activity, "r1", "s1", AppsFlyerUtils.AF_ROLE_GUIDE_COMPLETE_EVENT);
        assertTrue(logged("reportAFRoleGuideEvent() af_tutorial_completion eventValue: ").contains("af_success=success"));
        reports.reportAFRoleGuideEvent(activity, "r1", "s1", AppsFlyerUtils.AF_ROLE_GUIDE_FIRST_OPENMAP_EVENT);
        assertFalse(logged("reportAFRoleGuideEvent() af_tutorial_open_map eventValue: ").contains("af_success"));

        reports.reportAFRoleVipLevelEvent(activity, "r1", "s1", "3");
        assertTrue(logged("reportAFRoleVipLevelEvent() af_complete_vip3 eventValue: ") != null);
        reports.reportAFRoleSocialEvent(activity, "r1", "s1", AppsFlyerUtils.AF_ROLE_FIRST_FOLLOW_EVENT);
        assertTrue(logged("reportAFRoleSocialEvent() af_social_foucs eventValue: ") != null);
        reports.reportAFExpandEvent(activity, "r1", "s1", "rank_up");
        assertTrue(logged("reportAFExpandEvent() af_rank_up eventValue: ") != null);
        reports.reportAFExpandEvent(activity, "r1", "s1", "tutorial_complete");
        assertTrue(logged("reportAFExpandEvent() af_tutorial_completion eventValue: ").contains("af_success=success"));
    }
}
