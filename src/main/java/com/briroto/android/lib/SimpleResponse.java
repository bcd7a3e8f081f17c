package com.briroto.android.lib;

/**
 * A reply that carries only the envelope (result, error, error_detail, time).
 */
class SimpleResponse extends JsonObjectHandler
{
}
