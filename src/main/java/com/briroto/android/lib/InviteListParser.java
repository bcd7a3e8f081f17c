/*
 * Builds invite objects from the invites section of a ticket response and appends them to a vector
 * that the caller owns. Each object that opens at depth 3 starts a fresh Invite. Keys at depth 3
 * fill its own fields, keys at depth 4 fill fields of an object nested inside it, and closing
 * depth 3 appends the invite. The parser pops itself from the shared handler stack when depth 1
 * closes, which returns control to the handler that pushed it.
 */
package com.briroto.android.lib;

import com.briroto.android.hal.GVector;
import com.briroto.android.lib.json.GJsonHandlerStack;
import com.briroto.android.lib.json.GJsonPrimitive;

class InviteListParser extends JsonObjectHandler
{
    /**
     * The stack and the vector are shared with the caller, and TicketResponseParser reads the
     * vector once this handler has popped.
     */
    public InviteListParser(GJsonHandlerStack stack, GVector<GInvitePrivate> invites)
    {
        _handlerStack = stack;
        _invites = invites;
    }

    ///////////////////////////////////////////////////////////////////////////
    // GJsonHandler Implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public boolean startObject(int level)
    {
        // An object beginning at this level is a new invite.
        if (level == 3) {
            // A new object for each invite keeps values from the previous invite out of the next
            // one.
            _invite = new Invite();
        }
        return true;
    }

    @Override
    public boolean endObject(int level)
    {
        switch (level)
        {
            // The invite is appended even if no fields were set. Nulling the reference afterwards
            // detaches it from further primitives until the next depth 3 object starts.
            case 3:
                // Add the last invite to the internal Array.
                _invites.addElement(_invite);
                _invite = null;
                break;
            // Depth 1 closing means the enclosing section ended, so this handler hands control
            // back to the one below it on the stack.
            case 1:
                // End of the invites section.
                _handlerStack.popHandler();
                break;
        }

        return true;
    }

    @Override
    public boolean primitive(int level, GJsonPrimitive prim)
    {
        switch (level)
        {
            // Depth 4 values belong to an object nested inside an invite. The type string is
            // turned into an enum value through Invite.typeStringToEnum.
            case 4:
                if (_key.equals("type")) {
                    String typeStr = prim.getString(true);
                    _invite.setType(Invite.typeStringToEnum(typeStr));
                }
                else if (_key.equals("name")) {
                    _invite.setName(prim.ownString(false));
                }
                else if (_key.equals("address")) {
                    _invite.setAddress(prim.ownString(false));
                }
                break;
            // Depth 3 values are the invite's own fields. Times and counts arrive as longs, and
            // the counts are narrowed to int by a cast.
            case 3:
                if (_key.equals("id")) {
                    String code = prim.ownString(true);
                    // The raw id goes through TicketCode.cleanupInviteCode before it is stored as
                    // the invite code.
                    _invite.setCode(TicketCode.cleanupInviteCode(code));
                }
                else if (_key.equals("url")) {
                    _invite.setUrl(prim.ownString(true));
                }
                else if (_key.equals("text")) {
                    _invite.setText(prim.ownString(true));
                }
                else if (_key.equals("status")) {
                    String state = prim.getString(true);
                    _invite.setState(Invite.stateStringToEnum(state));
                }
                else if (_key.equals("created")) {
                    _invite.setCreatedTime(prim.getLong());
                }
                else if (_key.equals("last_view")) {
                    _invite.setLastViewTime(prim.getLong());
                }
                else if (_key.equals("viewers")) {
                    _invite.setViewers((int) prim.getLong());
                }
                else if (_key.equals("viewing")) {
                    _invite.setViewing((int) prim.getLong());
                }
                else if (_key.equals("visible")) {
                    // Only the exact string "all" sets the visible flag. Any other value leaves it
                    // as the Invite was created.
                    if (prim.getString(true).equals("all")) {
                        _invite.setVisible(true);
                    }
                }
                break;
        }

        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Member Variables
    ///////////////////////////////////////////////////////////////////////////

    private GVector<GInvitePrivate> _invites;
    private GInvitePrivate _invite;
}
