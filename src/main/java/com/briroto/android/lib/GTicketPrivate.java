/*
 * The internal mutable ticket API used by the SDK's machinery and the parsers. It has setters for
 * the fields the server sends, property storage per partner id, state, expiry and watch updates,
 * invite list edits, and persistence through GPersistable. setBriroto ties a ticket to the SDK and
 * to a GTicketParent. HistoryManager treats a non-null getBriroto as already sent, and passes
 * nulls to detach a ticket.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GAppProfile;
import com.briroto.android.api.GInvite;
import com.briroto.android.api.GPlace;
import com.briroto.android.api.GTicket;
import com.briroto.android.api.GTrack;
import com.briroto.android.api.GTravelMode;
import com.briroto.android.core.GPersistable;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.core.GRegion;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The internal ticket API used by the SDK's machinery and the parsers.
 */
public interface GTicketPrivate extends GTicket, GPersistable
{
    void setMine(boolean mine);
    void setId(String id);
    void setCode(String code);
    void setRequestCode(String requestCode);
    String getRequestCode();
    void setStandalone(boolean standalone);
    boolean isStandalone();
    void setName(String name);
    String getName();
    void setSource(String source);
    String getSource();
    String generateUri();
    void setNext(long next);
    long getNext();
    int getDurationRaw();
    void setStartTime(long startTime);
    void setDuration(int duration);
    void setMessage(String message);
    void setDestination(GPlace destination);
    void setEta(long etaTs, long eta);
    void setEtaTs(long etaTs);
    void setRoute(GTrack route);
    void setTravelMode(GTravelMode travelMode);
    void updateTravelMode(GTravelMode travelMode);
    void setProperty(long partnerId, String key, GPrimitive data);
    void clearProperty(long partnerId, String key);
    Enumeration<Long> getPartners();
    GPrimitive getPartner(Long partnerId);
    void setCompleted();
    boolean isCompletedRaw();
    void updateEta(int etaAction, long etaTs, long eta, int routeAction, GTrack route);
    void merge(GTicketPrivate from, GBrirotoPrivate briroto, boolean invites, boolean data);
    /**
     * Properties are keyed by partner id, each a GPrimitive of key to value;
     * HistoryManager.sendTicketPhase2 walks a table of this shape.
     */
    void setProperties(Hashtable<Long, GPrimitive> properties);
    Hashtable<Long, GPrimitive> getProperties();
    /**
     * HistoryManager calls this with its SDK object and itself when it sends a ticket, and with
     * two nulls when it removes one.
     */
    void setBriroto(GBrirotoPrivate briroto, GTicketParent parent);
    void setActive(boolean active);
    boolean setState(int state);
    boolean updateState(long now);
    void setOwner(GAppProfile owner);
    void setExpireTime(long expireTime, boolean setReal);
    GBrirotoPrivate getBriroto();
    GTicketParent getParent();
    /**
     * Differs from removeInvite, which takes a flag that says whether to send an event.
     */
    void addInviteCore(GInvite invite);
    void removeInvite(GInvite invite, boolean sendEvent);
    void removeAllInvites();
    boolean updateWatchingState();
    void setXoaRegion(GRegion xoaRegion);
    GRegion getXoaRegion();
}
