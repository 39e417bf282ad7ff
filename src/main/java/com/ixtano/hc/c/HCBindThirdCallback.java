package com.ixtano.hc.c;

/**
 * Handed in by the game; HCUtils keeps it for the SDK.
 */
public interface HCBindThirdCallback {
}
