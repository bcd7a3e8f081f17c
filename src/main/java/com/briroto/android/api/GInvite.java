/*
 * A ticket recipient, read by code, address and type as BrirotoFactory.createInvite sets them.
 */
package com.briroto.android.api;

import com.briroto.android.core.GCommon;

/**
 * One recipient of a ticket.
 */
public interface GInvite extends GCommon
{
    String getCode();
    String getAddress();
    int getType();
    int getState();
    long getLastViewTime();
    GInvite clone();
    void applyBrand(String brand);
}
