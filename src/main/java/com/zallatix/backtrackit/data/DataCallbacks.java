package com.zallatix.backtrackit.data;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

/**
 * Turns data the screens load into what they show, chosen by kind. Kind 2 is for the sound-pack
 * store: the store gets its packs first from the kept catalog answer (the JSON text BackgroundTask
 * kind 7 reads) and then from the server (already a SoundPackList); the kept text is read into a
 * SoundPackList too, so both reach the screen alike.
 */
public final class DataCallbacks implements Function {
    /** The class the server's sound-pack answer is read into. */
    public static final String SOUND_PACK_LIST_CLASS = "soundpacks.SoundPackList";

    public final int kind;

    public DataCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        if (value instanceof String) {
            return new Gson().fromJson((String) value, Class.forName(SOUND_PACK_LIST_CLASS));
        }
        return value;
    }
}
