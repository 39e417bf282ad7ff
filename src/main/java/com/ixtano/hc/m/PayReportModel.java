/*
 * Bean holding outTradeNO, appfly_report_amount and product_id as strings and login_game_day as an
 * int.
 */
package com.ixtano.hc.m;

public class PayReportModel {

    private String outTradeNO;
    /**
     * The amount is kept as text exactly as the setter receives it; no number parsing or
     * formatting happens here.
     */
    private String appfly_report_amount;
    private String product_id;
    /**
     * Stays 0 when never set, because it is a primitive int.
     */
    private int login_game_day;

    public String getOutTradeNO() {
        return outTradeNO;
    }

    public void setOutTradeNO(String outTradeNO) {
        this.outTradeNO = outTradeNO;
    }

    public String getAppfly_report_amount() {
        return appfly_report_amount;
    }

    public void setAppfly_report_amount(String appfly_report_amount) {
        this.appfly_report_amount = appfly_report_amount;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getLogin_game_day() {
        return login_game_day;
    }

    public void setLogin_game_day(int login_game_day) {
        this.login_game_day = login_game_day;
    }
}
