package com.zallatix.backtrackit.objects;

import androidx.annotation.Keep;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A catalog server response kept for offline use, one row per request id (genre id, track id,
 * "interactivedrumspage", "soundpacks", ...).
 */
@Keep
@DatabaseTable(tableName = "cachedapiresponses")
public class CachedAPIResponse {
    @DatabaseField(id = true, columnName = "id")
    public String id;
    @DatabaseField(columnName = "response", dataType = DataType.LONG_STRING)
    public String response;

    public CachedAPIResponse() {
    }

    public CachedAPIResponse(String id, String response) {
        this.id = id;
        this.response = response;
    }
}
