/*
 * Shows the about screen. On create it sends one analytics event in the about category, makes the
 * toolbar the action bar with an up arrow, and fills the version view with the build's version
 * name, code and build time.
 */
package com.gardaren.pokechat.ui.activity

import android.os.Bundle
import android.text.format.DateUtils

import com.gardaren.pokechat.Analytics
import com.gardaren.pokechat.BuildConfig
import com.gardaren.pokechat.R
import com.gardaren.pokechat.inject.Injector
import com.google.android.gms.analytics.HitBuilders

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : BaseActivity() {

	@Inject lateinit var analytics: Analytics

	// Injection runs at construction, so analytics is set before onCreate sends the event.
	init {
		Injector.get().inject(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_about)

		val eventBuilder = HitBuilders.EventBuilder()
				.setCategory(Analytics.CATEGORY_ABOUT)
				.build()
		analytics.send(eventBuilder)

		with(mainToolbar) {
			setSupportActionBar(this)
		}

		enableActionBarBackArrow(true)

		versionTextView.text = getVersionName()
	}

	private fun getVersionName(): String {
		// For a version name 1.2 and code 12 the first line reads "1.2 (12)", and the formatted
		// build time follows on a second line.
		val versionString = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"

		// The build time is formatted in the device's locale and time zone, so
		// the shown date and time differ between devices.
		return "$versionString\n" + DateUtils.formatDateTime(this, BuildConfig.BUILD_TIME,
				DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
	}
}
