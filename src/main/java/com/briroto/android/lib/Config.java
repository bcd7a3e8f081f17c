package com.briroto.android.lib;

/**
 * The SDK's settings.
 */
class Config implements GConfig
{
    @Override
    public int getMaximumTicketDuration()
    {
        return 24 * 60 * 60 * 1000;
    }

    /**
     * How long a view keeps a ticket watched.
     */
    @Override
    public int getPostRatePeriod()
    {
        return 2 * 60 * 1000;
    }

    @Override
    public boolean isPublicGroupAutoWatched()
    {
        return true;
    }
}
