/*
 * Static entry points that turn an app action into a named RPC call. Each packs its arguments as a
 * ctx array, turning booleans, numbers and strings into primitives through CoreFactory, and passes
 * the method name and ctx to a GRpcComponent. The invite notifications and sendSocialTokens call
 * the component's invoke with an explicit connection and need a non-null component. The rest go
 * through invoke at the end, which ignores a null component and leaves the destination to the
 * component. Calls without arguments pass a null ctx, and getInviteAvatar answers from the object
 * cache when it can.
 */
package com.briroto.android.rpc;

import com.briroto.android.api.GBriroto;
import com.briroto.android.api.GImage;
import com.briroto.android.api.GInvite;
import com.briroto.android.api.GTicket;
import com.briroto.android.api.GUser;
import com.briroto.android.api.GUserTicket;
import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GArray;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.GInvitePrivate;
import com.briroto.android.lib.GTicketPrivate;

public class RpcMethods
{
    /**
     * Goes to the given connection. The ctx holds briroto at slot 0 and the user ticket at slot 1,
     * the provider layout.
     */
    public static void notifyOnTicketInvite(GRpcComponent instance,
                                            GConnection conn,
                                            GBriroto briroto,
                                            GUserTicket user_ticket)
    {
        instance.invoke(conn,
                        Helpers.staticString("ticket_invite"),
                        RpcMessages.packParameters(briroto, user_ticket));
    }

    /**
     * Same shape as notifyOnTicketInvite, under request_invite.
     */
    public static void notifyOnRequestInvite(GRpcComponent instance,
                                             GConnection conn,
                                             GBriroto briroto,
                                             GUserTicket user_ticket)
    {
        instance.invoke(conn,
                        Helpers.staticString("request_invite"),
                        RpcMessages.packParameters(briroto, user_ticket));
    }

    /**
     * No connection is named. The id is widened to long before being wrapped, while the tag stays
     * a raw String rather than a primitive.
     */
    public static void dismissNotification(GRpcComponent instance,
                                           GBriroto briroto,
                                           int notf_id,
                                           String tag)
    {
        RpcMethods.invoke(instance, Helpers.staticString("dismiss_notification"),
                        RpcMessages.packParameters(briroto, CoreFactory.createPrimitive((long)notf_id), tag));
    }

    /**
     * The caller's tokens array is used as the ctx itself, so the caller decides its layout.
     */
    public static void sendSocialTokens(GRpcComponent instance,
                                        GConnection conn,
                                        GArray<Object> tokens)
    {
        instance.invoke(conn,
                        Helpers.staticString("social_tokens_list"),
                        tokens);
    }

    public static void getFavorites(GRpcComponent instance)
    {
        RpcMethods.invoke(instance,
                          Helpers.staticString("get_favorites"),
                          null);
    }

    /**
     * The ticket object itself fills slot 0, as in sendTicket.
     */
    public static void sendRequest(GRpcComponent consumer,
                                   GTicket ticket)
    {
        RpcMethods.invoke(consumer,
                          Helpers.staticString("send_request"),
                          RpcMessages.packParameters(ticket));
    }

    public static void sendTicket(GRpcComponent consumer,
                                  GTicket ticket)
    {
        RpcMethods.invoke(consumer,
                          Helpers.staticString("send_ticket"),
                          RpcMessages.packParameters(ticket));
    }

    /**
     * A null ticket sends a null ctx; otherwise only the ticket id is sent, not the ticket.
     */
    public static void expireTicket(GRpcComponent consumer,
                                    GTicket ticket)
    {
        RpcMethods.invoke(consumer,
                          Helpers.staticString("expire_ticket"),
                          (ticket == null) ? null : RpcMessages.packParameters(ticket.getId()));
    }

    /**
     * Example: modifyTicket(c, t, 600000) packs t and a primitive 600000, which
     * ModifyTicketMethod.call reads back and passes to encodeTicket as the duration.
     */
    public static void modifyTicket(GRpcComponent consumer,
                                    GTicket ticket,
                                    long duration)
    {
        RpcMethods.invoke(consumer,
                          Helpers.staticString("modify_ticket"),
                          RpcMessages.packParameters(ticket, CoreFactory.createPrimitive(duration)));
    }

    /**
     * This and the following get calls, up to getSocialTokens, take no arguments and send a null
     * ctx.
     */
    public static void getSharingState(GRpcComponent consumer)
    {
        RpcMethods.invoke(consumer,
                          Helpers.staticString("get_sharing_state"),
                          null);
    }

    public static void getSystemHealth(GRpcComponent consumer)
    {
        RpcMethods.invoke(consumer,
                          Helpers.staticString("get_system_health"),
                          null);
    }

    public static void getPendingNotifications(GRpcComponent consumer)
    {
        RpcMethods.invoke(consumer,
                          Helpers.staticString("get_pending_notifications"),
                          null);
    }

