package com.gardaren.pokechat

import android.app.Application

import com.evernote.android.job.JobManager
import com.gardaren.pokechat.inject.Injector
import com.gardaren.pokechat.job.AppJobCreator

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        // The component is built before anything else, since activities and services inject
        // themselves when they are constructed.
        Injector.init(this)
        Injector.get().inject(this)

        JobManager.create(this).addJobCreator(AppJobCreator())
    }

    companion object {
        const val TAG = "PokeChat"

        fun createTag(clazz: Class<*>): String = "$TAG.${clazz.simpleName}"
    }
}
