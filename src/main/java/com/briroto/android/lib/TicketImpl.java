package com.briroto.android.lib;

import com.briroto.android.api.GAppProfile;
import com.briroto.android.api.GEventListener;
import com.briroto.android.api.GEventSink;
import com.briroto.android.api.GBriroto;
import com.briroto.android.api.GInvite;
import com.briroto.android.api.GPlace;
import com.briroto.android.api.GTicket;
import com.briroto.android.api.GTrack;
import com.briroto.android.api.GTravelMode;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GCommon;
import com.briroto.android.core.GPersistable;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.core.GRegion;
import com.briroto.android.hal.Concurrent;
import com.briroto.android.hal.GVector;
import com.briroto.android.hal.Helpers;

import java.util.Enumeration;
import java.util.Hashtable;

class TicketImpl
    implements GTicketPrivate
{
    /**
     * Construct a Ticket instance.
     * 
     * @param watching  true if the ticket is being watched
     */
    public TicketImpl(boolean watching)
    {
        // Setup private
        _briroto         = null;
        parent           = null;
        correctedTime    = null;
        ticketProtocol      = null;

        // Setup defaults
        this.watching    = watching;
        this.mine        = true;
        this.standalone  = true;
        this.state       = 1;

        // Setup lists
        invites       = new GVector<GInvite>();
        properties    = new Hashtable<Long, GPrimitive>();

        // Setup values
        startTime     = 0;
        expireTime    = 0;
        lastExpireTime = 0;
        duration      = 0;
        track         = new TrackImpl();
        eta           = 0;
        etaTs         = 0;
        completed     = false;
        next          = 0;
        // 120000 ms, which applies until setBriroto loads the configured post rate period.
        postRatePeriod = 2 * 60 * 1000;
        watchingUntil = 0;
        someoneWatching = false;
        // 992 is the sum of bits 32, 64, 128, 256 and 512. Any of these blocks modify, extend and
        // travel mode updates.
        blockingStateMask = 992;

        // Setup event sink
        eventSink = new CommonSink(Helpers.staticString("Ticket"));
    }

    /* GTicket Implementation */

    @Override
    public String getId()
    {
        return id;
    }

    @Override
    public boolean isWatching()
    {
        return watching;
    }

    @Override
    public boolean isMine()
    {
        return mine;
    }

    @Override
    public boolean isSibling()
    {
        return !mine;
    }

    @Override
    public String getCode()
    {
        return code;
    }

    @Override
    public int getState()
    {
        return state;
    }

    @Override
    public GAppProfile getOwner()
    {
        return owner;
    }

    @Override
    public boolean isActive()
    {
        // True only for own tickets whose state has bit 2 or 16 set, since 0x12 is 16 plus 2.
        return ((0 != (state & 0x12)) && mine);
    }

    @Override
    public boolean isCompleted()
    {
        // State 64 counts as completed once 120000 ms have passed since expireTime, even before
        // the completed flag is set. With expireTime 1000000 that is true after 1120000.
        return completed ||                                    // Completed flag is set
               ((64 == state) &&                               // Expired
                (expireTime + (2 * 60 * 1000) < getTime()));    // Been two minutes
    }

    @Override
    public GArray<GInvite> getInvites()
    {
        return invites;
    }

    @Override
    public int getDuration()
    {
        // Prefers the span between the official times over the stored duration once both times are
        // known.
        return (0 != startTime && 0 != expireTime) ? ((int)(expireTime - startTime)) : duration;
    }

    @Override
    public long getStartTime()
    {
        return startTime;
    }

    @Override
    public long getExpireTime()
    {
        return expireTime;
    }

    @Override
    public String getMessage()
    {
        return message;
    }

    @Override
    public GPlace getDestination()
    {
        return destination;
    }

    @Override
    public GTrack getTrack()
    {
        return track;
    }

    @Override
    public void updateEta(long eta)
    {
        updateEta
        (
            (0 == eta) ? 0 : 1,         // ETA action
            getTime(),                  // ETA Timestamp
            eta,                        // ETA
            -1,                         // Route action
            null                        // Route
        );
    }

    @Override
    public long getEta()
    {
        // No briroto? No client side ETA corrections
        if ((_briroto == null) || (0 == eta))
        {
            return eta;
        }

        // Counts the ETA down by the time since it was stamped. With eta 600000, etaTs 1000 and
        // now 61000, the result is 540000.
        long delta = _briroto.getTime() - etaTs;
        return (eta - delta);
    }

    @Override
    public void updateRoute(GTrack route)
    {
        updateEta
        (
            -1,                             // ETA action
            0,                              // ETA Timestamp
            0,                              // ETA
            (null == route) ? 0 : 1,        // Route action
            route                           // Route
        );
    }

    @Override
    public GTrack getRoute()
    {
        return route;
    }

    @Override
    public GTravelMode getTravelMode()
    {
        return travelMode;
    }

    @Override
    public long getEtaRaw()
    {
        return eta;
    }

    @Override
    public long getEtaTs()
    {
        return etaTs;
    }

    @Override
    public GInvite findInviteByCode(String sCode)
    {
        if (!Helpers.isEmpty(sCode))
        {
            int count = invites.size();
            for (int ii = 0; ii < count; ++ii)
            {
                GInvite invite = invites.elementAt(ii);
                String inviteCode = invite.getCode();
                if ((!Helpers.isEmpty(inviteCode)) && (sCode.equals(inviteCode)))
                {
                    return invite;
                }
            }
        }

        return null;
    }

    @Override
    public GInvite findInviteByAddress(String sAddress)
    {
        if (!Helpers.isEmpty(sAddress))
        {
            int count = invites.size();
            for (int ii = 0; ii < count; ++ii)
            {
                GInvite invite = invites.elementAt(ii);
                String inviteAddress = invite.getAddress();
                if ((!Helpers.isEmpty(inviteAddress)) && (sAddress.equals(inviteAddress)))
                {
                    return invite;
                }
            }
        }

        return null;
    }

    @Override
    public GInvite findInviteByType(int type)
    {
        int count = invites.size();
        for (int ii = 0; ii < count; ++ii)
        {
            GInvite invite = invites.elementAt(ii);
            if (invite.getType() == type)
            {
                return invite;
            }
        }

        return null;
    }

    @Override
    public boolean canAddInvite(GInvite invite)
    {
        if (!invites.contains(invite))
        {
            // Types 4, 5, 9 and 10 allow one invite per ticket. Type 6 is always accepted. Every
            // other type needs a non-empty address not used by another invite. An invite already
            // in the list is always refused.
            switch (invite.getType())
            {
                case 4:
                case 5:
                case 9:
                case 10:
                {
                    // Only one invite of these types
                    return (null == findInviteByType(invite.getType()));
                }

                case 6:
                {
                    return true;
                }

                default:
                {
                    // Needs an address that isn't already used
                    String address = invite.getAddress();
                    return (!Helpers.isEmpty(address) && (null == findInviteByAddress(address)));
                }
            }
        }

        return false;
    }

    @Override
    public boolean addInvite(GInvite invite)
    {
        // Check for invalid state
        if (watching || (!mine) || (64 == state) || (invite == null))
        {
            return false;
        }

        // Verify that we can add this invite
        if (!canAddInvite(invite))
        {
            return false;
        }

        // Add to local list
        addInviteCore(invite);

        // Nothing more to do if we don't have a briroto object
        if (_briroto == null)
        {
            return true;
        }

        // Setup invite to be part of Briroto now
        invite.applyBrand(_briroto.getBrand());

        // Post only if we have an id
        if (!Helpers.isEmpty(id))
        {
            ticketProtocol.addInvite(Helpers.wrapThis(this), (GInvitePrivate)invite);
        }

        return true;
    }

    @Override
    public boolean deleteInvite(GInvite invite)
    {
        // Check for invalid state
        if (watching || (!mine) || (64 == state) || (invite == null) || (!invites.contains(invite)))
        {
            return false;
        }

        // Invite states 5 and 6 cannot be deleted. States 7 and 9 are dropped locally with an
        // event, without contacting the server.
        int inviteState = invite.getState();
        if ((5 == inviteState) || (6 == inviteState))
        {
            return false;
        }
        else if ((7 == inviteState) || (9 == inviteState))
        {
            removeInvite(invite, true);
            return true;
        }

        // Check if we can update the invite. If we don't have a briroto object or an id, we can't
        if ((_briroto == null) || Helpers.isEmpty(id))
        {
            removeInvite(invite, false);
        }
        else
        {
            String inviteCode = invite.getCode();
            // An invite without a code cannot be addressed on the server, so the delete is
            // refused.
            if (Helpers.isEmpty(inviteCode))
            {
                return false;
            }

            // With a server id, only the delete request is issued here, and the invite stays in
            // the list.
            ticketProtocol.deleteInvite(Helpers.wrapThis(this), (GInvitePrivate)invite);
        }

        return true;
    }

    @Override
    public boolean isSomeoneWatching()
    {
        // A missing corrected time counts as 0. Such a ticket reads as watched while watchingUntil
        // is positive.
        return (((null != correctedTime) ? correctedTime.getTime() : 0) < watchingUntil);
    }

    @Override
    public void setRequestEndTime(long endTime)
    {
        // We can only do this until we have posted
        if ((null == _briroto) && Helpers.isEmpty(id) && Helpers.isEmpty(code))
        {
            // Just set endTime
            this.expireTime = endTime;
        }
    }

    @Override
    public boolean modify(int duration, String message, GPlace destination)
    {
        // Check for invalid state
        if (watching || ((blockingStateMask & state) != 0))
        {
            return false;
        }

        // Verify our own self based on ownership
        if (!mine)
        {
            if (0 != duration)
            {
                return false;
            }

            destination = null;
            message = null;
        }

        // Keep track of any changes that need an event to be emitted
        int change = 0;

        // Verify and update duration
        if (-1 != duration)
        {
            if (duration < 0)
            {
                return false;
            }

            // Update our data
            change |= 16;
            this.duration = duration;
        }

        // Verify and update message
        if (!Helpers.isEmpty(message))
        {
            change |= 0x20;
            this.message = message;
        }

        // Verify and update destination
        if (destination != null)
        {
            change |= 0x40;
            setDestination(destination);
        }

        // If we don't have a Briroto object, we're done
        if (_briroto == null)
        {
            return true;
        }

        // Go ahead and cast this
        GTicketPrivate self = Helpers.<GTicketPrivate>wrapThis(this);

        // Set duration
        if (-1 != duration)
        {
            if (0 == duration)
            {
                // Log the truncation
                logTruncation(self);
            }

            // Verify duration and apply to expire time
            this.duration = Math.min(this.duration, _briroto.getConfig().getMaximumTicketDuration());
            this.setExpireTime(_briroto.getTime() + this.duration, false);
        }

        // If destination was set, ETA is no longer valid with an end point
        if (destination != null)
        {
            // If the Briroto ETA mode is set to end point
            // then we must clear server side data since it is no longer valid
            if (2 == _briroto.getEtaMode())
            {
                change |= 0x300;
                setEta(0, 0);
                setRoute(null);
            }
        }

        // Post to the server only if we have an id
        if (!Helpers.isEmpty(id))
        {
            // Duration 0 is posted as an expiry, and any other set duration as an update. Message
            // and destination are always posted afterwards, including when both are null.
            if (0 == duration)
            {
                ticketProtocol.expireTicket(self);
            }
            else if (-1 != duration)
            {
                ticketProtocol.updateTicket(self);
            }
            ticketProtocol.updateTicket(self, message, destination);
        }

        // Issue any events that may have changed
        if (change != 0)
        {
            eventsOccurred(_briroto, 4, change, self);
            _briroto.eventsOccurred(_briroto, 1, 524288, self);
        }

        return true;
    }

    @Override
    public boolean extend(int duration)
    {
        // Check for invalid state
        if (watching || ((blockingStateMask & state) != 0))
        {
            return false;
        }

        // Verify duration
        if (duration <= 0)
        {
            return false;
        }

        // If start time was set and duration hasn't changed (i.e. not by app code),
        // base it off of expiry time.
        int remaining;
        // When the local duration still equals expireTime minus startTime, the remaining time is
        // measured from now. Otherwise the app changed duration locally, so that value is
        // extended. With start 1000, expire 3601000, duration 3600000 and now 601000, remaining is
        // 3000000. Extending by 600000 calls modify(3600000).
        if (0 != startTime)
        {
            if (id == null)
            {
                if (_briroto == null)
                {
                    return false;
                }
                else
                {
                    remaining = (int)(expireTime - _briroto.getTime());
                }
            }
            else
            {
                int delta = (int)(expireTime - startTime);
                if (this.duration == delta)
                {
                    if (_briroto == null)
                    {
                        return false;
                    }
                    else
                    {
                        remaining = (int)(expireTime - _briroto.getTime());
                    }
                }
                else
                {
                    remaining = this.duration;
                }
            }
        }
        else
        {
            remaining = this.duration;
        }

        // Re-use modify
        return modify(remaining + duration, null, null);
    }

    @Override
    public boolean clear(boolean message, boolean destination)
    {
        // Check if we allow this operation
        if (watching || !mine || (64 == state))
        {
            return false;
        }

        // Keep track of the event we need to emit for this operation.
        int change = 0;
        if (message)
        {
            change |= 0x20;
            this.message = null;
        }
        if (destination)
        {
            change |= 0x40;
            setDestination(null);
        }

        // Grab reference to ticket
        if (_briroto != null)
        {
            // The wrapped ticket for the post and the events
            GTicket ticket = Helpers.<GTicket>wrapThis(this);

            // If we have an id, post to server
            if (!Helpers.isEmpty(id))
            {
                ticketProtocol.clearTicket(ticket, message, destination);
            }

            // Trigger change events
            if (change != 0)
            {
                eventsOccurred(_briroto, 4, change, ticket);
                _briroto.eventsOccurred(_briroto, 1, 524288, ticket);
            }
        }

        // Return success
        return true;
    }

    @Override
    public boolean expire()
    {
        return modify(0, null, null);
    }

    @Override
    public boolean appendData(long ns, String key, GPrimitive data)
    {
        // Validate access and data
        if (watching || !mine || (64 == state) ||
            (ns < 0) || Helpers.isEmpty(key) || (data == null))
        {
            return false;
        }

        // It always gets appended locally
        if (Primitive.NULL == data.type())
        {
            clearProperty(ns, key);
        }
        else
        {
            setProperty(ns, key, data);
        }

        // If we have an id, post the update
        if ((_briroto != null) && !Helpers.isEmpty(id))
        {
            ticketProtocol.appendData(Helpers.<GTicketPrivate>wrapThis(this), ns, key, data);
        }

        return true;
    }

    @Override
    public GPrimitive getProperty(long partnerId, String key)
    {
        // Fetch out data from partner id
        GPrimitive data = properties.get(partnerId);
        // Returns null when the partner has no table or no such key.
        return (null == data) ? null : data.get(key);
    }

    @Override
    public boolean own()
    {
        // Check if we allow this operation
        if (watching || mine || (_briroto == null) || Helpers.isEmpty(id) || ((state & 0x12) == 0))
        {
            return false;
        }

        // Own the ticket
        ticketProtocol.ownTicket(Helpers.<GTicketPrivate>wrapThis(this));
        return true;
    }

    @Override
    public boolean deleteTicket()
    {
        // Check if we allow this operation
        if (watching || (_briroto == null) || Helpers.isEmpty(id) || (32 == state))
        {
            return false;
        }

        // Delete the ticket
        ticketProtocol.deleteTicket(Helpers.<GTicketPrivate>wrapThis(this));
        return true;
    }

    @Override
    public GTicket clone()
    {
        // Create instance
        TicketImpl copy = new TicketImpl(false);

        // Duplicate other data members
        copy.duration    = duration;
        copy.message     = message;
        if (null != destination)
        {
            copy.destination = destination.clone();
        }

        // Duplicate invites
        for (int ii = 0, count = invites.size(); ii < count; ++ii)
        {
            GInvite invite = invites.elementAt(ii);
            copy.addInvite(invite.clone());
        }

        // Done
        return copy;
    }

    /* GTicketPrivate Methods */

    @Override
    public void setMine(boolean mine)
    {
        this.mine = mine;
    }

    @Override
    public void setId(String id)
    {
        this.id = id;
    }

    @Override
    public void setCode(String code)
    {
        this.code = code;
        // The code doubles as the id.
        this.id = code;
    }

    @Override
    public void setRequestCode(String requestCode)
    {
        this.requestCode = requestCode;
    }

    @Override
    public String getRequestCode()
    {
        return requestCode;
    }

    @Override
    public void setStandalone(boolean standalone)
    {
        this.standalone = standalone;
    }

    @Override
    public boolean isStandalone()
    {
        return standalone;
    }

    @Override
    public void setName(String name)
    {
        this._name = name;
    }

    @Override
    public String getName()
    {
        return _name;
    }

    @Override
    public void setSource(String source)
    {
        this.source = source;
    }

    @Override
    public String getSource()
    {
        return source;
    }

    @Override
    public String generateUri()
    {
        return UrlGenerator.generateUri(Helpers.<GTicket>wrapThis(this), this.source);
    }

    @Override
    public void setNext(long next)
    {
        this.next = next;
    }

    @Override
    public long getNext()
    {
        return next;
    }

    @Override
    public int getDurationRaw()
    {
        return duration;
    }

    @Override
    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
        // Duration is recomputed only when an expire time is already known.
        if (0 != expireTime)
        {
            duration = (int)(expireTime - startTime);
        }
    }

    @Override
    public void setDuration(int duration)
    {
        if (-1 != duration)
        {
            // -1 leaves duration unchanged, and other negative values clamp to 0.
            this.duration = (duration < 0) ? 0 : duration;
        }
    }

    @Override
    public void setMessage(String message)
    {
        this.message = message;
    }

    @Override
    public void setDestination(GPlace destination)
    {
        this.destination = destination;
    }

    @Override
    public void setEta(long etaTs, long eta)
    {
        this.eta = eta;
        this.etaTs = etaTs;
    }

    @Override
    public void setEtaTs(long etaTs)
    {
        this.etaTs = etaTs;
    }

    @Override
    public void setRoute(GTrack route)
    {
        this.route = route;
    }

    @Override
    public void setTravelMode(GTravelMode travelMode)
    {
        this.travelMode = travelMode;
    }

    @Override
    public void updateTravelMode(GTravelMode newTravelMode)
    {
        if (!watching && mine &&
                (((blockingStateMask & state)) == 0)) {
            
            setTravelMode(newTravelMode);
            
            if ((_briroto != null) && !Helpers.isEmpty(id)) {
                
                GTicketPrivate ticket = Helpers.<GTicketPrivate>wrapThis(this);
                ticketProtocol.updateTravelMode(ticket, newTravelMode);
                dispatchEvent(ticket, 1024);
            }
        }
    }

    @Override
    public void setProperty(long partnerId, String key, GPrimitive data)
    {
        // Fetch the peer's data or create it
        GPrimitive peerData = properties.get(partnerId);
        // The per-partner table is created on first write.
        if (null == peerData)
        {
            peerData = new Primitive(Primitive.OBJECT);
            properties.put(partnerId, peerData);
        }

        // Added data
        peerData.put(key, data);
    }

    @Override
    public void clearProperty(long partnerId, String key)
    {
        // Fetch the peer's data
        GPrimitive peerData = properties.get(partnerId);
        if (null != peerData)
        {
            // Remove the data
            peerData.remove(key);
        }
    }

    @Override
    public Enumeration<Long> getPartners()
    {
        return properties.keys();
    }

    @Override
    public GPrimitive getPartner(Long partnerId)
    {
        return properties.get(partnerId);
    }

    @Override
    public void setCompleted()
    {
        // Only do this if not already set
        if (!completed)
        {
            // Mark completed
            completed = true;

            // Only continue if we have a briroto object
            if (_briroto != null)
            {
                // No need to try and complete
                cancelCompletionTimer(_briroto);

                // Emit completion event
                emitEvent(67108864);

                // Update persistence
                save();

                Debug.log(1, "[Ticket.setCompleted] Ticket completed: " + Helpers.safeStr(id));
            }
        }
    }

    @Override
    public boolean isCompletedRaw()
    {
        return completed;
    }

    @Override
    public void updateEta(int etaAction, long etaTs, long eta, int routeAction, GTrack route)
    {
        // Make sure we can receive this action
        if (watching || !mine || (64 == state))
        {
            return;
        }

        // Change our local copies (and track changes to emit event)
        int change = 0;
        // For both actions, -1 leaves the value as is and 0 clears it. A positive action sets the
        // value only when it carries data, a positive eta or a non-null route. Otherwise nothing
        // changes.
        if (-1 != etaAction)
        {
            if (0 == etaAction)
            {
                this.eta = 0;
                this.etaTs = 0;
                change |= 256;
            }
            else if (etaAction > 0)
            {
                // Only set if there is an ETA to match the ETA action.
                if (eta > 0)
                {
                    this.eta = eta;
                    this.etaTs = etaTs;
                    change |= 256;
                }
            }
        }
        if (-1 != routeAction)
        {
            if (0 == routeAction)
            {
                this.route = null;
                change |= 0x200;
            }
            else if (routeAction > 0)
            {
                if (route != null)
                {
                    this.route = route;
                    change |= 0x200;
                }
            }
        }

        // If we don't have briroto object and id, this ends up being a rather long null operation
        if ((_briroto != null) && !Helpers.isEmpty(id) && (change != 0))
        {
            // Save off new values and trigger event on local data
            GTicket ticket = Helpers.<GTicket>wrapThis(this);
            // Posts the current values, including any left unchanged, and only when something
            // changed on an attached ticket with an id.
            ticketProtocol.updateTicketEta(ticket, etaAction, this.etaTs, this.eta, routeAction, this.route);
            dispatchEvent(ticket, change);
        }
    }

    @Override
    public void merge(GTicketPrivate from, GBrirotoPrivate briroto, boolean invites, boolean data)
    {
        int count;
        int ii;

        // Track if anything has changed that we need to signal an event for
        int change = 0;

        // Check mine
        boolean fromMine = from.isMine();
        if (fromMine != mine)
        {
            setMine(fromMine);
            change |= 0x1000000;
        }

        // Check expire time
        long fromExpireTime = from.getExpireTime();
        if (fromExpireTime != expireTime)
        {
            // Passing true updates both expire times and recomputes duration, so bit 0x10 covers
            // both.
            setExpireTime(fromExpireTime, true);  // Save off expire time and update duration
            change |= 0x10;  // This covers both expiration and duration (duration is updated internally)
        }

        // Check invites
        if (invites)
        {
            // First clear out our current ones, then add the ones from the other ticket
            removeAllInvites();

            GArray<GInvite> fromInvites = from.getInvites();
            for (ii = 0, count = fromInvites.length(); ii < count; ++ii)
            {
                // In this case, we're adding the invite directly instead
                // of through addInvite.
                addInviteCore(fromInvites.at(ii));
            }
            change |= 0x4000;
        }

        // Check static data
        if (data)
        {
            // Message
            String fromMessage = from.getMessage();
            if (!Helpers.safeEquals(message, fromMessage))
            {
                message = fromMessage;
                change |= 0x20;
            }

            // Destination
            GPlace fromDestination = from.getDestination();
            if ((fromDestination == null) ?
                (destination != null) :
                (destination == null || !fromDestination.isEqual(destination)))
            {
                destination = fromDestination;
                change |= 0x40;
            }

            // Owner
            GAppProfile fromOwner = from.getOwner();
            if ((fromOwner == null) ?
                (owner != null) :
                (owner == null || !fromOwner.isEqual(owner)))
            {
                setOwner(fromOwner);
                change |= 0x1000000;
            }

            // Travel mode
            GTravelMode fromTravelMode = from.getTravelMode();
            if ((fromTravelMode == null) ?
                (travelMode != null) :
                (travelMode == null || !fromTravelMode.isEqual(travelMode)))
            {
                setTravelMode(fromTravelMode);
                change |= 0x400;
            }

            // Completed state.
            // Note: once things are completed, they're completed.
            boolean fromCompleted = from.isCompletedRaw();
            // Completion only moves from false to true. A source that is not completed never
            // clears it here.
            if (!completed && (fromCompleted != completed))
            {
                setCompleted();
            }

            // Take over the full partner properties table
            properties = from.getProperties();
        }

        // Emit an event if anything changed
        if (change != 0)
        {
            GTicket ticket = Helpers.<GTicket>wrapThis(this);
            eventsOccurred(briroto, 4, change, ticket);
            briroto.eventsOccurred(briroto, 1, 524288, ticket);
        }
    }

    @Override
    public void setProperties(Hashtable<Long, GPrimitive> properties)
    {
        this.properties = properties;
    }

    @Override
    public Hashtable<Long, GPrimitive> getProperties()
    {
        return properties;
    }

    @Override
    public void setBriroto(GBrirotoPrivate briroto, GTicketParent parent)
    {
        // Grab what we're gonna leave
        GBrirotoPrivate old = _briroto;

        // Save off what we're joining
        this._briroto = briroto;
        this.parent = parent;

        // Forward on to invites
        for (int ii = 0, count = invites.size(); ii < count; ++ii)
        {
            ((GInvitePrivate)invites.elementAt(ii)).setBriroto(_briroto);
        }

        if (_briroto == null)
        {
            // If old is non-null, stop timers
            if (old != null)
            {
                // No longer necessary
                cancelExpireTimer(old);
                cancelCompletionTimer(old);
            }

            ticketProtocol = null;
        }
        else
        {
            // Watching tickets never receive a corrected time or protocol here, so their
            // ticketProtocol stays null. The protocol paths are guarded by watching or by id
            // checks.
            if (!watching)
            {
                // If we are not in a state of that mask yet, update the state now
                if ((state & 2) == 0)
                {
                    updateState(_briroto.getTime());
                }

                // We have a valid object, get corrected time
                postRatePeriod = _briroto.getConfig().getPostRatePeriod();
                correctedTime = _briroto.getCorrectedTime();
                ticketProtocol = _briroto.getTicketProtocol();
            }

            // If we have an owner, attach icon to cache
            if (owner != null)
            {
                attachIconCache();
            }
        }
    }

    @Override
    public void setActive(boolean active)
    {
        // If we've become active, we need to reset our information
        if (active)
        {
            // Needs an attached Briroto object. Activation reads its clock before anything else.
            long now = _briroto.getTime();

            // First, we update to the current state
            if (!watching && !updateState(now))
            {
                // If the state didn't change but still needs an expiry, start the expire timer again
                if ((state & 0x32) != 0)
                {
                    startExpireTimer(now);
                }
            }

            // For completion
            initiateCompletion(false, now);
        }
        else
        {
            // If we're not active, there is no point in keeping up
            // with any timers.
            if (!watching)
            {
                cancelExpireTimer(_briroto);
            }
            cancelCompletionTimer(_briroto);
        }
    }

    @Override
    public boolean setState(int state)
    {
        // If we use the state
        boolean stateChanged = (this.state != state);

        // Check which transitions are allowed from the current state
        switch (this.state)
        {
            case 32:
            {
                if (0 == (state & 0xc0))
                {
                    return false;
                }
                break;
            }
            case 64:
            {
                if (0 == (state & 0x80))
                {
                    return false;
                }
                break;
            }
            case 128:
            {
                if (0 == (state & 0x100))
                {
                    return false;
                }
                break;
            }
        }

        // Update our copy of state
        this.state = state;

        if ((_briroto != null) && stateChanged)
        {
            Debug.log(1, "[Ticket.setState] New state: " + Helpers.toString(this.state));

            // Have some current time
            long now = _briroto.getTime();

            // Entering 64 reorders the parent, flushes pending location posts, emits event bit 2,
            // starts completion and saves. All of this happens once per transition, because it is
            // guarded by stateChanged.
            if (64 == this.state)
            {
                // Tell the parent its order changed
                if (parent != null)
                {
                    parent.orderChanged();
                }

                // If there are other things that need to go to server, go ahead and attempt the post now
                GServerPost serverPost = _briroto.getServerPost();
                if (serverPost.haveLocationsToPost() && _briroto.okToPost())
                {
                    serverPost.doPost();
                }

                // Issue the expired event, setup for completion and save ourselves
                emitEvent(2);
                initiateCompletion(true, now);
                save();

                Debug.log(1, "[Ticket.setState] Ticket expired: " + Helpers.safeStr(id));
            }
            else if (32 == this.state)
            {
                if (parent != null)
                {
                    parent.orderChanged();
                }
            }

            // Ties the expire timer to the state. It runs only while bit 2 or 16 is set, so
            // callers that see a true result must not restart it themselves.
            if (!watching)
            {
                // Start the expire timer for states that need it, otherwise stop it
                if ((state & 0x12) != 0)
                {
                    startExpireTimer(now);
                }
                else
                {
                    cancelExpireTimer(_briroto);
                }
            }
        }

        return stateChanged;
    }

    @Override
    public boolean updateState(long now)
    {
        boolean stateChanged = false;

        // Verify we have an expire time
        if (0 == this.expireTime)
        {
            // We need expired seconds to make a determination
        }
        else if (this.lastExpireTime != this.expireTime)
        {
            // Figure out range based on unchanging last expiration
            long lo;
            long hi;
            if (this.lastExpireTime < this.expireTime)
            {
                lo = this.lastExpireTime;
                hi = this.expireTime;
            }
            else
            {
                lo = this.expireTime;
                hi = this.lastExpireTime;
            }

            // Determine based on last expiration time
            if (now < lo)
            {
                // If things have been extended, we can return to valid state
                stateChanged = setState(16);
            }
            else if (now > hi)
            {
                // If things have been cut and we're old
                stateChanged = setState(64);
            }
            else
            {
                stateChanged = setState(32);
            }
        }
        else
        {
            // Both times agree, so the boundary is inclusive. now equal to expireTime still gives
            // 16.
            if (now <= this.expireTime)
            {
                stateChanged = setState(16);
            }
            else
            {
                stateChanged = setState(64);
            }
        }

        return stateChanged;
    }

    @Override
    public void setOwner(GAppProfile owner)
    {
        // Set the owner and potentially attach the cache
        this.owner = owner;
        if ((_briroto != null) && (this.owner != null))
        {
            attachIconCache();
        }
    }

    @Override
    public void setExpireTime(long expireTime, boolean setReal)
    {
        // If we use the expire time
        boolean expireChanged = (this.lastExpireTime != expireTime);

        // Change our copy of expire time (even locally, we keep track
        // of potentials and officials)
        this.lastExpireTime = expireTime;

        // If we're ready to set the expire and duration, go for it
        if (setReal)
        {
            this.expireTime = this.lastExpireTime;
            if (0 != startTime)
            {
                // Update duration
                duration = (int)(this.expireTime - startTime);
            }
        }

        if (_briroto != null)
        {
            if ((parent != null) && setReal)
            {
                parent.orderChanged();
            }

            if (!watching)
            {
                // And set persistent state if we've changed
                long now = _briroto.getTime();
                boolean stateChanged = updateState(now);
                // When updateState changed the state, setState has already started or stopped the
                // timer. The restart is only for a changed expire time within the same state with
                // bit 2, 16 or 32.
                if (expireChanged && !stateChanged && ((state & 0x32) != 0))
                {
                    startExpireTimer(now);
                }
            }
        }
    }

    @Override
    public GBrirotoPrivate getBriroto()
    {
        return _briroto;
    }

    @Override
    public GTicketParent getParent()
    {
        return parent;
    }

    @Override
    public void addInviteCore(GInvite invite)
    {
        // Set briroto and add
        ((GInvitePrivate)invite).setBriroto(_briroto);
        invites.addElement(invite);
    }

    @Override
    public void removeInvite(GInvite invite, boolean sendEvent)
    {
        // Reset the briroto pointer in the invite and remove from the list
        ((GInvitePrivate)invite).setBriroto(null);
        invites.removeElement(invite);

        // May need to tell parent we've changed
        if (parent != null)
        {
            // The parent is notified on every removal, including the bulk ones that send no event.
            parent.inviteRemoved(Helpers.<GTicket>wrapThis(this), invite);
        }

        if (sendEvent && (_briroto != null) && updateWatchingState())
        {
            eventsOccurred(_briroto, 4, 16384, Helpers.<GTicket>wrapThis(this));
        }
    }

    @Override
    public void removeAllInvites()
    {
        while (invites.size() > 0)
        {
            // Removes from the end so the remaining indices stay valid while the list shrinks.
            removeInvite(invites.elementAt(invites.size() - 1), false);
        }
    }

    @Override
    public boolean updateWatchingState()
    {
        // Update watchingUntil (latest view time plus the post rate period)
        long maxLastViewTime = 0;
        for (int ii = 0, count = invites.size(); ii < count; ++ii)
        {
            long lastViewTime = invites.elementAt(ii).getLastViewTime();
            if (lastViewTime > maxLastViewTime)
            {
                maxLastViewTime = lastViewTime;
            }
        }
        // watchingUntil is the latest invite view time plus postRatePeriod. A last view at 100000
        // with a period of 120000 gives 220000. With no invites it equals the period alone.
        watchingUntil = maxLastViewTime + postRatePeriod;

        // Maybe it's changed
        boolean oldSomeoneWatching = someoneWatching;
        // Only a flip of someoneWatching counts as a change, so removeInvite emits bit 16384 only
        // when the watching status toggles.
        someoneWatching = (correctedTime.getTime() < watchingUntil);
        return (oldSomeoneWatching != someoneWatching);
    }

    @Override
    public void setXoaRegion(GRegion xoaRegion)
    {
        this.xoaRegion = xoaRegion;
    }

    @Override
    public GRegion getXoaRegion()
    {
        return xoaRegion;
    }

    /* Private Methods */

    private void emitEvent(int change)
    {
        dispatchEvent(Helpers.<GTicket>wrapThis(this), change);
    }

    private void dispatchEvent(GTicket ticket, int change)
    {
        eventsOccurred(_briroto, 4, change, ticket);

        if (watching)
        {
            // Watched tickets report bit 32768 with no argument, and own tickets report 524288
            // with the ticket.
            _briroto.eventsOccurred(_briroto, 1, 32768, null);
        }
        else
        {
            _briroto.eventsOccurred(_briroto, 1, 524288, ticket);
        }
    }

    private void save()
    {
        // Only watched tickets are persisted here, through the user manager.
        if (watching)
        {
            _briroto.getUserManager().save();
        }
    }

    private void attachIconCache()
    {
        ((GImagePrivate)owner.getIcon()).attachCache(_briroto.getImageCache());
    }

    private void logTruncation(GTicket ticket)
    {
        _briroto.getDiagnosticsManager().logEvent(ticket, Helpers.staticString("ticket"),
                Helpers.staticString("state"), Helpers.staticString("truncated"));
    }

    private long getTime()
    {
        // Falls back to the process clock while detached.
        return (_briroto != null) ? _briroto.getTime() : Concurrent.getTime();
    }

    /**
     * Start timer for when ticket expires.
     *
     * @param now The current time (used to make sure we measure against our latest view of 'now').
     */
    private void startExpireTimer(long now)
    {
        // Clear prior timer
        if (expireTimer != null)
        {
            _briroto.getHandler().cancel(expireTimer);
        }

        // Post expire timer
        expireTimer = new ExpireTimerTask(this, Helpers.<GTicket>wrapThis(this));
        if (_briroto.isActive())
        {
            // Figure out which shows up first
            long when;
            if (expireTime < now)
            {
                // The official expire time is already past. The timer targets a lastExpireTime
                // still ahead, or else fires 50 ms from now so the state is re-evaluated promptly.
                when = (lastExpireTime < now) ? (now + 50) : lastExpireTime;
            }
            else
            {
                // Picks the earlier of the two expire times that are still ahead of now. With now
                // 1000, expireTime 5000 and lastExpireTime 3000, when is 3000. With lastExpireTime
                // already past, when is expireTime.
                when = (lastExpireTime < now) ? expireTime : ((expireTime < lastExpireTime) ? expireTime : lastExpireTime);
            }

            // Fire slightly after the computed time
            long dt = when - now + 250;

            _briroto.getHandler().postDelayed(expireTimer, dt);
            Debug.log(1, "[Ticket.startExpireTimer] Scheduling timer:" + Helpers.toString(dt));
        }
    }

    private void cancelExpireTimer(GBrirotoPrivate briroto)
    {
        if (expireTimer != null)
        {
            Debug.log(1, "[Ticket.cancelExpireTimer] Cancelled");
            briroto.getHandler().cancel(expireTimer);
            expireTimer = null;
        }
    }

    protected void completeExpireTimer()
    {
        expireTimer = null;
        if (_briroto != null)
        {
            // Uses corrected time. A timer that fires before expireTime is only logged, and the
            // state is recomputed from that time either way.
            long now = _briroto.getCorrectedTime().getTime();
            if (now < expireTime)
            {
                Debug.log(4, "[Ticket.completeExpireTimer] Timer has fired prematurely");
            }
            updateState(now);
        }
    }

    private void initiateCompletion(boolean savePersistedTicket, long now)
    {
        // Don't setup completion if we have one scheduled already
        // only if id and expired and not already completed
        if ((completionTimer == null) && (id != null) && (64 == state) && !completed)
        {
            // Make sure that two minutes has elapsed.
            long dt = (expireTime + 2 * 60 * 1000) - now;
            if (dt <= 0)
            {
                // If really over two minutes old, complete the ticket now
                setCompleted();
            }
            else
            {
                // Only the setState path passes true, so handing the ticket to history happens on
                // the transition itself and only for an own, non-watched ticket.
                if (savePersistedTicket && !watching && mine)
                {
                    // Hand the ticket over to the history manager for completion
                    _briroto.getHistoryManager().completeTicket(Helpers.<GTicket>wrapThis(this));
                    Debug.log(1, "[Ticket.initiateCompletion] Completion initiated");
                }

                // Schedule timer if app is still active
                if (_briroto.isActive())
                {
                    completionTimer = new CompletionTimerTask(this, Helpers.<GTicket>wrapThis(this));
                    _briroto.getHandler().postDelayed(completionTimer, dt);
                    Debug.log(1, "[Ticket.initiateCompletion] Timer scheduled");
                }
            }
        }
    }

    private void cancelCompletionTimer(GBrirotoPrivate briroto)
    {
        if (completionTimer != null)
        {
            Debug.log(1, "[Ticket.cancelCompletionTimer] Cancelled");
            briroto.getHandler().cancel(completionTimer);
            completionTimer = null;
        }
    }

    final void forceComplete()
    {
        if (_briroto != null)
        {
            setCompleted();
            completionTimer = null;
        }
    }

    /* GCommon Methods */

    @Override
    public boolean isEqual(GCommon thatCommon)
    {
        TicketImpl that = (TicketImpl)thatCommon;
        if (that == null)
        {
            return false;
        }

        // Check references
        if (Helpers.wrapThis(this) == thatCommon)
        {
            return true;
        }

        // Check messages
        if (!Helpers.safeEquals(message, that.message))
        {
            return false;
        }

        // Check destinations
        if (destination != null)
        {
            if (!destination.isEqual(that.destination))
            {
                return false;
            }
        }
        else if (that.destination != null)
        {
            return false;
        }

        // Compare invite sizes
        int count = invites.size();
        int thatCount = that.invites.size();
        if (count != thatCount)
        {
            return false;
        }

        // Compare all of our invites
        for (int ii = 0; ii < count; ++ii)
        {
            // Each invite here needs an equal one in the other list, and the counts must match.
            // Duplicates on one side may all match a single invite on the other. Ids, state and
            // times are not compared.
            boolean inviteEqual = false;
            GInvite invite = invites.elementAt(ii);
            for (int jj = 0; jj < thatCount; ++jj)
            {
                if (invite.isEqual(that.invites.elementAt(jj)))
                {
                    inviteEqual = true;
                    break;
                }
            }

            // If it doesn't check out
            if (!inviteEqual)
            {
                return false;
            }
        }

        return true;
    }

    /* GPersistable Methods */

    @Override
    public void encode(GPrimitive p, int flags)
    {
        // Empty strings are omitted. Times, state, flags and ETA are always written.
        if (!Helpers.isEmpty(id))
        {
            p.put(Helpers.staticString("id"), id);
        }

        if (!Helpers.isEmpty(code))
        {
            p.put(Helpers.staticString("code"), code);
        }

        if (!Helpers.isEmpty(_name))
        {
            p.put(Helpers.staticString("name"), _name);
        }

        p.put(Helpers.staticString("stal"), standalone);
        p.put(Helpers.staticString("sts"), startTime);
        p.put(Helpers.staticString("ets"), expireTime);
        p.put(Helpers.staticString("dur"), duration);
        p.put(Helpers.staticString("st"), state);
        p.put(Helpers.staticString("cmpl"), completed);
        p.put(Helpers.staticString("lets"), lastExpireTime);

        if (!Helpers.isEmpty(message))
        {
            p.put(Helpers.staticString("msg"), message);
        }

        if (destination != null)
        {
            Primitive dest = new Primitive(Primitive.OBJECT);
            ((GPersistable)destination).encode(dest, flags);
            p.put(Helpers.staticString("dst"), dest);
        }

        int count = invites.length();
        if (count > 0)
        {
            GPrimitive recList = new Primitive(Primitive.ARRAY);
            for (int ii = 0; ii < count; ++ii)
            {
                GInvitePrivate invite = (GInvitePrivate)invites.elementAt(ii);

                Primitive inviteData = new Primitive(Primitive.OBJECT);
                invite.encode(inviteData, flags);
                recList.put(inviteData);
            }
            p.put(Helpers.staticString("recs"), recList);
        }

        p.put(Helpers.staticString("eta"), eta);
        p.put(Helpers.staticString("etaTs"), etaTs);
        if (route != null)
        {
            Primitive poly = new Primitive(Primitive.OBJECT);
            ((GTrackPrivate)route).encode(poly, flags);
            p.put(Helpers.staticString("route"), poly);
        }

        if (owner != null)
        {
            Primitive ownerData = new Primitive(Primitive.OBJECT);
            owner.encode(ownerData, flags);
            p.put(Helpers.staticString("owner"), ownerData);
        }

        if (travelMode != null)
        {
            Primitive pTravelMode = new Primitive(Primitive.OBJECT);
            travelMode.encode(pTravelMode, flags);
            p.put(Helpers.staticString("trMd"), pTravelMode);
        }
    }

    @Override
    public void decode(GPrimitive p)
    {
        GPrimitive x;
        int ii;

        id = p.getString(Helpers.staticString("id"));

        String storedCode = p.getString(Helpers.staticString("code"));
        if (!Helpers.isEmpty(storedCode))
        {
            // setCode also overwrites id with the cleaned code, replacing the id read just above.
            setCode(TicketCode.cleanupInviteCode(storedCode));
        }

        standalone = p.getBool(Helpers.staticString("stal"));
        completed = p.getBool(Helpers.staticString("cmpl"));

        long sts = p.getLong(Helpers.staticString("sts"));
        long ets = p.getLong(Helpers.staticString("ets"));
        long dur = p.getLong(Helpers.staticString("dur"));
        int storedState = (int)p.getLong(Helpers.staticString("st"));

        // Order matters. setStartTime and then setExpireTime(ets, true) derive duration from the
        // times, and the stored dur then overrides it unless it is -1. lastExpireTime becomes ets.
        setStartTime(sts);
        setExpireTime(ets, true);  // Update duration expire and duration
        setDuration((int)dur);
        // Assigned directly, so the transition rules in setState are bypassed. A stored 0 falls
        // back to 1, the constructor default.
        state = (0 != storedState) ? storedState : 1;

        _name = p.getString(Helpers.staticString("name"));
        message = p.getString(Helpers.staticString("msg"));

        x = p.get(Helpers.staticString("dst"));
        if (x != null)
        {
            GPersistable destination = new Place();
            destination.decode(x);
            setDestination((GPlace)destination);
        }

        x = p.get(Helpers.staticString("recs"));
        if (x != null)
        {
            int count = x.size();
            for (ii = 0; ii < count; ++ii)
            {
                GInvitePrivate invite = new Invite();
                invite.decode(x.get(ii));
                // Added through addInviteCore, so the canAddInvite uniqueness rules are not
                // applied to stored invites.
                addInviteCore(invite);
            }
        }

        // Pull out ETA and route
        eta = p.getLong(Helpers.staticString("eta"));
        etaTs = p.getLong(Helpers.staticString("etaTs"));
        x = p.get(Helpers.staticString("route"));
        if (x != null)
        {
            GTrackPrivate route = new TrackImpl();
            route.decode(x);
            this.route = route;
        }

        x = p.get(Helpers.staticString("owner"));
        if (x != null)
        {
            owner = new AppOwner();
            owner.decode(x);
        }

        // Travel mode
        x = p.get(Helpers.staticString("trMd"));
        if (x != null) {
            
            travelMode = new TravelMode();
            travelMode.decode(x);
        }
    }

    /* GEventSink Implementation */

    @Override
    public boolean addListener(GEventListener listener)
    {
        return eventSink.addListener(listener);
    }

    @Override
    public boolean removeListener(GEventListener listener)
    {
        return eventSink.removeListener(listener);
    }

    @Override
    public GArray<GEventListener> getListeners()
    {
        return eventSink.getListeners();
    }

    @Override
    public void eventsOccurred(GBriroto briroto, int type, int detail, Object arg)
    {
        eventSink.eventsOccurred(Helpers.<GTicket>wrapThis(this), briroto, type, detail, arg);
    }

    /* GContext Implementation */

    @Override
    public boolean hasContext(long type)
    {
        return eventSink.hasContext(type);
    }

    @Override
    public void associateContext(long type, Object context)
    {
        eventSink.associateContext(type, context);
    }

    @Override
    public Object getContext(long type)
    {
        return eventSink.getContext(type);
    }

    @Override
    public void clearContext(long type)
    {
        eventSink.clearContext(type);
    }

    @Override
    public Enumeration<Long> getContextKeys()
    {
        return eventSink.getContextKeys();
    }

    @Override
    public void deriveContext(GEventSink context)
    {
        eventSink.deriveContext(context);
    }

    /* Private Data */

    // Private
    private String _name;
    private GBrirotoPrivate _briroto;
    private GTicketParent parent;
    private Runnable expireTimer;
    private Runnable completionTimer;
    private GCorrectedTime correctedTime;
    private GTicketProtocol ticketProtocol;
    private int postRatePeriod;
    private long watchingUntil;
    private boolean someoneWatching;

    // Ticket data
    private boolean watching;
    private boolean standalone;
    private String code;
    private String requestCode;
    private String source;
    private String id;
    private int state;
    private boolean completed;
    private long next;
    private GVector<GInvite> invites;
    private int duration;
    private long lastExpireTime;
    private long startTime;
    private long expireTime;
    private String message;
    private GPlace destination;
    private GTrack route;
    private long eta;
    private long etaTs;
    private GTravelMode travelMode;
    private GTrackPrivate track;
    private GAppProfile owner;
    private boolean mine;
    private Hashtable<Long, GPrimitive> properties;
    private int blockingStateMask;
    private GRegion xoaRegion;

    // Event sink
    private CommonSink eventSink;
}
