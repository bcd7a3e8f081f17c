// Stand-in for the Play services buffer of games.
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class GameBuffer extends DataBuffer {
    public GameBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }
}
