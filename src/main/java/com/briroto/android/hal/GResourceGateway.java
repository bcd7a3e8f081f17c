package com.briroto.android.hal;

/**
 * Lookup of app resources that the host can replace.
 */
public interface GResourceGateway
{
}
