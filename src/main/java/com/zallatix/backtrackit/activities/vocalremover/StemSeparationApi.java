/*
 * Declares three Retrofit calls, whose relative paths resolve against the base URL of the Retrofit
 * instance. The first is a multipart POST to jobs that uploads a file with stem_count and preview
 * parts. The others are a GET for one job's status and a POST that cancels a job, both keyed by
 * job_id in the path.
 */
package com.zallatix.backtrackit.activities.vocalremover;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface StemSeparationApi {

    @Multipart
    @POST("jobs")
    Call<ServerStemSeparationModels.CreateJobResponse> createJob(
            @Part MultipartBody.Part file,
            @Part("stem_count") RequestBody stemCount,
            @Part("preview") RequestBody preview
    );

    @GET("jobs/{job_id}")
    Call<ServerStemSeparationModels.JobStatusResponse> getJobStatus(
            @Path("job_id") String jobId
    );

    @POST("jobs/{job_id}/cancel")
    Call<Void> cancelJob(
            @Path("job_id") String jobId
    );
}
