/*
 * Bean holding three strings, accesstoken, openid and account_type, each null until its setter is
 * called. There is no validation or toString, so values pass through unchanged.
 */
package com.ixtano.hc.m;

public class UserModel {

    private String accesstoken;
    private String openid;
    private String account_type;

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }
}
