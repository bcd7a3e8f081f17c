/*
 * Declares a package-private class with no fields, methods or behaviour.
 */
package com.briroto.android.lib;

class EmptyStub
{

}
