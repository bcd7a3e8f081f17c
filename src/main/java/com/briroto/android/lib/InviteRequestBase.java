package com.briroto.android.lib;

import com.briroto.android.api.GEventSink;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.json.GJsonPrimitive;

/**
 * Base of the invite requests: sends the invite's type, address and the message, fills the invite
 * from the reply's "invite" object, then raises the success or failure event and the complete
 * event on the event sink.
 */
abstract class InviteRequestBase extends ServerRequest
{
    /**
     * Called by the subclass once its fields are set.
     */
    void initialize()
    {
        _inviteType = _invite.getType();
        _handler = new InviteResponse();
    }

    public abstract void appendUrl(StringBuilder sb);

    public abstract void appendRequestId(StringBuilder sb);

    public abstract void onInviteCreated();

    @Override
    public boolean url(StringBuilder sb)
    {
        appendUrl(sb);
        sb.append(Helpers.staticString("?type=")).append(_inviteType);
        if (!Helpers.isEmpty(_invite.getAddress()))
        {
            sb.append(Helpers.staticString("&address=")).append(Helpers.urlEncode(_invite.getAddress()));
        }
        if (!Helpers.isEmpty(_message))
        {
            sb.append(Helpers.staticString("&message=")).append(Helpers.urlEncode(_message));
        }
        appendRequestId(sb);
        return true;
    }

    @Override
    public boolean process()
    {
        boolean created = _handler._result.equals("ok") && !Helpers.isEmpty(_invite.getCode());
        _eventSink.eventsOccurred(_briroto, _listenerType, created ? _successEvent : _failureEvent, _invite);
        _eventSink.eventsOccurred(_briroto, _listenerType, _completeEvent, _invite);
        if (created)
        {
            onInviteCreated();
        }
        return created;
    }

    @Override
    public void cancel()
    {
        _eventSink.eventsOccurred(_briroto, _listenerType, _failureEvent, _invite);
        _eventSink.eventsOccurred(_briroto, _listenerType, _completeEvent, _invite);
        _handler = new InviteResponse();
    }

    /**
     * Reads the envelope and writes the fields of the reply's "invite" object (level 2) and of its
     * "contact" object (level 3) into the invite.
     */
    private class InviteResponse extends JsonObjectHandler
    {
        @Override
        public boolean primitive(int level, GJsonPrimitive prim)
        {
            if (2 == level)
            {
                if (_key.equals("id"))
                {
                    _invite.setCode(TicketCode.cleanupInviteCode(prim.ownString(true)));
                }
                else if (_key.equals("url"))
                {
                    _invite.setUrl(prim.ownString(true));
                }
                else if (_key.equals("status"))
                {
                    _invite.setState(Invite.stateStringToEnum(prim.getString(true)));
                }
                else if (_key.equals("created"))
                {
                    _invite.setCreatedTime(prim.getLong());
                }
            }
            else if ((3 == level) && _key.equals("name"))
            {
                _groupName = prim.ownString(false);
            }
            return super.primitive(level, prim);
        }
    }

    protected GEventSink _eventSink;
    protected int _listenerType;
    protected int _successEvent;
    protected int _failureEvent;
    protected int _completeEvent;
    protected GInvitePrivate _invite;
    protected GBrirotoPrivate _briroto;
    protected String _message;
    protected int _inviteType;
    protected String _groupName;
}
