/*
 * A bean carrying one string, the SDK module code, through a getter and setter.
 */
package com.ixtano.hc.m;

public class AppModel {

    private String sdkModuleCode;

    public String getSdkModuleCode() {
        return sdkModuleCode;
    }

    public void setSdkModuleCode(String sdkModuleCode) {
        this.sdkModuleCode = sdkModuleCode;
    }
}
