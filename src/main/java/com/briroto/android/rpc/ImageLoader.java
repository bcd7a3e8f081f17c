/*
 * Delivers an image to a GLoadListener once the image has a drawable. loadImage notifies at once
 * if the drawable is already set; otherwise it attaches a fresh one-shot ImageLoader and, unless
 * the state is 1, starts a load. That loader waits for event type 7 with the lowest detail bit
 * set, notifies only if a drawable is present, then detaches and drops its listener.
 */
package com.briroto.android.rpc;

import com.briroto.android.api.GEventListener;
import com.briroto.android.api.GBriroto;
import com.briroto.android.api.GImage;
import com.briroto.android.core.GCommon;
import com.briroto.android.hal.Helpers;

class ImageLoader implements GEventListener
{
    protected static void notifyListener(GLoadListener listener, GImage image)
    {
        if (listener != null)
        {
            listener.imageLoaded(image);
        }
    }

    public static void loadImage(GImage image, GLoadListener listener)
    {
        if (image.getDrawable() != null)
        {
            notifyListener(listener, image);
        }
        else
        {
            int state = image.getState();
            // In state 3 nothing is attached or loaded, and the listener is never called.
            if (3 == state)
            {
                return;
            }

            image.addListener(new ImageLoader(listener));

            if (1 != state)
            {
                image.load();
            }
        }
    }

    @Override
    public void eventsOccurred(GBriroto briroto, int type, int detail, Object extra)
    {
        if (7 == type
            && (1 & detail) != 0)
        {
            GImage image = (GImage)extra;
            int state = image.getState();

            // While the state is still 1 the loader stays attached for a later event.
            if (1 == state)
            {
                return;
            }

            if (image.getDrawable() != null)
            {
                notifyListener(loadListener, image);
            }

            image.removeListener(Helpers.wrapThis(this));
            loadListener = null;
        }
    }

    private ImageLoader(GLoadListener listener)
    {
        this.loadListener = listener;
    }

    private GLoadListener loadListener;

    public interface GLoadListener extends GCommon
    {
        void imageLoaded(GImage image);
    }
}
