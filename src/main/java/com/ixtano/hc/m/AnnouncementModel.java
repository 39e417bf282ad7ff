package com.ixtano.hc.m;

/**
 * Held by HCUtils and handed back as it was stored.
 */
public class AnnouncementModel {
}
