package com.briroto.android.lib;

import com.briroto.android.api.GInvite;
import com.briroto.android.core.GArray;

/**
 * A live view of a ticket's invites as lite invites: each call reads the source array, so
 * invites added to or removed from the ticket show at once.
 */
class ConvertingArray<T> implements GArray<T>
{
    public ConvertingArray(GArray<GInvite> source, TicketLite converter)
    {
        _source = source;
        _converter = converter;
    }

    //
    //  GArray Implementation
    //

    @Override
    public int length()
    {
        return _source.length();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T at(int i)
    {
        return (T)_converter.getInviteLite(_source.at(i));
    }

    //
    //  Members
    //

    private GArray<GInvite> _source;
    private TicketLite _converter;
}
