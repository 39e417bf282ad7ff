/*
 * Sends analytics events through AppsFlyerLib. Each report method builds an ordered map and, in
 * most cases, starts it with the common identity values from getReportParams. It then adds
 * event-specific keys and builds the event name, sometimes from a day or level number. Finally it
 * logs the payload and passes it to logEvent with the application context and a listener that only
 * writes success or error to the log. Every failure inside a report method is caught and logged,
 * so callers never see an exception and no retry is made.
 */
package com.ixtano.tsdk.common.utils;

import android.app.Activity;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.ixtano.hc.m.PayReportModel;
import com.ixtano.hc.u.HCUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 数据上报工具类
 */
public class AppsFlyerUtils {
    private static AppsFlyerUtils mInstance;
    /**
     * Map keys shared by the payloads. The class has no instance fields, so every instance behaves
     * the same.
     */
    private static final String AF_OPEN_ID = "af_open_id";
    private static final String AF_APP_ID = "af_app_id";
    private static final String AF_KID = "af_kid";
    private static final String AF_ROLE_ID = "af_role_id";
    private static final String AF_SERVER_ID = "af_server_id";
    private static final String AF_GOOGLE_ADS_ID = "af_google_ads_id";
    private static final String AF_HUAWEI_ADS_ID = "af_huawei_ads_id";

    private static List<String> mLevelList = new ArrayList<>();
    private static final List<String> mVipLevelList = new ArrayList<>();

    /**
     * Double-checked lazy creation: the second null test inside the lock stops two threads that
     * both saw null from each creating an instance.
     */
    public static AppsFlyerUtils getInstance() {
        if (mInstance == null) {
            synchronized (AppsFlyerUtils.class) {
                if (mInstance == null) {
                    mInstance = new AppsFlyerUtils();
                }
            }
        }
        return mInstance;
    }

    public void reportAFActivate(final Activity mActivity) {
        try {
            // A LinkedHashMap keeps insertion order, so the logged payload lists keys in the order
            // they were put.
            HashMap<String, Object> eventValue = new LinkedHashMap<>();
            // Unlike the other reports, this one does not call getReportParams. It sends only app
            // ID, kid and the two ad IDs, without af_customer_user_id or af_open_id.
            eventValue.put(AF_APP_ID, HCUtils.getAppID());
            eventValue.put(AF_KID, HCUtils.getKid(mActivity));
            eventValue.put(AF_GOOGLE_ADS_ID, HCUtils.getGoogleAdsId());
            eventValue.put(AF_HUAWEI_ADS_ID, HCUtils.getHwAdsId());
            Log.d("HCSDK >>>>", "reportAFActivate() eventValue: " + eventValue.toString());

            AppsFlyerLib.getInstance().logEvent(mActivity.getApplicationContext(), "af_activate", eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("HCSDK >>>>", "reportAFActivate() onSuccess()");
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    Log.d("HCSDK >>>>", "reportAFActivate() Error code: " + errorCode + " ; Error description: " + errorDesc);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HCSDK >>>>", "reportAFActivate() Exception: " + e.getMessage());
        }
    }

    public void reportAFCreateRole(final Activity activity, String role_id, String server_id) {
        try {
            HashMap<String, Object> eventValue = new LinkedHashMap<>();
            // The common identity keys go in first, then role and server. None of these keys
            // overlap, so the order affects only the log output.
            eventValue.putAll(getReportParams(activity));
            eventValue.put(AF_ROLE_ID, role_id);
            eventValue.put(AF_SERVER_ID, server_id);
            Log.d("HCSDK >>>>", "reportAFCreateRole() eventValue: " + eventValue.toString());

            AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), "af_create_role", eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("HCSDK >>>>", "reportAFCreateRole() onSuccess()");
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    Log.d("HCSDK >>>>", "reportAFCreateRole() Error code: " + errorCode + " ; Error description: " + errorDesc);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HCSDK >>>>", "reportAFCreateRole() Exception: " + e.getMessage());
        }
    }

