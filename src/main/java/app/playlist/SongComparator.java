/*
 * Groups several unrelated two-argument functions behind one class, selected by kind. They are a
 * song description lookup, a tempo ordering for songs, a fold that joins element names into one
 * string, and a fold that adds one context element to an accumulated context.
 */
package app.playlist;

import com.zallatix.backtrackit.objects.SongFile;
import context.CombinedContext;
import context.ContextElement;
import context.EmptyContext;
import context.ExecutionContext;
import context.Interceptor;
import context.InterceptorKey;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SongComparator implements Function2 {
    public final int kind;

    public SongComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                {
                    ((Integer) first).intValue();
                    SongFile song = (SongFile) second;
                    Intrinsics.checkNotNullParameter(song, "song");
                    return SongListContent.songDescription(song);
                }
            case 1:
                {
                    // A tempo of 0 or below counts as no tempo. Example: a song with bpm -5
                    // compared with one at bpm 60 gives 1, so it sorts later.
                    SongFile song = (SongFile) first;
                    SongFile otherSong = (SongFile) second;
                    int bpm = song.bpm;
                    int otherBpm;
                    int result;
                    // songs without a tempo go after the ones with a tempo
                    if (bpm > 0 && (otherBpm = otherSong.bpm) > 0) {
                        // When both tempos are positive, the order is ascending, so 90 comes
                        // before 120. When neither has a tempo, the result is 0 whichever song
                        // comes first.
                        result = Intrinsics.compare(bpm, otherBpm);
                    } else if (bpm > 0) {
                        result = -1;
                    } else if (otherSong.bpm > 0) {
                        result = 1;
                    } else {
                        result = 0;
                    }
                    return result;
                }
            case 2:
                {
                    // Orders songs by the same rules as kind 1 and gives the same result for every
                    // pair.
                    SongFile song = (SongFile) first;
                    SongFile otherSong = (SongFile) second;
                    int bpm = song.bpm;
                    int otherBpm;
                    int result;
                    if (bpm > 0 && (otherBpm = otherSong.bpm) > 0) {
                        result = Intrinsics.compare(bpm, otherBpm);
                    } else if (bpm > 0) {
                        result = -1;
                    } else if (otherSong.bpm > 0) {
                        result = 1;
                    } else {
                        result = 0;
                    }
                    return result;
                }
            case 3:
                {
                    String acc = (String) first;
                    ContextElement element = (ContextElement) second;
                    Intrinsics.checkNotNullParameter(acc, "acc");
                    Intrinsics.checkNotNullParameter(element, "element");
                    // Example: folding elements A then B from an empty string gives "A" and then
                    // "A, B"; only an empty accumulator produces no separator.
                    return acc.length() == 0 ? element.toString() : acc + ", " + element;
                }
            default:
                {
                    ExecutionContext acc = (ExecutionContext) first;
                    ContextElement element = (ContextElement) second;
                    // result starts as the element itself and is returned unchanged when acc holds
                    // nothing besides element's key.
                    ExecutionContext result = element;
                    Intrinsics.checkNotNullParameter(acc, "acc");
                    Intrinsics.checkNotNullParameter(result, "element");
                    // adds the element, keeping the interceptor as the last one
                    ExecutionContext remaining = acc.minusKey(element.getKey());
                    EmptyContext empty = EmptyContext.INSTANCE;
                    // remaining is acc with element's key removed, so an earlier entry with the
                    // same key is dropped and element takes its place.
                    if (remaining != empty) {
                        InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                        Interceptor interceptor = (Interceptor) remaining.get(interceptorKey);
                        if (interceptor == null) {
                            result = new CombinedContext(element, remaining);
                        } else {
                            ExecutionContext left = remaining.minusKey(interceptorKey);
                            if (left == empty) {
                                result = new CombinedContext(interceptor, result);
                            } else {
                                result = new CombinedContext(interceptor, new CombinedContext(element, left));
                            }
                        }
                    }
                    return result;
                }
        }
    }
}
