/*
 * Parses a ticket response into a new TicketImpl. It reads id, sibling, start time and end time at
 * the top level, and hands the properties and invites sections to sub-handlers it pushes. Invites
 * collect in a vector shared with InviteListParser and are added to the ticket only when the outer
 * object closes. lastViewTime is computed and the handler pops itself at that same point, after
 * which callers read the public ticket and lastViewTime fields.
 */
package com.briroto.android.lib;

import com.briroto.android.hal.GVector;
import com.briroto.android.lib.json.GJsonHandlerStack;
import com.briroto.android.lib.json.GJsonPrimitive;

public class TicketResponseParser extends JsonObjectHandler
{
    public TicketResponseParser(GJsonHandlerStack stack)
    {
        _handlerStack = stack;
        ticket = new TicketImpl(false);
        lastViewTime = 0;
        _invites = new GVector<GInvitePrivate>();
    }

    @Override
    public boolean endObject(int level)
    {
        if (1 == level) {
            int size = _invites.size();
            for (int i = 0; i < size; i++) {
                GInvitePrivate invite = _invites.elementAt(i);
                // Track the latest view time across all invites.
                long viewTime = invite.getLastViewTime();
                // Each invite raises the running maximum with its last view time if that is
                // larger; otherwise its creation time is checked instead. For example, with the
                // maximum at 100, an invite viewed at 90 and created at 120 raises it to 120,
                // while one viewed at 150 raises it to 150 without its creation time being read.
                if (viewTime > lastViewTime) {
                    lastViewTime = viewTime;
                }
                else {
                    // Otherwise fall back to the creation time.
                    long createdTime = invite.getCreatedTime();
                    if (createdTime > lastViewTime) {
                        lastViewTime = createdTime;
                    }
                }
                ticket.addInviteCore(invite);
            }
            _handlerStack.popHandler();
        }
        return true;
    }

    @Override
    public boolean startPair(int level, String name)
    {
        _key = name;

        // At the top level, hand the subsections to their own parsers.
        if (1 == level) {
            if (_key.equals("properties")) {
                // Pushing a sub-handler sends the following parse events for this section to it
                // until it pops itself. The ticket and the vector are shared with the sub-handler,
                // so its results land here.
                _handlerStack.pushHandler(new TicketPropertiesHandler(_handlerStack, ticket), 0);
            }
            else if (_key.equals("invites")) {
                _handlerStack.pushHandler(new InviteListParser(_handlerStack, _invites), 0);
            }
        }
        return true;
    }

    @Override
    public boolean primitive(int level, GJsonPrimitive prim)
    {
        // Only top-level values are handled here.
        if (1 == level) {
            if (_key.equals("id")) {
                ticket.setId(prim.ownString(true));
            } else if (_key.equals("sibling")) {
                // sibling is inverted: a true value marks the ticket as not mine.
                ticket.setMine(!prim.getBool());
            } else if (_key.equals("start_time")) {
                ticket.setStartTime(prim.getLong());
            } else if (_key.equals("end_time")) {
                ticket.setExpireTime(prim.getLong(), true);
            }
        }
        return true;
    }

    public GTicketPrivate ticket;
    public long lastViewTime;
    private GVector<GInvitePrivate> _invites;
}
