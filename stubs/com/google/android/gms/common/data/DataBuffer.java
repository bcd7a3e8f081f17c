// Stand-in for the Play services buffer over a data holder; closing it closes the holder.
package com.google.android.gms.common.data;

public abstract class DataBuffer {
    protected final DataHolder mDataHolder;

    protected DataBuffer(DataHolder dataHolder) {
        this.mDataHolder = dataHolder;
    }

    public int getCount() {
        return mDataHolder.getCount();
    }

    public void close() {
        mDataHolder.close();
    }
}
