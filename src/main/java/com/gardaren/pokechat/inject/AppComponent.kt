/*
 * Dagger singleton component built from AppModule that exposes the Application and declares one
 * inject method for each target class so it can receive its @Inject members. Dagger generates
 * DaggerAppComponent from this interface, and Injector builds it. Each target must call the
 * overload for its own type, because Dagger fills only the members of the declared class.
 */
package com.gardaren.pokechat.inject

import android.app.Application

import com.gardaren.pokechat.App
import com.gardaren.pokechat.service.LocationService
import com.gardaren.pokechat.ui.activity.AboutActivity
import com.gardaren.pokechat.ui.activity.ChatMessagesActivity
import com.gardaren.pokechat.ui.activity.SelectUserTeamActivity
import com.gardaren.pokechat.ui.activity.SettingsActivity
import com.gardaren.pokechat.ui.activity.SignInActivity
import com.gardaren.pokechat.ui.activity.StartupActivity
import com.gardaren.pokechat.ui.adapter.ChatMessageAdapter
import com.gardaren.pokechat.ui.fragment.ChatMessagesFragment
import com.gardaren.pokechat.ui.fragment.SettingsFragment

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    /**
     * Returns the Application bound by AppModule.provideApplication.
     */
    fun application(): Application

    fun inject(application: App)

    fun inject(target: LocationService)

    fun inject(target: AboutActivity)

    fun inject(target: ChatMessagesActivity)

    fun inject(target: SelectUserTeamActivity)

    fun inject(target: SettingsActivity)

    fun inject(signInActivity: SignInActivity)

    fun inject(target: StartupActivity)

    fun inject(target: ChatMessageAdapter)

    fun inject(target: ChatMessagesFragment)

    fun inject(target: SettingsFragment)
}
