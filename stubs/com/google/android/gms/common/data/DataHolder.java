// Stand-in for the Play services data holder: rows of named values and a status code. Closing it drops the
// rows; closing twice does nothing more.
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

public class DataHolder implements Parcelable {
    private final int statusCode;
    private List<Map<String, Object>> rows;

    public DataHolder(int statusCode, List<Map<String, Object>> rows) {
        this.statusCode = statusCode;
        this.rows = rows;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getCount() {
        return rows == null ? 0 : rows.size();
    }

    public Map<String, Object> getRow(int position) {
        if (rows == null) {
            throw new IllegalStateException("DataHolder is closed");
        }
        return rows.get(position);
    }

    public boolean isClosed() {
        return rows == null;
    }

    public void close() {
        rows = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeList(rows);
    }
}
