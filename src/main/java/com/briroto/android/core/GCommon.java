package com.briroto.android.core;

/**
 * Common base of the SDK's objects.
 */
public interface GCommon
{
    /**
     * Value equality between SDK objects; by default only the same object is equal.
     */
    default boolean isEqual(GCommon other)
    {
        return this == other;
    }
}
