package com.briroto.android.lite;

/**
 * One invite of a lite ticket.
 */
public interface GInviteLite
{
}
