// Stand-in for the ironSource mediation SDK, used so the project's IronSourceSDK wrapper can run.
// Plain local behaviour only: no network, no real ads.

package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {

    private final String adUnit;

    public AdInfo(String adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public String toString() {
        return "AdInfo{adUnit=" + adUnit + '}';
    }
}
