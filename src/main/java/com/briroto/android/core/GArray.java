package com.briroto.android.core;

/**
 * Read-only indexed list.
 */
public interface GArray<T>
{
    int length();
    T at(int i);
}
