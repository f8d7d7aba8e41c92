/*
 * Holds five string fields, one for each stem name (accompaniment, vocals, drums, other, bass),
 * and toString prints all five. @Keep keeps the class and its field names through code shrinking.
 */
package com.zallatix.backtrackit.activities.vocalremover;

import androidx.annotation.Keep;

@Keep
public class FileUploadResponse {
    public String accompaniment;
    public String vocals;
    public String drums;
    public String other;
    public String bass;

    @Override
    public String toString() {
        return "FileUploadResponse{" +
                "accompaniment='" + accompaniment + '\'' +
                ", vocals='" + vocals + '\'' +
                ", drums='" + drums + '\'' +
                ", other='" + other + '\'' +
                ", bass='" + bass + '\'' +
                '}';
    }
}
