// Stand-in for the ironSource mediation SDK, used so the project's IronSourceSDK wrapper can run.
// Plain local behaviour only: no network, no real ads.

package com.ironsource.mediationsdk.logger;

public class IronSourceLogger {

    public enum IronSourceTag {API}
}
