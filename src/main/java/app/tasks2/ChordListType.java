/*
 * Gson type token that keeps the ArrayList<Chord> element type for deserialization.
 */
package app.tasks2;

import com.zallatix.backtrackit.objects.Chord;

import java.util.ArrayList;

class ChordListType extends com.google.gson.reflect.TypeToken<ArrayList<Chord>> {
    public ChordListType() {}
}
