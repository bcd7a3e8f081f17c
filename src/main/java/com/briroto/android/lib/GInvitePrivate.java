/*
 * The mutable side of an invite, used by the parsers and the ticket: setters for each field the
 * server reports, persistence through GPersistable, and the SDK object attached by setBriroto.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GImage;
import com.briroto.android.api.GInvite;
import com.briroto.android.core.GPersistable;

/**
 * The internal invite API used by the parsers and the ticket.
 */
public interface GInvitePrivate extends GInvite, GPersistable
{
    void setType(int type);
    void setName(String name);
    void setAddress(String address);
    void setCode(String code);
    void setUrl(String url);
    void setText(String text);
    void setState(int state);
    void setCreatedTime(long createdTime);
    long getCreatedTime();
    void setLastViewTime(long lastViewTime);
    void setViewers(int viewers);
    void setViewing(int viewing);
    void setVisible(boolean visible);
    void setBriroto(GBrirotoPrivate briroto);
    void setAvatar(GImage avatar);
}
