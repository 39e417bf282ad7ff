/*
 * Bean pairing an int location with a float percent; both stay 0 until set.
 */
package com.ixtano.hc.m;

public class MenuLocationModel {

    private int location;
    private float percent;

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }
}
