package com.briroto.android.hal;

/**
 * The resource lookup used until the host sets its own.
 */
class DefaultResourceGateway implements GResourceGateway
{
}
