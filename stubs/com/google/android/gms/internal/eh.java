// Stand-in for the Play services client base: the event types that a games client queues and delivers.
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;

public abstract class eh<T> {
    // An event for one listener. A null listener is skipped and the event only cleans up.
    public abstract class b<L> {
        private final L listener;

        public b(L listener) {
            this.listener = listener;
        }

        protected abstract void a(L listener);

        // Clean-up of an event that reaches no listener.
        protected abstract void cP();

        final void deliver() {
            if (listener != null) {
                a(listener);
            } else {
                cP();
            }
        }
    }

    // An event that carries a DataHolder; it is closed when the event reaches no listener.
    public abstract class d<L> extends b<L> {
        private final DataHolder holder;

        public d(L listener, DataHolder holder) {
            super(listener);
            this.holder = holder;
        }

        protected abstract void a(L listener, DataHolder holder);

        @Override
        protected void a(L listener) {
            a(listener, holder);
        }

        @Override
        protected void cP() {
            if (holder != null) {
                holder.close();
            }
        }
    }
}
