package o8;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * A launched coroutine's job, under its obfuscated name: carries the library job.
 */
public class C_2 implements i0_2 {
    public final Job job;

    public C_2(Job job) {
        this.job = job;
    }

    @Override
    public void c(CancellationException cause) {
        job.cancel(cause);
    }
}
