/*
 * Bean for the data object of the config reply. HCNetWorkUtils fills it with fastjson, which
 * matches the snake_case JSON keys through these getter and setter names, so renaming them would
 * leave the values null.
 */
package com.ixtano.hc.m;

public class ConfigModel {

    private String before_service_url;
    private String before_service_web_url;
    private String service_url;

    public String getBefore_service_url() {
        return before_service_url;
    }

    public void setBefore_service_url(String before_service_url) {
        this.before_service_url = before_service_url;
    }

    public String getBefore_service_web_url() {
        return before_service_web_url;
    }

    public void setBefore_service_web_url(String before_service_web_url) {
        this.before_service_web_url = before_service_web_url;
    }

    public String getService_url() {
        return service_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }
}
