/*
 * The internal view of the SDK object. Beyond the public API, it exposes the clock, the run-state
 * checks, and each manager, protocol, cache and handler that tickets, invites and managers reach
 * through it.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GBriroto;
import com.briroto.android.core.GHandler;
import com.briroto.android.hal.GContextHolder;

/**
 * The internal SDK object and its parts.
 */
public interface GBrirotoPrivate extends GBriroto
{
    long getTime();
    boolean isStarted();
    boolean isActive();
    boolean okToPost();
    GConfig getConfig();
    GGroupManager getGroupManager();
    int getEtaMode();
    GCorrectedTime getCorrectedTime();
    GTicketProtocol getTicketProtocol();
    GServerPost getServerPost();
    GUserManagerPrivate getUserManager();
    GHistoryManagerPrivate getHistoryManager();
    GMemoryCache getImageCache();
    GDiagnosticsManager getDiagnosticsManager();
    GHandler getHandler();
    String getBrand();
    GContextHolder getContextHolder();
    GNotificationCenter getNotificationCenter();
    String getBaseUrl();
}