    public void reportAFLoginRole(final Activity activity, String role_id, String server_id) {
        try {
            HashMap<String, Object> eventValue = new LinkedHashMap<>();
            eventValue.putAll(getReportParams(activity));
            eventValue.put(AF_ROLE_ID, role_id);
            eventValue.put(AF_SERVER_ID, server_id);
            Log.d("HCSDK >>>>", "reportAFLoginRole() eventValue: " + eventValue.toString());

            AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), "af_login_role", eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("HCSDK >>>>", "reportAFLoginRole() onSuccess()");
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    Log.d("HCSDK >>>>", "reportAFLoginRole() Error code: " + errorCode + " ; Error description: " + errorDesc);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HCSDK >>>>", "reportAFLoginRole() Exception: " + e.getMessage());
        }
    }

    public void reportAFLogin(final Activity activity) {
        try {
            HashMap<String, Object> eventValue = new LinkedHashMap<>();
            eventValue.putAll(getReportParams(activity));
            Log.d("HCSDK >>>>", "reportAFLogin() eventValue: " + eventValue.toString());

            AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), "af_login", eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("HCSDK >>>>", "reportAFLogin() onSuccess()");
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    Log.d("HCSDK >>>>", "reportAFLogin() Error code: " + errorCode + " ; Error description: " + errorDesc);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HCSDK >>>>", "reportAFLogin() Exception: " + e.getMessage());
        }
    }

    public void reportAFRegistration(final Activity activity) {
        try {
            HashMap<String, Object> eventValue = new LinkedHashMap<>();
            // The registration method is put before the common keys, so it appears first in the
            // logged payload.
            eventValue.put("af_registration_method", HCUtils.getAccountType());
            eventValue.putAll(getReportParams(activity));
            Log.d("HCSDK >>>>", "reportAFRegistration() eventValue: " + eventValue.toString());

            AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), "af_complete_registration", eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("HCSDK >>>>", "reportAFRegistration() onSuccess()");
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    Log.d("HCSDK >>>>", "reportAFRegistration() Error code: " + errorCode + " ; Error description: " + errorDesc);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HCSDK >>>>", "reportAFRegistration() Exception: " + e.getMessage());
        }
    }

    public void reportAFPurchase(final Activity activity, PayReportModel reportModel) {
        try {
            HashMap<String, Object> eventValue = new LinkedHashMap<>();
            eventValue.putAll(getReportParams(activity));
            // Currency is fixed to USD regardless of the model's content.
            eventValue.put("af_currency", "USD");
            eventValue.put("af_order_id", reportModel.getOutTradeNO());
            try {
                // The model's amount is divided by 100, so an amount of 499 is sent as revenue
                // 4.99. If the conversion throws, this inner catch logs it and the event is still
                // sent, just without af_revenue.
                eventValue.put("af_revenue", Double.valueOf(reportModel.getAppfly_report_amount()) / 100);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("HCSDK >>>>", "reportAFPurchase() price Exception :" + e.getMessage());
            }
            eventValue.put("af_content_id", reportModel.getProduct_id());
            Log.d("HCSDK >>>>", "reportAFPurchase() eventValue: " + eventValue.toString());

            AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), "af_purchase", eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("HCSDK >>>>", "reportAFPurchase() onSuccess()");
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    Log.d("HCSDK >>>>", "reportAFPurchase() Error code: " + errorCode + " ; Error description: " + errorDesc);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HCSDK >>>>", "reportAFPurchase() Exception: " + e.getMessage());
        }
    }

    public void reportAFNextDayLogin(final Activity activity, int night) {
        try {
            HashMap<String, Object> eventValue = new LinkedHashMap<>();
            eventValue.putAll(getReportParams(activity));
            // The parentheses make the addition happen before string concatenation. For night = 1
            // the event is af_retention_day2, whereas without them it would read
            // af_retention_day11.
            String event = "af_retention_day" + (night + 1);
            Log.d("HCSDK >>>>", "reportAFNextDayLogin() event: " + event + " eventValue: " + eventValue.toString());

            AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), event, eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("HCSDK >>>>", "reportAFNextDayLogin() onSuccess()");
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    Log.d("HCSDK >>>>", "reportAFNextDayLogin() Error code: " + errorCode + " ; Error description: " + errorDesc);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HCSDK >>>>", "reportAFNextDayLogin() Exception: " + e.getMessage());
        }
    }

    public void reportAFRecallLogin(final Activity activity, int night) {
        try {
            HashMap<String, Object> eventValue = new LinkedHashMap<>();
            eventValue.putAll(getReportParams(activity));
            // Same offset as the retention event: night = 6 produces af_recall_day7.
            String event = "af_recall_day" + (night + 1);
            Log.d("HCSDK >>>>", "reportAFRecallLogin() event: " + event + " eventValue: " + eventValue.toString());

            AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), event, eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("HCSDK >>>>", "reportAFRecallLogin() onSuccess()");
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    Log.d("HCSDK >>>>", "reportAFRecallLogin() Error code: " + errorCode + " ; Error description: " + errorDesc);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HCSDK >>>>", "reportAFRecallLogin() Exception: " + e.getMessage());
        }
    }

    public void reportAFNextDayPay(Activity activity, PayReportModel reportModel) {
        try {
            HashMap<String, Object> eventValue = new LinkedHashMap<>();
            eventValue.putAll(getReportParams(activity));
            eventValue.put("af_currency", "USD");
            eventValue.put("af_order_id", reportModel.getOutTradeNO());
            try {
                // Revenue is handled as in reportAFPurchase: divided by 100 and left out of the
                // payload if the conversion throws.
                eventValue.put("af_revenue", Double.valueOf(reportModel.getAppfly_report_amount()) / 100);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("HCSDK >>>>", "reportAFNextDayPay() price Exception :" + e.getMessage());
            }
            eventValue.put("af_content_id", reportModel.getProduct_id());
            // The day appears only in the event name, not in the payload map.
            String event = "af_purchase_day" + (reportModel.getLogin_game_day() + 1);
            Log.d("HCSDK >>>>", "reportAFNextDayPay() event: " + event + " eventValue: " + eventValue.toString());

            AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), event, eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("HCSDK >>>>", "reportAFNextDayPay() onSuccess()");
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    Log.d("HCSDK >>>>", "reportAFNextDayPay() Error code: " + errorCode + " ; Error description: " + errorDesc);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HCSDK >>>>", "reportAFNextDayPay() Exception: " + e.getMessage());
        }
    }

    /**
     * Sends the same payload as reportAFPurchase under a different event name. Callers decide when
     * a purchase counts as the first one.
     */
    public void reportAFFirstPurchase(final Activity activity, PayReportModel reportModel) {
        try {
            HashMap<String, Object> eventValue = new LinkedHashMap<>();
            eventValue.putAll(getReportParams(activity));
            eventValue.put("af_currency", "USD");
            eventValue.put("af_order_id", reportModel.getOutTradeNO());
            try {
                eventValue.put("af_revenue", Double.valueOf(reportModel.getAppfly_report_amount()) / 100);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("HCSDK >>>>", "reportAFFirstPurchase() price Exception :" + e.getMessage());
            }
            eventValue.put("af_content_id", reportModel.getProduct_id());
            Log.d("HCSDK >>>>", "reportAFFirstPurchase() eventValue: " + eventValue.toString());

            AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), "af_first_purchase", eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("HCSDK >>>>", "reportAFFirstPurchase() onSuccess()");
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    Log.d("HCSDK >>>>", "reportAFFirstPurchase() Error code: " + errorCode + " ; Error description: " + errorDesc);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HCSDK >>>>", "reportAFFirstPurchase() Exception: " + e.getMessage());
        }
    }

    //af_tutorial_open_map 打开地图
    //af_tutorial_dress_up 第一次装
    //af_tutorial_quest 打开任务
    //af_tutorial_game 第一次进入游戏
    //af_tutorial_completion 完成新手任务 成功
    //成就等级事件，成就1级时，事件名为af_achieve_level_1，成就2级时，事件名为af_achieve_level_2，前10级为每级都上报，后续为10的倍数时上报
    //VIP等级事件，VIP1级时，事件名为af_complete_vip1，VIP2级时，事件名为af_complete_vip2

    public static final String AF_ROLE_GUIDE_FIRST_OPENMAP_EVENT = "af_tutorial_open_map";
    /**
     * Event names that callers pass to reportAFRoleGuideEvent. Only af_tutorial_completion changes
     * the payload, by adding af_success.
     */
    public static final String AF_ROLE_GUIDE_FIRST_DRESSUP_EVENT = "af_tutorial_dress_up";
    public static final String AF_ROLE_GUIDE_FIRST_OPENTASK_EVENT = "af_tutorial_quest";
    public static final String AF_ROLE_GUIDE_FIRST_JINLE_EVENT = "af_tutorial_game";
    public static final String AF_ROLE_GUIDE_COMPLETE_EVENT = "af_tutorial_completion";

    /**
     * Event names that callers pass to reportAFRoleSocialEvent. That method sends them unchanged
     * with role and server IDs.
     */
    public static final String AF_ROLE_FIRST_FOLLOW_EVENT = "af_social_foucs";
    public static final String AF_ROLE_FIRST_ADDFRIEND_EVENT = "af_social_friends";
    public static final String AF_ROLE_FIRST_PRESENT_EVENT = "af_social_present";
    public static final String AF_ROLE_FIRST_JOINDANCE_EVENT = "af_social_guild";
    public static final String AF_ROLE_FIRST_CP_EVENT = "af_social_cp";
    public static final String AF_ROLE_FIRST_APPRENTICE_EVENT = "af_social_master";

    public void reportAFRoleGuideEvent(final Activity activity, String role_id, String server_id, final String event) {
        try {
            HashMap<String, Object> eventValue = new LinkedHashMap<>();
            eventValue.putAll(getReportParams(activity));
            eventValue.put(AF_ROLE_ID, role_id);
            eventValue.put(AF_SERVER_ID, server_id);
            // A null event throws here before anything is sent. The outer catch logs it.
            if (event.equals(AF_ROLE_GUIDE_COMPLETE_EVENT)) {
                eventValue.put("af_success", "success");
            }
            Log.d("HCSDK >>>>", "reportAFRoleGuideEvent() " + event + " eventValue: " + eventValue.toString());
            AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), event, eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("HCSDK >>>>", "reportAFRoleGuideEvent() " + event + " onSuccess()");
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    Log.d("HCSDK >>>>", "reportAFRoleGuideEvent() " + event + " Error code: " + errorCode + " ; Error description: " + errorDesc);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HCSDK >>>>", "reportAFRoleGuideEvent() " + event + " Exception: " + e.getMessage());
        }
    }

    public void reportAFRoleLevelEvent(final Activity activity, String role_id, String server_id, String level) {
        try {
            // A level that is not an integer throws NumberFormatException. The outer catch logs it
            // and no event is sent.
            int reportLevel = Integer.parseInt(level);
            // Levels up to 10, including zero and negatives, are always reported. Above 10, only
            // multiples of 10 pass: 15 returns here, while 20 is sent.
            if (reportLevel > 10) {
                if (reportLevel % 10 != 0) {
                    return;
                }
            }
            // The name is built from the original string, not the parsed number, so "05" gives
            // af_achieve_level_05. af_level is also sent as that string.
            final String event = "af_achieve_level_" + level;
            HashMap<String, Object> eventValue = new LinkedHashMap<>();
            eventValue.putAll(getReportParams(activity));
            eventValue.put(AF_ROLE_ID, role_id);
            eventValue.put(AF_SERVER_ID, server_id);
            eventValue.put("af_level", level);
            Log.d("HCSDK >>>>", "reportAFRoleLevelEvent() " + event + " eventValue: " + eventValue.toString());
            AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), event, eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("HCSDK >>>>", "reportAFRoleLevelEvent() " + event + " onSuccess()");
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    Log.d("HCSDK >>>>", "reportAFRoleLevelEvent() " + event + " Error code: " + errorCode + " ; Error description: " + errorDesc);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HCSDK >>>>", "reportAFRoleLevelEvent()  Exception: " + e.getMessage());
        }
    }

    public void reportAFRoleSocialEvent(final Activity activity, String role_id, String server_id, final String event) {
        try {
            HashMap<String, Object> eventValue = new LinkedHashMap<>();
            eventValue.putAll(getReportParams(activity));
            eventValue.put(AF_ROLE_ID, role_id);
            eventValue.put(AF_SERVER_ID, server_id);
            Log.d("HCSDK >>>>", "reportAFRoleSocialEvent() " + event + " eventValue: " + eventValue.toString());
            AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), event, eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("HCSDK >>>>", "reportAFRoleSocialEvent() " + event + " onSuccess()");
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    Log.d("HCSDK >>>>", "reportAFRoleSocialEvent() " + event + " Error code: " + errorCode + " ; Error description: " + errorDesc);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HCSDK >>>>", "reportAFRoleSocialEvent() " + event + " Exception: " + e.getMessage());
        }
    }

    public void reportAFRoleVipLevelEvent(Activity activity, String role_id, String server_id, String vip_level) {
        // The name is built before the try so the catch block can log it. Java concatenation turns
        // "3" into af_complete_vip3 and a null level into af_complete_vipnull.
        final String event = "af_complete_vip" + vip_level;
        try {
            HashMap<String, Object> eventValue = new LinkedHashMap<>();
            eventValue.putAll(getReportParams(activity));
            eventValue.put(AF_ROLE_ID, role_id);
            eventValue.put(AF_SERVER_ID, server_id);
            Log.d("HCSDK >>>>", "reportAFRoleVipLevelEvent() " + event + " eventValue: " + eventValue.toString());
            AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), event, eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("HCSDK >>>>", "reportAFRoleVipLevelEvent() " + event + " onSuccess()");
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    Log.d("HCSDK >>>>", "reportAFRoleVipLevelEvent() " + event + " Error code: " + errorCode + " ; Error description: " + errorDesc);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HCSDK >>>>", "reportAFRoleVipLevelEvent() " + event + " Exception: " + e.getMessage());
        }
    }

    public void reportAFExpandEvent(Activity activity, String role_id, String server_id, String eventType) {
        // Starts as the raw type so the catch log has a value if a later step throws. A null
        // eventType throws at equals and is logged as null.
        String event = eventType;
        try {
            HashMap<String, Object> eventValue = new LinkedHashMap<>();
            eventValue.putAll(getReportParams(activity));
            eventValue.put(AF_ROLE_ID, role_id);
            eventValue.put(AF_SERVER_ID, server_id);
            // "tutorial_complete" is mapped to the same event and af_success flag that
            // reportAFRoleGuideEvent sends for tutorial completion. Any other type is prefixed, so
            // "share" becomes af_share.
            if (eventType.equals("tutorial_complete")) {
                event = AF_ROLE_GUIDE_COMPLETE_EVENT;
                eventValue.put("af_success", "success");
            } else {
                event = "af_" + eventType;
            }
            Log.d("HCSDK >>>>", "reportAFExpandEvent() " + event + " eventValue: " + eventValue.toString());
            // The anonymous listener can capture only effectively final locals, and event is
            // reassigned above, so this copy is needed.
            final String finalEvent = event;
            AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), event, eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("HCSDK >>>>", "reportAFExpandEvent() " + finalEvent + " onSuccess()");
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    Log.d("HCSDK >>>>", "reportAFExpandEvent() " + finalEvent + " Error code: " + errorCode + " ; Error description: " + errorDesc);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HCSDK >>>>", "reportAFExpandEvent() " + event + " Exception: " + e.getMessage());
        }
    }

    /**
     * Builds a new map on each call, and callers copy it with putAll. The open ID is stored under
     * both af_customer_user_id and af_open_id. Any exception from the helper calls surfaces in the
     * calling report method's catch block.
     */
    private HashMap<String, Object> getReportParams(Activity activity) {
        HashMap<String, Object> eventValue = new LinkedHashMap<>();
        eventValue.put("af_customer_user_id", HCUtils.getOpenID());
        eventValue.put(AF_OPEN_ID, HCUtils.getOpenID());
        eventValue.put(AF_APP_ID, HCUtils.getAppID());
        eventValue.put(AF_KID, HCUtils.getKid(activity));
        eventValue.put(AF_GOOGLE_ADS_ID, HCUtils.getGoogleAdsId());
        eventValue.put(AF_HUAWEI_ADS_ID, HCUtils.getHwAdsId());
        return eventValue;
    }
}
