/*
 * Runs SampleJob the way the platform would, through App's JobManager and the platform job
 * service, and checks that a tag the app's job creator doesn't know yields FAILURE and no job
 * instance.
 */
package com.gardaren.pokechat.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleJobTest {

    /** Schedules a request with the app's JobManager and runs it as its platform job service does. */
    private static Job.Result scheduleAndRun(String tag) {
        // The tag decides which Job the app's creator makes; the execution window is given in
        // milliseconds.
        JobRequest request = new JobRequest.Builder(tag).setExecutionWindow(1000, 2000).build();
        JobManager.instance().schedule(request);
        PlatformJobService service = Robolectric.buildService(PlatformJobService.class).create().get();
        JobProxy.Common common = new JobProxy.Common(service, new JobCat("SampleJobTest"), request.getJobId());
        // executeJobRequest builds the job through the JobManager's creators and runs it,
        // returning its Result.
        return common.executeJobRequest(common.getPendingRequest(true, true));
    }

    @Test
    public void sampleJobRunsThroughAppsJobCreator() {
        // From Java the Kotlin companion's TAG is read through Companion.getTAG().
        assertEquals(Job.Result.SUCCESS, scheduleAndRun(SampleJob.Companion.getTAG()));
        assertTrue(JobManager.instance().getAllJobsForTag(SampleJob.Companion.getTAG()).iterator().next() instanceof SampleJob);
    }

    @Test
    public void unknownTagMakesNoJob() {
        assertEquals(Job.Result.FAILURE, scheduleAndRun("unknown"));
        assertTrue(JobManager.instance().getAllJobsForTag("unknown").isEmpty());
    }
}
