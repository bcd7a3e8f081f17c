// Stand-in for a detected activity of Google Play services, which cannot be had here: a type code
// (0 in a vehicle, 1 on a bicycle, 2 on foot, 3 still, 4 unknown, 5 tilting) and a confidence 0-100.
package com.google.android.gms.location;

public class DetectedActivity
{
    public DetectedActivity(int type, int confidence)
    {
        _type = type;
        _confidence = confidence;
    }

    public int getType()
    {
        return _type;
    }

    public int getConfidence()
    {
        return _confidence;
    }

    private final int _type;
    private final int _confidence;
}
