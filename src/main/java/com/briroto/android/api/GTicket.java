/*
 * The public view of a ticket, combining a listener registry, a keyed store of application objects
 * and the ticket's own data. Getters expose owner, invites, timing, message, destination, track
 * and ETA. Changes such as modify, extend, clear, expire and the invite edits answer with a
 * boolean that says whether they took effect.
 */
package com.briroto.android.api;

import com.briroto.android.core.GArray;
import com.briroto.android.core.GCommon;
import com.briroto.android.core.GPrimitive;

/**
 * The public ticket API.
 */
public interface GTicket extends GEventSink, GContext, GCommon
{
    String getId();
    boolean isWatching();
    boolean isMine();
    boolean isSibling();
    String getCode();
    int getState();
    GAppProfile getOwner();
    boolean isActive();
    boolean isCompleted();
    GArray<GInvite> getInvites();
    int getDuration();
    long getStartTime();
    long getExpireTime();
    String getMessage();
    GPlace getDestination();
    GTrack getTrack();
    void updateEta(long eta);
    long getEta();
    void updateRoute(GTrack route);
    GTrack getRoute();
    GTravelMode getTravelMode();
    long getEtaRaw();
    long getEtaTs();
    GInvite findInviteByCode(String code);
    GInvite findInviteByAddress(String address);
    GInvite findInviteByType(int type);
    boolean canAddInvite(GInvite invite);
    boolean addInvite(GInvite invite);
    boolean deleteInvite(GInvite invite);
    boolean isSomeoneWatching();
    void setRequestEndTime(long endTime);
    /**
     * ModifyWizardActivity passes a duration of 0 with no message or destination for its end-now
     * action. It passes -1 with a new message to change only the message.
     */
    boolean modify(int duration, String message, GPlace destination);
    /**
     * The duration is in milliseconds, as for createTicket; ModifyWizardActivity adds 15 minutes
     * as 15 * 60 * 1000 = 900000.
     */
    boolean extend(int duration);
    boolean clear(boolean message, boolean destination);
    boolean expire();
    boolean appendData(long ns, String key, GPrimitive data);
    GPrimitive getProperty(long partnerId, String key);
    boolean own();
    boolean deleteTicket();
    GTicket clone();
}
