/*
 * Pairs an integer travel type with optional settings. The TYPES table maps type numbers to names
 * by index, encode and decode store both under "type" and "settings", and isEqual compares the
 * type and the settings' JSON text.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GTravelMode;
import com.briroto.android.core.GCommon;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.json.JsonSerializer;

/**
 * How the ticket's owner travels: a type and its settings.
 */
class TravelMode implements GTravelMode
{
    public TravelMode()
    {
    }

    public TravelMode(int type, GPrimitive settings)
    {
        _type = type;
        _settings = settings;
    }

    /**
     * 1 driving, 2 walking, 3 bicycling, 4 transit; 0 for anything else.
     */
    public static int stringToType(String type)
    {
        // Starting at 1 skips the "" entry, so "walking" gives 2 while null, "" or "flying" fall
        // through to 0.
        for (int ii = 1; ii < TYPES.length; ++ii)
        {
            if (TYPES[ii].equals(type))
            {
                return ii;
            }
        }
        return 0;
    }

    /**
     * The name of a type, "" for 0 and unknown types.
     */
    public static String typeToString(int type)
    {
        // For example 4 gives "transit", while 0, -1 and 5 give "".
        return ((type > 0) && (type < TYPES.length)) ? TYPES[type] : "";
    }

    @Override
    public boolean isEqual(GCommon other)
    {
        if (!(other instanceof TravelMode))
        {
            return false;
        }
        TravelMode that = (TravelMode)other;
        // Settings are compared by their serialized text, not by reference; settingsText is null
        // when there are no settings.
        return (_type == that._type) && Helpers.safeEquals(settingsText(), that.settingsText());
    }

    @Override
    public void encode(GPrimitive p, int flags)
    {
        p.put(Helpers.staticString("type"), _type);
        // No settings means no "settings" key is written.
        if (_settings != null)
        {
            p.put(Helpers.staticString("settings"), _settings);
        }
    }

    @Override
    public void decode(GPrimitive p)
    {
        // The stored long is narrowed to int.
        _type = (int)p.getLong(Helpers.staticString("type"));
        _settings = p.get(Helpers.staticString("settings"));
    }

    private String settingsText()
    {
        return (_settings == null) ? null : JsonSerializer.toString(_settings);
    }

    private static final String[] TYPES = { "", "driving", "walking", "bicycling", "transit" };

    private int _type;
    private GPrimitive _settings;
}
