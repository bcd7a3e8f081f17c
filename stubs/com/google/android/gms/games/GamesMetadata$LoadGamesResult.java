// Stand-in for the Play services result of loading game metadata.
package com.google.android.gms.games;

public interface GamesMetadata$LoadGamesResult {
    GameBuffer getGames();
}
