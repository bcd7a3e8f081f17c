/*
 * Read-only SDK settings: the ticket duration cap, the post-rate period and public-group
 * auto-watch.
 */
package com.briroto.android.lib;

/**
 * The SDK's settings.
 */
public interface GConfig
{
    int getMaximumTicketDuration();
    int getPostRatePeriod();
    boolean isPublicGroupAutoWatched();
}
