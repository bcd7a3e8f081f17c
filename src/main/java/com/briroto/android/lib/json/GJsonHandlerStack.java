package com.briroto.android.lib.json;

/**
 * The handlers that receive the parser's events; only the top one gets them.
 */
public interface GJsonHandlerStack
{
    /**
     * Makes handler the receiver of all following events, counting levels from the current depth
     * plus depthOffset.
     */
    void pushHandler(GJsonHandler handler, int depthOffset);

    /**
     * Gives the following events back to the handler below.
     */
    void popHandler();
}
