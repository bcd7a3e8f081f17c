/*
 * Keeps the link bookkeeping shared by both ends of the RPC. The gateway reports links opening,
 * text arriving and links closing; this class answers by building a protocol for each link,
 * dispatching received text to it with _ctx, and raising connection events through one CommonSink.
 * attachGateway and start must run before links carry traffic, since dispatch hands _gateway and
 * _ctx to the methods. Outgoing calls go through invoke, either to one link or to every open one.
 */
package com.briroto.android.rpc;

import com.briroto.android.api.GBriroto;
import com.briroto.android.api.GEventListener;
import com.briroto.android.core.GArray;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.CommonSink;
import com.briroto.android.lib.Debug;
import com.briroto.android.lib.GMemoryCache;
import com.briroto.android.lib.MemoryCache;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * What RpcProvider and RpcConsumer share: the gateway, the open links by id, the object cache and
 * the listeners of the component's events. Each link gets a protocol that knows the methods of
 * both sides, since a method is called on one side and handled on the other.
 */
abstract class RpcComponent implements GRpcComponent
{
    /**
     * name labels the sink; version is given to the protocol of every new link.
     */
    protected RpcComponent(String name, double version)
    {
        _version = version;
        _sink = new CommonSink(name);
        _connections = new Hashtable<String, GConnection>();
        _objectCache = new MemoryCache();
    }

    ///////////////////////////////////////////////////////////////////////////
    // GRpcComponent Implementation
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Closes every link through the gateway.
     */
    @Override
    public void stop()
    {
        // The loop walks a copy of the values, because its body removes entries from the table it
        // would otherwise be iterating.
        for (GConnection connection : new ArrayList<GConnection>(_connections.values()))
        {
            _gateway.disconnect(connection);
            // Once the entry is removed here, a later disconnected callback for the same link
            // finds nothing and raises no CONNECTION_INTERRUPTED.
            _connections.remove(connection.getId());
        }
    }

    @Override
    public void attachGateway(GMessageGateway gateway)
    {
        _gateway = gateway;
    }

    @Override
    public void connected(GConnection connection)
    {
        // Each link gets a new protocol holding new method objects, so method instances are not
        // shared between links.
        GRpcProtocol protocol = new RpcProtocol(_version);
        GRpcMethod[] methods = new GRpcMethod[]
        {
            new ModifyTicketMethod(),
            new RecentTicketMethod(),
            new CalendarEventsMethod(),
            new GetRecentTicketsMethod(),
            new GetCalendarEventsMethod(),
            new ExpireTicketMethod(),
            new SendTicketMethod(),
            new InviteNotifyMethod(Helpers.staticString("ticket_invite"), RpcEvents.CONSUMER_MESSAGE_TICKET_INVITE),
            new InviteNotifyMethod(Helpers.staticString("request_invite"), RpcEvents.CONSUMER_MESSAGE_REQUEST_INVITE),
            new InviteResponseMethod(Helpers.staticString("ticket_invite_response"), RpcEvents.PROVIDER_MESSAGE_TICKET_RESPONSE),
            new InviteResponseMethod(Helpers.staticString("request_invite_response"), RpcEvents.PROVIDER_MESSAGE_REQUEST_RESPONSE),
            new DismissNotificationMethod(),
            new ProviderEventMethod(Helpers.staticString("get_pending_notifications"), RpcEvents.PROVIDER_MESSAGE_GET_NOTIFICATIONS),
            new ProviderEventMethod(Helpers.staticString("get_social_tokens"), RpcEvents.PROVIDER_MESSAGE_GET_SOCIAL_TOKENS),
            new SocialTokensMethod(),
            new GetInviteAvatarMethod(),
            new InviteAvatarMethod(),
        };
        for (GRpcMethod method : methods)
        {
            // addMethod keys by getName, so the paired InviteNotifyMethod, InviteResponseMethod
            // and ProviderEventMethod entries need distinct names, or the later one replaces the
            // earlier.
            protocol.addMethod(method);
        }
        connection.setProtocol(protocol);
        // The link enters the table only after its protocol is set, so any link found there
        // already has one.
        _connections.put(connection.getId(), connection);
        eventsOccurred(null, RpcEvents.LISTENER_CONNECTION, RpcEvents.CONNECTION_ESTABLISHED, connection);
    }

    @Override
    public void dataReceived(GConnection source, String data)
    {
        // handle returns false for text that is not a JSON message or that names an unknown
        // method; such text is only logged.
        if (!source.getProtocol().handle(_gateway, source, data, _ctx))
        {
            Debug.log(3, "[RpcComponent.dataReceived] Not handled: " + data);
        }
    }

    @Override
    public void disconnected(GConnection connection)
    {
        // Only a link still in the table raises CONNECTION_INTERRUPTED, so a link already closed
        // through stop, or reported twice, stays silent.
        if (_connections.remove(connection.getId()) != null)
        {
            eventsOccurred(null, RpcEvents.LISTENER_CONNECTION, RpcEvents.CONNECTION_INTERRUPTED, connection);
        }
    }

    @Override
    public void invoke(GConnection dest, String method, GArray<Object> parameters)
    {
        // An unknown method name is logged and dropped, and nothing is sent.
        if (!dest.getProtocol().call(_gateway, dest, method, parameters))
        {
            Debug.log(3, "[RpcComponent.invoke] Unknown method " + method);
        }
    }

    /**
     * Goes to every open link: the consumer has one, to its provider.
     */
    @Override
    public void invoke(String method, GArray<Object> parameters)
    {
        // The values are copied for the same reason as in stop; with no open link, nothing is
        // sent.
        for (GConnection connection : new ArrayList<GConnection>(_connections.values()))
        {
            invoke(connection, method, parameters);
        }
    }

    @Override
    public GConnection getConnection(String id)
    {
        return _connections.get(id);
    }

    /**
     * One cache serves the whole component, whatever the connection.
     */
    @Override
    public GMemoryCache getObjectCache(GConnection connection)
    {
        return _objectCache;
    }

    @Override
    public void peerUnavailable()
    {
        eventsOccurred(null, RpcEvents.LISTENER_CONNECTION, RpcEvents.PEER_UNAVAILABLE, null);
    }

    ///////////////////////////////////////////////////////////////////////////
    // GEventSink Implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public boolean addListener(GEventListener listener)
    {
        return _sink.addListener(listener);
    }

    @Override
    public boolean removeListener(GEventListener listener)
    {
        return _sink.removeListener(listener);
    }

    @Override
    public GArray<GEventListener> getListeners()
    {
        return _sink.getListeners();
    }

    @Override
    public void eventsOccurred(GBriroto briroto, int type, int detail, Object arg)
    {
        // The component passes itself as the event source.
        _sink.eventsOccurred(this, briroto, type, detail, arg);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Member Variables
    ///////////////////////////////////////////////////////////////////////////

    /**
     * The ctx that received messages are handled with; start sets it.
     */
    protected GArray<Object> _ctx;

    private final double _version;
    private final CommonSink _sink;
    private final Hashtable<String, GConnection> _connections;
    private final MemoryCache _objectCache;
    private GMessageGateway _gateway;
}
