/*
 * Saves a loop on a worker thread, storing its backing track first when the loop holds one, and
 * reports the outcome as a Boolean.
 */
package app.tasks2;

import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.Loop;

import java.util.concurrent.Callable;

public final class SaveLoopTask implements Callable {
    public final Loop loop;
    public final AppRepository helper;

    public SaveLoopTask(AppRepository helper, Loop loop) {
        this.helper = helper;
        this.loop = loop;
    }

    @Override
    public final Object call() {
        try {
            // The track is written before the loop row. Any exception from either step returns
            // false instead of propagating.
            if (this.loop.isBackingTrack) {
                helper.saveBackingTrack((BackingTrack) this.loop.songFile);
            }
            helper.getLoopDao().createOrUpdate(this.loop);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
