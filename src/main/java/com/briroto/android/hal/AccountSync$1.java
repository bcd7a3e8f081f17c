package com.briroto.android.hal;
