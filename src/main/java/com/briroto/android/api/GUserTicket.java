package com.briroto.android.api;

/**
 * A ticket as seen by a user: an invite to it, or a request for one.
 */
public interface GUserTicket
{
    GTicket getTicket();
}
