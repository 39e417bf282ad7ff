/*
 * Collects string constants used across the SDK: keys for locally saved preference entries, names
 * of local account files, relative server endpoint paths and a UI selection code. Nothing here is
 * computed. The values are fixed identifiers that other code reads by constant name.
 */
package com.ixtano.tsdk.common.config;

/**
 * 配置文件相关配置
 */
public class Config {

    // ########################## 本地SP配置 ##########################
    public static final String SP_LAST_TIME_ACC = "osdk_last_time_acc";
    /**
     * Data is persisted under these strings. Renaming a constant is harmless, but changing its
     * string value leaves data saved earlier under the old key unreachable.
     */
    public static final String SP_TG_ACCOUNT = "osdk_oversea_account";
    public static final String SP_ACCOUNT = "osdk_tw_account";
    public static final String SP_FIRST_LOGIN = "osdk_first_login";
    public static final String SP_EMAIL_KEEP_PAW = "osdk_keep_paw";
    public static final String SP_GUEST_ACC = "osdk_guest_acc";
    public static final String SP_CLOUD_MESSAGE = "osdk_cloud_message";

    public static final String SP_GUEST_BIND_HINT_MARK="osdk_guest_bind_hint_mask";

    // ######################## 本地文件 ##########################
    public static final String SDK_OVERSEA_FILE_NAME = "qq_tw_acc.info";
    /**
     * The same rule holds for file names: account data already written under an old name is not
     * found after the name changes.
     */
    public static final String SDK_TG_OVERSEA_FILE_NAME = "qq_o_acc.info";
    public static final String SDK_ONESTORE_FILE_NAME = "qq_os_acc.info";


    // ########################## 接口相关配置 ##########################
    // 订单
    public static final String ORDER_INFO = "order_info";
    //查询googleAdsId
    public static final String QUERY_NEW_DEVICE = "query/google_ads_id";
    // 邮箱
    public static final String EMAIL_LOGIN = "user/login/email";
    /**
     * Endpoint paths are relative and have no leading slash.
     */
    public static final String EMAIL_REGISTER = "user/register/email";
    public static final String EMAIL_SEND_ACTIVATE = "user/activate/email";
    // 邮箱绑定相关
    public static final String EMAIL_SEND_BIND="usercenter/send_bind_email";
    public static final String EMAIL_BIND="usercenter/bind_email_v2";
    public static final String EMAIL_SEND_RESET="usercenter/send_reset_email";
    public static final String EMAIL_RESET_CHECK="usercenter/check_reset_link";
    public static final String EMAIL_RESET_CONFIRM="usercenter/reset_password_byemail";
    public static final String CHANGE_PAW="usercenter/modify_password_v2";
    // 云端推送 firebase token 上传接口
    public static final String UPLOAD_FIREBASE_TOKEN = "push/token";

    public static final String REPAY_CONFIG = "repay/config";

    // ######################## 其他配置 ##########################
    // 是否采用公共的UI
    public static final String COMMON_UI_CODE = "6";
}
