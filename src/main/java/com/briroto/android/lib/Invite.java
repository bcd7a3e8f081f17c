/*
 * A plain data holder for one ticket recipient, filled in through setters and persisted through
 * encode and decode under short keys. Static helpers turn the server's textual type and state into
 * ints, and guess an address type from its shape. clone copies the fields through a fresh
 * Primitive. isEqual compares only type, name and address, so two invites that differ in code or
 * state still count as equal.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GImage;
import com.briroto.android.api.GInvite;
import com.briroto.android.core.GCommon;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;

/**
 * One recipient of a ticket. Types 2 (phone number) and 3 (e-mail address) are the address types.
 */
public class Invite implements GInvitePrivate
{
    public Invite()
    {
    }

    /**
     * The type number that the server sends as text; 0 when it is not a number.
     */
    public static int typeStringToEnum(String type)
    {
        // Example: "12" gives 12 and "abc" gives 0; stateStringToEnum uses the same parser.
        return toInt(type);
    }

    /**
     * The state number that the server sends as text; 0 when it is not a number.
     */
    public static int stateStringToEnum(String state)
    {
        return toInt(state);
    }

    /**
     * 3 for an e-mail address, 2 for a phone number, 0 for anything else (null and "" included).
     */
    public static int guessType(String address)
    {
        if (Helpers.isEmpty(address))
        {
            return 0;
        }
        if (address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
        {
            return 3;
        }
        // The whole string must be an optional leading + followed by digits, spaces, parentheses,
        // dots or dashes, with at least one digit. "+12 (34) 56-78" gives 2; "()-" has no digit
        // and gives 0.
        if (address.matches("\\+?[0-9 ().-]*[0-9][0-9 ().-]*"))
        {
            return 2;
        }
        return 0;
    }

    ///////////////////////////////////////////////////////////////////////////
    // GInvite Implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public String getCode()
    {
        return _code;
    }

    @Override
    public String getAddress()
    {
        return _address;
    }

    @Override
    public int getType()
    {
        return _type;
    }

    @Override
    public int getState()
    {
        return _state;
    }

    @Override
    public long getLastViewTime()
    {
        return _lastViewTime;
    }

    @Override
    public GInvite clone()
    {
        Invite copy = new Invite();
        // The copy goes through encode into a new OBJECT primitive and then through decode, so it
        // gets every persisted field, brand included. The SDK object and the avatar are not
        // written, so the copy does not get them.
        copy.decode(encoded());
        return copy;
    }

    @Override
    public void applyBrand(String brand)
    {
        _brand = brand;
    }

    /**
     * Invites are equal when type, name and address agree.
     */
    @Override
    public boolean isEqual(GCommon other)
    {
        // Only another Invite can be equal; any other GCommon, or null, gives false.
        if (!(other instanceof Invite))
        {
            return false;
        }
        Invite that = (Invite)other;
        // Code, state, times and brand are ignored, so invites with different codes or states
        // still match.
        return (_type == that._type) && Helpers.safeEquals(_name, that._name) && Helpers.safeEquals(_address, that._address);
    }

    ///////////////////////////////////////////////////////////////////////////
    // GInvitePrivate Implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void setType(int type)
    {
        _type = type;
    }

    @Override
    public void setName(String name)
    {
        _name = name;
    }

    @Override
    public void setAddress(String address)
    {
        _address = address;
    }

    @Override
    public void setCode(String code)
    {
        _code = code;
    }

    @Override
    public void setUrl(String url)
    {
        _url = url;
    }

    @Override
    public void setText(String text)
    {
        _text = text;
    }

    @Override
    public void setState(int state)
    {
        _state = state;
    }

    @Override
    public void setCreatedTime(long createdTime)
    {
        _createdTime = createdTime;
    }

    @Override
    public long getCreatedTime()
    {
        return _createdTime;
    }

    @Override
    public void setLastViewTime(long lastViewTime)
    {
        _lastViewTime = lastViewTime;
    }

    @Override
    public void setViewers(int viewers)
    {
        _viewers = viewers;
    }

    @Override
    public void setViewing(int viewing)
    {
        _viewing = viewing;
    }

    @Override
    public void setVisible(boolean visible)
    {
        _visible = visible;
    }

    @Override
    public void setBriroto(GBrirotoPrivate briroto)
    {
        _briroto = briroto;
    }

    @Override
    public void setAvatar(GImage avatar)
    {
        _avatar = avatar;
    }

    ///////////////////////////////////////////////////////////////////////////
    // GPersistable Implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void encode(GPrimitive p, int flags)
    {
        // Type, state, times, viewer counts and visibility are always written; each string is
        // written only when non-empty.
        p.put(Helpers.staticString("type"), _type);
        putString(p, Helpers.staticString("name"), _name);
        putString(p, Helpers.staticString("addr"), _address);
        putString(p, Helpers.staticString("code"), _code);
        putString(p, Helpers.staticString("url"), _url);
        putString(p, Helpers.staticString("text"), _text);
        putString(p, Helpers.staticString("brand"), _brand);
        p.put(Helpers.staticString("st"), _state);
        p.put(Helpers.staticString("cts"), _createdTime);
        p.put(Helpers.staticString("lvts"), _lastViewTime);
        p.put(Helpers.staticString("vwrs"), _viewers);
        p.put(Helpers.staticString("vwng"), _viewing);
        p.put(Helpers.staticString("vis"), _visible);
    }

    @Override
    public void decode(GPrimitive p)
    {
        // Reads back the keys encode writes; int fields come through getLong and are narrowed by a
        // cast, and strings that encode skipped as empty are absent from p.
        _type = (int)p.getLong(Helpers.staticString("type"));
        _name = p.getString(Helpers.staticString("name"));
        _address = p.getString(Helpers.staticString("addr"));
        _code = p.getString(Helpers.staticString("code"));
        _url = p.getString(Helpers.staticString("url"));
        _text = p.getString(Helpers.staticString("text"));
        _brand = p.getString(Helpers.staticString("brand"));
        _state = (int)p.getLong(Helpers.staticString("st"));
        _createdTime = p.getLong(Helpers.staticString("cts"));
        _lastViewTime = p.getLong(Helpers.staticString("lvts"));
        _viewers = (int)p.getLong(Helpers.staticString("vwrs"));
        _viewing = (int)p.getLong(Helpers.staticString("vwng"));
        _visible = p.getBool(Helpers.staticString("vis"));
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Methods
    ///////////////////////////////////////////////////////////////////////////

    private GPrimitive encoded()
    {
        // A new OBJECT primitive encoded with flags 0; only clone uses it.
        GPrimitive p = new Primitive(Primitive.OBJECT);
        encode(p, 0);
        return p;
    }

    private static void putString(GPrimitive p, String key, String value)
    {
        // Null and empty values both leave the key out, so a round trip cannot tell "" from null.
        if (!Helpers.isEmpty(value))
        {
            p.put(key, value);
        }
    }

    private static int toInt(String s)
    {
        try
        {
            // Any text parseInt rejects ends as 0: "99999999999" is beyond int range, throws
            // NumberFormatException, and gives 0.
            return Integer.parseInt(Helpers.safeTrim(s));
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Member Variables
    ///////////////////////////////////////////////////////////////////////////

    private int _type;
    private String _name;
    private String _address;
    private String _code;
    private String _url;
    private String _text;
    private String _brand;
    private int _state;
    private long _createdTime;
    private long _lastViewTime;
    private int _viewers;
    private int _viewing;
    private boolean _visible;
    private GBrirotoPrivate _briroto;
    private GImage _avatar;
}
