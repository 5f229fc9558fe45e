package com.yy.mobile.ui.shenqu.tanmu;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * The bullets waiting for a lane. The UI thread offers while the drawing thread polls, so every
 * call is synchronized. A more explosive bullet (e.g. the user's own) goes before less explosive
 * ones; equal ones keep their arrival order.
 */
public class ShellQueue {
    private final LinkedList<GunPowder> mQueue = new LinkedList<>();

    public synchronized void offer(GunPowder powder) {
        // Walks back from the tail to the last bullet at least as explosive and steps back over
        // it, so the new one goes right after it, or at the head when there is none. E.g. [2,1,1]
        // plus a 2 gives [2,2,1,1].
        ListIterator<GunPowder> it = mQueue.listIterator(mQueue.size());
        while (it.hasPrevious()) {
            if (it.previous().mExplosive >= powder.mExplosive) {
                it.next();
                break;
            }
        }
        it.add(powder);
    }

    /**
     * The next bullet, or null when none waits.
     */
    public synchronized GunPowder poll() {
        return mQueue.poll();
    }

    public synchronized void clear() {
        mQueue.clear();
    }
}
