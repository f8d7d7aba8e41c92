/*
 * Gson deserializer for a Section whose "data" array holds different item types. It first maps the
 * whole object into a Section with a fresh Gson. It then rebuilds data as a typed list chosen by
 * the "type" string: songs and song banners become BackingTracks, and genres, drum sections,
 * musicians, performances and playlists each map to their own class. An unrecognized type keeps
 * whatever data the first mapping produced.
 */
package com.zallatix.backtrackit.data;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.BackingTracksPlaylist;
import com.zallatix.backtrackit.objects.Genre;
import com.zallatix.backtrackit.objects.InteractiveDrumGenre;
import com.zallatix.backtrackit.objects.Musician;
import com.zallatix.backtrackit.objects.Section;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

@Keep
public class SectionDeserializer implements JsonDeserializer<Section> {
    public Section deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // Rejects arrays, primitives and JSON null before any member is read.
        if (!(json instanceof JsonObject)) {
            throw new IllegalStateException("Not a JSON Object: " + json);
        }

        JsonObject obj = (JsonObject) json;
        Map<String, JsonElement> members = obj.asMap();

        JsonElement type = members.get("type");
        // A missing "type" leaves type null, and this call then throws a NullPointerException; no
        // default type is assumed.
        String typeString = type.getAsString();

        // The cast assumes "data" is an array. For a recognized type, a missing one gives a null
        // array and the loop throws.
        JsonArray dataJson = (JsonArray) members.get("data");

        // This is a plain Gson with no custom adapters, so the Section.class mapping below cannot
        // re-enter this deserializer, as it would through context.
        Gson gsonBuilder = new Gson();

        // Maps the shared fields; data gets Gson's default mapping here and is overwritten below
        // for known types.
        Section section = gsonBuilder.fromJson(obj, Section.class);

        // Three type spellings all map to backing tracks.
        if ("song".equals(typeString) || "songbannersection".equals(typeString) || "songsbannersection".equals(typeString))
        {
            ArrayList<BackingTrack> data = new ArrayList<>();
            for (JsonElement elem : dataJson) {
                BackingTrack d = gsonBuilder.fromJson(elem, BackingTrack.class);
                data.add(d);
            }
            section.data = data;
        }
        else if ("genre".equals(typeString))
        {
            ArrayList<Genre> data = new ArrayList<>();
            for (JsonElement elem : dataJson) {
                Genre d = gsonBuilder.fromJson(elem, Genre.class);
                data.add(d);
            }
            section.data = data;
        }
        else if ("interactviedrumsection".equals(typeString))
        {
            // The type string is matched exactly as written, so the server must send this same
            // spelling.
            ArrayList<InteractiveDrumGenre> data = new ArrayList<>();
            for (JsonElement elem : dataJson) {
                InteractiveDrumGenre d = gsonBuilder.fromJson(elem, InteractiveDrumGenre.class);
                data.add(d);
            }
            section.data = data;
        }
        else if ("musicians".equals(typeString))
        {
            ArrayList<Musician> data = new ArrayList<>();
            for (JsonElement elem : dataJson) {
                Musician d = gsonBuilder.fromJson(elem, Musician.class);
                data.add(d);
            }
            section.data = data;
        }
        else if ("btrackPerformances".equals(typeString))
        {
            ArrayList<BackingTrackPerformance> data = new ArrayList<>();
            for (JsonElement elem : dataJson) {
                BackingTrackPerformance d = gsonBuilder.fromJson(elem, BackingTrackPerformance.class);
                data.add(d);
            }
            section.data = data;
        }
        else if ("playlist".equals(typeString))
        {
            ArrayList<BackingTracksPlaylist> data = new ArrayList<>();
            for (JsonElement elem : dataJson) {
                BackingTracksPlaylist d = gsonBuilder.fromJson(elem, BackingTracksPlaylist.class);
                data.add(d);
            }
            section.data = data;
        }

        return section;
    }
}
