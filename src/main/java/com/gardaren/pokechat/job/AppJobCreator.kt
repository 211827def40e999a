/*
 * Maps job tags to new Job instances, returning null for any tag other than SampleJob.TAG.
 */
package com.gardaren.pokechat.job

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator

class AppJobCreator : JobCreator {
    override fun create(tag: String): Job? {
        return when (tag) {
            SampleJob.TAG -> SampleJob()
            else -> null
        }
    }
}