    public static void getCalendarEvents(GRpcComponent consumer)
    {
        RpcMethods.invoke(consumer,
                          Helpers.staticString("get_calendar_events"),
                          null);
    }

    public static void getCallLog(GRpcComponent consumer)
    {
        RpcMethods.invoke(consumer,
                          Helpers.staticString("get_call_log"),
                          null);
    }

    public static void getSocialTokens(GRpcComponent consumer)
    {
        RpcMethods.invoke(consumer,
                          Helpers.staticString("get_social_tokens"),
                          null);
    }

    /**
     * The arguments are fixed: a string primitive standalone and a false boolean primitive, in
     * that order.
     */
    public static void getUsers(GRpcComponent consumer)
    {
        RpcMethods.invoke(consumer,
                          Helpers.staticString("get_users"),
                          RpcMessages.packParameters(CoreFactory.createPrimitive(Helpers.staticString("standalone")),
                                                     CoreFactory.createPrimitive(false)));
    }


    /**
     * Only the user id is sent. The user is dereferenced before invoke checks the component, so a
     * null user throws even when the component is null.
     */
    public static void getUserAvatar(GRpcComponent consumer,
                                     GUser user)
    {
        RpcMethods.invoke(consumer,
                          Helpers.staticString("get_user_avatar"),
                          RpcMessages.packParameters(user.getId()));
    }

    /**
     * Four slots in order: user id, width and height widened to long primitives, and zoom as a
     * string primitive. As with getUserAvatar, the user must be non-null.
     */
    public static void getUserSnapshot(GRpcComponent consumer,
                                       GUser user,
                                       int width,
                                       int height,
                                       String zoom)
    {
        RpcMethods.invoke(consumer,
                Helpers.staticString("get_user_snapshot"),
                RpcMessages.packParameters(user.getId(), CoreFactory.createPrimitive((long)width), CoreFactory.createPrimitive((long)height), CoreFactory.createPrimitive(zoom)));
    }

    /**
     * Sends the ticket's code, not the ticket, followed by the answer as a boolean primitive.
     */
    public static void responseToTicketInvite(GRpcComponent consumer,
                                              GUserTicket user_ticket,
                                              boolean response)
    {
        RpcMethods.invoke(consumer,
                          Helpers.staticString("ticket_invite_response"),
                          RpcMessages.packParameters(user_ticket.getTicket().getCode(),
                                                     CoreFactory.createPrimitive(response)));
    }

    public static void responseToRequestInvite(GRpcComponent consumer,
                                               GUserTicket user_ticket,
                                               boolean response)
    {
        // The ticket must implement GTicketPrivate to reach its request code; any other type
        // throws ClassCastException here, before invoke is reached.
        GTicketPrivate ticket = (GTicketPrivate)user_ticket.getTicket();

        RpcMethods.invoke(consumer,
                          Helpers.staticString("request_invite_response"),
                          RpcMessages.packParameters(ticket.getRequestCode(),
                                                     CoreFactory.createPrimitive(response)));
    }

    public static void getRecentTickets(GRpcComponent consumer,
                                        boolean sent,
                                        boolean received)
    {
        // Two boolean primitives: sent first, then received.
        RpcMethods.invoke(consumer,
                          Helpers.staticString("get_recent_tickets"),
                          RpcMessages.packParameters(CoreFactory.createPrimitive(sent),
                                                     CoreFactory.createPrimitive(received)));
    }

    public static void setBatteryForce(GRpcComponent consumer)
    {
        RpcMethods.invoke(consumer,
                          Helpers.staticString("set_battery_force"),
                          null);
    }

    public static void getInviteAvatar(GRpcComponent consumer,
                                       GInvite invite)
    {
        // A null component skips both the cache lookup and the RPC.
        if (consumer != null)
        {
            // The object cache is asked with a null connection, keyed by
            // InviteAvatarCache.cacheKey for this invite.
            GImage image = (GImage)consumer.getObjectCache(null).extract(InviteAvatarCache.cacheKey(invite));
            // On a hit no RPC is sent. The avatar is set on the invite, which must implement
            // GInvitePrivate, and the consumer raises CONSUMER_MESSAGE_INVITE_AVATAR itself with a
            // null briroto.
            if (image != null)
            {
                ((GInvitePrivate)invite).setAvatar(image);
                consumer.eventsOccurred(null, RpcEvents.LISTENER_CONSUMER, RpcEvents.CONSUMER_MESSAGE_INVITE_AVATAR, invite);
            }
            else
            {
                // On a miss the invite object itself is sent in slot 0.
                RpcMethods.invoke(consumer,
                                  Helpers.staticString("get_invite_avatar"),
                                  RpcMessages.packParameters(invite));
            }
        }
    }

    /**
     * Any GRpcComponent is accepted despite the parameter name, and a null component turns the
     * call into a no-op instead of throwing.
     */
    public static void invoke(GRpcComponent consumer,
                              String method,
                              GArray<Object> ctx)
    {
        if (consumer != null)
        {
            consumer.invoke(method, ctx);
        }
    }
}
