package com.briroto.android.lib;

/**
 * A reply whose "ticket" object is parsed by a TicketResponseParser.
 */
class TicketResponse extends JsonObjectHandler
{
    @Override
    public boolean startPair(int level, String name)
    {
        _key = name;
        if ((1 == level) && _key.equals("ticket"))
        {
            ticketParser = new TicketResponseParser(_handlerStack);
            _handlerStack.pushHandler(ticketParser, 0);
        }
        return true;
    }

    public TicketResponseParser ticketParser;
}
