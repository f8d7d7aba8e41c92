/*
 * Groups plain data classes that Gson fills from the stem-separation job endpoints: a create-job
 * reply, a status reply that lists StemItem entries, and an error envelope. @SerializedName maps
 * snake_case keys such as job_id onto camelCase fields.
 */
package com.zallatix.backtrackit.activities.vocalremover;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ServerStemSeparationModels {

    @Keep
    public static class CreateJobResponse {
        @SerializedName("job_id")
        public String jobId;
        public String status;
        public Boolean preview;
    }

    @Keep
    public static class JobStatusResponse {
        @SerializedName("job_id")
        public String jobId;
        public String status;
        /**
         * Boxed Integer, so the field stays null when the key is missing rather than reading as 0.
         */
        @SerializedName("progress_percent")
        public Integer progressPercent;
        public String error;
        public List<StemItem> stems;
        public Boolean preview;
    }

    @Keep
    public static class StemItem {
        public String stem;
        public String url;
    }

    @Keep
    public static class ApiErrorEnvelope {
        public String detail;
        public String status;
    }
}
