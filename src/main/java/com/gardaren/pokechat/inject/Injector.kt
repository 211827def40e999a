/*
 * Holds the single AppComponent; init must run before get, or reading the lateinit field throws.
 */
package com.gardaren.pokechat.inject

import android.app.Application

object Injector {
    lateinit var appComponent: AppComponent

    fun init(app: Application) {
        appComponent = DaggerAppComponent.builder().appModule(AppModule(app)).build()
    }

    fun get(): AppComponent {
        return appComponent
    }
}
