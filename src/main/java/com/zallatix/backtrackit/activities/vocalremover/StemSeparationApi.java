package com.zallatix.backtrackit.activities.vocalremover;

import O8.e_2;

import R8.f_2;
import R8.l_2;
import R8.o_2;
import R8.q_2;
import R8.s_2;

import z8.r;
import z8.z_2;

public interface StemSeparationApi {

    @l_2
    @o_2("jobs")
    e_2<ServerStemSeparationModels.CreateJobResponse> createJob(
            @q_2 r file,
            @q_2("stem_count") z_2 stemCount,
            @q_2("preview") z_2 preview
    );

    /**
     * Per-job calls take the job id as a string and address paths under jobs/{job_id}. cancelJob's
     * result is typed Void.
     */
    @f_2("jobs/{job_id}")
    e_2<ServerStemSeparationModels.JobStatusResponse> getJobStatus(
            @s_2("job_id") String jobId
    );

    @o_2("jobs/{job_id}/cancel")
    e_2<Void> cancelJob(
            @s_2("job_id") String jobId
    );
}
