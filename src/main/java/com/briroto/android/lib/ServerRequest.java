package com.briroto.android.lib;

/**
 * One request to the API server. The sender builds the address from the base URL and url(), adds
 * the access parameters, sends post()'s body (GET when it is null), parses the reply into _handler
 * and calls process() on the SDK handler.
 */
abstract class ServerRequest
{
    /**
     * Appends the path relative to the base URL; true when it has begun a query string.
     */
    public abstract boolean url(StringBuilder sb);

    /**
     * Whether the sender attaches the user agent.
     */
    public boolean userAgent()
    {
        return false;
    }

    /**
     * The JSON body to POST, or null to GET.
     */
    public String post()
    {
        return null;
    }

    /**
     * Applies the parsed reply; true when it was accepted.
     */
    public abstract boolean process();

    /**
     * Asked after attempt number attempt got no readable reply: try again?
     */
    public boolean shouldRetry(boolean byRestore, int attempt)
    {
        return attempt < 3;
    }

    /**
     * The request was abandoned.
     */
    public void cancel()
    {
    }

    protected JsonObjectHandler _handler;
}
