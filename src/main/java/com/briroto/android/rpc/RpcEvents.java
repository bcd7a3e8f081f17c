/*
 * Event codes passed to GEventSink.eventsOccurred: the listener type picks the group, and the
 * detail carries bit flags from that group.
 */
package com.briroto.android.rpc;

public class RpcEvents
{
    // Listener types
    public static final int LISTENER_CONNECTION             = 1;
    /**
     * Listener types are small plain values, not bits.
     */
    public static final int LISTENER_CONSUMER               = 2;
    public static final int LISTENER_PROVIDER               = 3;

    // Connection events
    public static final int CONNECTION_ESTABLISHED          = 1 << 0;
    /**
     * Each event value is a single bit, so several can be combined with | and tested with &. The
     * same bit means different things in different groups: CONNECTION_ESTABLISHED,
     * PROVIDER_MESSAGE_REQUEST_RESPONSE and CONSUMER_MESSAGE_CALENDAR_EVENTS all equal 1, so a
     * detail is read only with its listener type.
     */
    public static final int CONNECTION_INTERRUPTED          = 1 << 1;
    public static final int PEER_UNAVAILABLE                = 1 << 2;

    // Provider events
    public static final int PROVIDER_MESSAGE_REQUEST_RESPONSE               = 1 << 0;
    public static final int PROVIDER_MESSAGE_TICKET_RESPONSE                = 1 << 1;
    public static final int PROVIDER_MESSAGE_GET_NOTIFICATIONS              = 1 << 2;
    public static final int PROVIDER_MESSAGE_GET_INVITE_AVATAR              = 1 << 4;
    public static final int PROVIDER_MESSAGE_GET_FAVORITES_AVATARS          = 1 << 5;
    public static final int PROVIDER_MESSAGE_GET_SOCIAL_TOKENS              = 1 << 8;

    // Consumer Events
    public static final int CONSUMER_MESSAGE_CALENDAR_EVENTS                = 1 << 0;
    public static final int CONSUMER_MESSAGE_CALL_LOG                       = 1 << 1;
    public static final int CONSUMER_MESSAGE_FAVORITES                      = 1 << 2;
    public static final int CONSUMER_MESSAGE_SOCIAL_TOKENS                  = 1 << 3;
    public static final int CONSUMER_MESSAGE_INVITE_AVATAR                  = 1 << 4;
    public static final int CONSUMER_MESSAGE_NOTIFICATIONS                  = 1 << 6;
    public static final int CONSUMER_MESSAGE_SHARING                        = 1 << 8;
    /**
     * The consumer bits are distinct but not in order: 7 sits after 8, 16 after 17, and 14 and 20
     * come last. Unused consumer bits include 5, 11, 15, 19 and 21 upward.
     */
    public static final int CONSUMER_MESSAGE_SYSTEM_HEALTH                  = 1 << 7;
    public static final int CONSUMER_MESSAGE_RECENTS_LIST                   = 1 << 9;
    public static final int CONSUMER_MESSAGE_RECENT_TICKET                  = 1 << 10;
    public static final int CONSUMER_MESSAGE_TICKET_INVITE                  = 1 << 12;
    public static final int CONSUMER_MESSAGE_REQUEST_INVITE                 = 1 << 13;
    public static final int CONSUMER_MESSAGE_USER_SNAPSHOT                  = 1 << 17;
    public static final int CONSUMER_MESSAGE_USERS                          = 1 << 16;
    public static final int CONSUMER_MESSAGE_USER_AVATAR                    = 1 << 18;

    public static final int CONSUMER_ERROR_PROVIDER_TOO_OLD                 = 1 << 20;
    public static final int CONSUMER_DISMISS_NOTIFICATION                   = 1 << 14;
}
