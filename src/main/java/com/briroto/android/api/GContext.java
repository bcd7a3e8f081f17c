package com.briroto.android.api;

import java.util.Enumeration;

/**
 * Application objects attached by key, which can be copied from another sink.
 */
public interface GContext
{
    boolean hasContext(long type);
    void associateContext(long type, Object context);
    Object getContext(long type);
    void clearContext(long type);
    Enumeration<Long> getContextKeys();
    void deriveContext(GEventSink from);
}
