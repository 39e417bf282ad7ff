/*
 * A constant-only class holding the fixed address of the game page.
 */
package com.ixtano.hc.c;

public class HCConfigInfo {

    // H5游戏页面
    public static final String GAME_URL = "https://api.sdk-host.example/h5/game";
}
