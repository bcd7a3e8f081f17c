/*
 * Presents a full ticket through the simpler TicketLite interface. It either wraps an existing
 * ticket or creates one from a duration, message and destination. Getters forward to the wrapped
 * ticket. Edits go through the modify wizard, ticket.modify or addInvite, after checks on state or
 * input. Invites are exposed through a lazily built converting array, and each GInvite is paired
 * with one cached GInviteLite, so repeated lookups return the same wrapper.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GInvite;
import com.briroto.android.api.GPlace;
import com.briroto.android.api.GTicket;
import com.briroto.android.api.BrirotoFactory;
import com.briroto.android.core.GArray;
import com.briroto.android.hal.ControlsFactory;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lite.GInviteLite;

import java.util.Hashtable;

class TicketLiteWrapper implements TicketLite
{
    public TicketLiteWrapper(GTicket ticket)
    {
        _ticket = ticket;
        _map = new Hashtable<GInvite, GInviteLite>();
    }

    public TicketLiteWrapper(int duration, String message, GPlace destination)
    {
        _ticket = BrirotoFactory.createTicket(duration, message, destination);
        _map = new Hashtable<GInvite, GInviteLite>();
    }

    @Override
    public long getStartTime()
    {
        return _ticket.getStartTime();
    }

    @Override
    public long getExpireTime()
    {
        return _ticket.getExpireTime();
    }

    @Override
    public String getMessage()
    {
        return _ticket.getMessage();
    }

    @Override
    public GPlace getDestination()
    {
        return _ticket.getDestination();
    }

    @Override
    public void add15Minutes()
    {
        // 15 times 60 times 1000 gives 900000, so the extension is passed in milliseconds.
        _ticket.extend(15 * 60 * 1000);
    }

    @Override
    public boolean modify(int flags)
    {
        boolean result = false;

        // Are we in a valid state for editing this ticket?
        if (16 == _ticket.getState()) {
            GBrirotoPrivate briroto = ((GTicketPrivate) _ticket).getBriroto();
            if ((briroto != null) && briroto.isStarted()) {
                // The listener gets a wrapped reference to this wrapper and the instance, and the
                // wizard call's return value becomes the result.
                ModifyWizardListener listener = new ModifyWizardListener(Helpers.wrapThis(this), briroto);
                result = ControlsFactory.showModifyWizard(briroto, _ticket, flags, listener);
            }
        }

        return result;
    }

    @Override
    public void expire()
    {
        // Expiring is done by calling modify with 0 and two null arguments.
        _ticket.modify(0, null, null);
    }

    @Override
    public boolean addInvite(int type, String code, String address)
    {
        boolean status = false;

        // Types 2 and 3 need a non-empty address. Type 6 is accepted with any address. Every other
        // type returns false before an invite is created.
        switch (type)
        {
            case 2:
                if (Helpers.isEmpty(address)) {
                    return status;
                }
                break;
            case 3:
                if (Helpers.isEmpty(address)) {
                    return status;
                }
                break;
            case 6:
                break;
            default:
                return status;
        }

        GInvite invite = BrirotoFactory.createInvite(type, code, address);
        // If createInvite returns null, status stays false and the ticket is not touched.
        if (null != invite) {
            status = _ticket.addInvite(invite);
        }

        return status;
    }

    @Override
    public GArray<GInviteLite> getInvites()
    {
        if (null == _invites) {
            // The array is built on first use and reused afterwards. It is given the ticket's
            // invites together with a wrapped reference to this wrapper.
            _invites = new ConvertingArray<GInviteLite>(_ticket.getInvites(), Helpers.wrapThis(this));
        }
        return _invites;
    }

    @Override
    public GTicket getTicket()
    {
        return _ticket;
    }

    @Override
    public GInviteLite getInviteLite(GInvite invite)
    {
        // The map is keyed on the invite object. The first request for an invite creates and
        // stores an InviteLiteImpl, and later requests return that same instance.
        GInviteLite lite = _map.get(invite);
        if (null == lite) {
            lite = new InviteLiteImpl(invite);
            _map.put(invite, lite);
        }
        return lite;
    }

    private GTicket _ticket;
    private GArray<GInviteLite> _invites;
    private Hashtable<GInvite, GInviteLite> _map;
}
