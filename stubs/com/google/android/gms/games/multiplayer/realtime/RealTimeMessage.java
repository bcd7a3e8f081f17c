// Stand-in for the Play services realtime message; the client only passes it on.
package com.google.android.gms.games.multiplayer.realtime;

public final class RealTimeMessage {
}
