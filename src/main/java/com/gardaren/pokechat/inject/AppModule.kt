/*
 * Dagger module that supplies app-wide dependencies from the Application passed to its
 * constructor. Providers marked @Singleton give one shared instance per component.
 * SharedPreferences and NotificationManager are unscoped and are looked up again on each request.
 * Four DatabaseReference providers share one type and differ only by their @Named qualifier, so
 * injection sites must use the matching name.
 */
package com.gardaren.pokechat.inject

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log

import com.gardaren.pokechat.Analytics
import com.gardaren.pokechat.BuildConfig
import com.gardaren.pokechat.BusRegistry
import com.gardaren.pokechat.model.database.AppDatabaseConfig
import com.gardaren.pokechat.model.firebase.FirebaseManager
import com.gardaren.pokechat.model.firebase.user.FirebaseUserManager
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import org.dbtools.android.domain.config.DatabaseConfig

import pocketbus.Bus

@Module
class AppModule(private val application: Application) {

    @Singleton
    @Provides
    internal fun provideApplication(): Application = application

    @Provides
    fun provideSharedPreferences(application: Application): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(application)

    @Provides
    fun provideNotificationManager(application: Application): NotificationManager {
        return application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @Singleton
    @Provides
    fun provideAnalytics(): Analytics {
        // BuildConfig.DEBUG fixes the choice at build time: debug builds get a logging stub, and
        // release builds get a real tracker.
        return if (BuildConfig.DEBUG) {
            // Debug builds only log the analytics parameters
            object : Analytics {
                override fun send(params: MutableMap<String, String>) {
                    Log.d("Analytics", params.toString())
                }
            }
        } else {
            // The tracker is created from the module's own application field and keyed by
            // BuildConfig.ANALYTICS_KEY.
            val tracker = GoogleAnalytics.getInstance(application).newTracker(BuildConfig.ANALYTICS_KEY)
            Analytics.GoogleAnalytics(tracker)
        }
    }

    @Singleton
    @Provides
    fun provideDatabaseConfig(application: Application): DatabaseConfig = AppDatabaseConfig(application)

    @Singleton
    @Provides
    internal fun provideEventBus(): Bus {
        val eventBus = Bus.Builder().build()

        // The registry is attached before the bus is returned, so every injected Bus already has
        // BusRegistry set.
        eventBus.setRegistry(BusRegistry())
        return eventBus
    }

    /**
     * Each named reference is a child path of the default FirebaseDatabase instance, with the path
     * constants taken from FirebaseManager or FirebaseUserManager.
     */
    @Singleton
    @Provides
    @Named("messages")
    fun provideMessageRef(): DatabaseReference = FirebaseDatabase.getInstance().getReference(FirebaseManager.MESSAGE_REF)

    @Singleton
    @Provides
    @Named("geoFire")
    fun provideGeoFireRef(): DatabaseReference = FirebaseDatabase.getInstance().getReference(FirebaseManager.GEO_FIRE_REF)

    @Singleton
    @Provides
    @Named("user")
    fun provideUserRef(): DatabaseReference = FirebaseDatabase.getInstance().getReference(FirebaseUserManager.USER_REF)

    @Singleton
    @Provides
    @Named("username")
    fun provideUsernameRef(): DatabaseReference = FirebaseDatabase.getInstance().getReference(FirebaseUserManager.USERNAME_REF)
}
