/*
 * Bean with nation, app_id and channel strings, each null until set.
 */
package com.ixtano.hc.m;

public class LangConfigModel {

    private String nation;
    private String app_id;
    private String channel;

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        // Renders the three values in quotes for logging; an unset field prints as null inside the
        // quotes, e.g. nation='null'.
        return "LangConfigModel{nation='" + nation + "', app_id='" + app_id + "', channel='" + channel + "'}";
    }
}
