/*
 * Holds an app's id, name and icon, and turns them to and from a GPrimitive under the keys id,
 * name and icon, with the icon stored as its URL. Equality compares all three, the icon by URL
 * only.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GAppProfile;
import com.briroto.android.api.GImage;
import com.briroto.android.core.GCommon;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;

/**
 * The app that owns a ticket: its id, name and icon.
 */
class AppOwner implements GAppProfile
{
    /**
     * All fields stay null until decode sets them; getIcon returns null meanwhile, and isEqual and
     * encode read _icon.getUrl(), so decode has to come first.
     */
    public AppOwner()
    {
    }

    public AppOwner(String id, String name, String icon)
    {
        _id = id;
        _name = name;
        _icon = new Image(icon);
    }

    @Override
    public GImage getIcon()
    {
        return _icon;
    }

    @Override
    public boolean isEqual(GCommon other)
    {
        if (!(other instanceof AppOwner))
        {
            return false;
        }
        AppOwner that = (AppOwner)other;
        // Icons are compared by URL, not as objects, so two separate Image objects built from one
        // URL match.
        return Helpers.safeEquals(_id, that._id) && Helpers.safeEquals(_name, that._name) &&
               Helpers.safeEquals(_icon.getUrl(), that._icon.getUrl());
    }

    @Override
    public void encode(GPrimitive p, int flags)
    {
        p.put(Helpers.staticString("id"), _id);
        p.put(Helpers.staticString("name"), _name);
        p.put(Helpers.staticString("icon"), _icon.getUrl());
    }

    @Override
    public void decode(GPrimitive p)
    {
        _id = p.getString(Helpers.staticString("id"));
        _name = p.getString(Helpers.staticString("name"));
        // A fresh Image is built from the stored URL, the same way the three-argument constructor
        // builds it.
        _icon = new Image(p.getString(Helpers.staticString("icon")));
    }

    private String _id;
    private String _name;
    private Image _icon;
}
