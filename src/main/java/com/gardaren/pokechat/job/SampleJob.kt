/*
 * A job that logs the id of the request it runs for and always reports success; its log tag
 * carries App's prefix.
 */
package com.gardaren.pokechat.job

import android.util.Log

import com.evernote.android.job.Job
import com.gardaren.pokechat.App

class SampleJob : Job() {

    override fun onRunJob(params: Job.Params): Job.Result {
        Log.i(TAG, "Running job ${params.id}")
        return Job.Result.SUCCESS
    }

    companion object {
        val TAG = App.createTag(SampleJob::class.java)
    }
}
