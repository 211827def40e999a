/*
 * Main chat screen. A tab per MessageType pages between message fragments, and a seek bar chooses
 * the chat radius in RangeType steps. Location listening starts in onStart and stops in onStop.
 * While started, the activity is registered on the bus: a RequestLocationPermissionEvent shows a
 * rationale dialog or requests the permission directly, and the result either restarts listening
 * or shows the dialog again. Signing out clears Firebase auth and the saved prefs, then returns to
 * sign-in.
 */
package com.gardaren.pokechat.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.design.widget.TabLayout
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.Menu
import android.view.MenuItem
import android.widget.SeekBar

import com.gardaren.pokechat.R
import com.gardaren.pokechat.event.RequestLocationPermissionEvent
import com.gardaren.pokechat.inject.Injector
import com.gardaren.pokechat.model.database.types.MessageType
import com.gardaren.pokechat.model.database.types.RangeType
import com.gardaren.pokechat.service.LocationService
import com.gardaren.pokechat.ui.dialog.RationaleDialog
import com.gardaren.pokechat.ui.fragment.ChatMessagesFragment
import com.gardaren.pokechat.ui.menu.CommonMenu
import com.google.android.gms.ads.MobileAds

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_chat_messages.*

import pocketbus.Bus
import pocketbus.Subscribe

class ChatMessagesActivity : BaseActivity(), RationaleDialog.RequestPermissionListener {

	companion object {
		/**
		 * onRequestPermissionsResult handles only this code and passes other codes to the
		 * superclass.
		 */
		const val RC_LOCATION_PERMISSIONS = 4242
	}

	@Inject lateinit var bus: Bus
	@Inject lateinit var commonMenu: CommonMenu

	private var pageAdapter: PagerAdapter? = null

	/**
	 * Injection runs at construction, so the injected fields are set before BaseActivity.onCreate
	 * reads prefs and internalIntents.
	 */
	init {
		Injector.get().inject(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_chat_messages)

		MobileAds.initialize(applicationContext, getString(R.string.ad_mob_app_id))

		mainToolbar.setTitle(R.string.app_name)
		setSupportActionBar(mainToolbar)

		setupRangeSeekBar()

		val fm = supportFragmentManager

		pageAdapter = PagerAdapter(fm)
		messageGroupsViewPager.adapter = pageAdapter

		messageGroupsTabLayout.setupWithViewPager(messageGroupsViewPager)
		messageGroupsTabLayout.tabMode = TabLayout.MODE_FIXED

		(0..messageGroupsTabLayout.tabCount -1).forEach {
			val tab = messageGroupsTabLayout.getTabAt(it)
			tab?.setIcon(pageAdapter!!.getIcon(it))
		}

		// After a configuration change the fragment manager restores a shown RationaleDialog as a
		// new instance without its listener, so the listener is set again to this activity.
		val dialogOption = fm.findFragmentByTag(RationaleDialog.TAG)
		if (dialogOption is RationaleDialog) {
			dialogOption.requestPermissionListener = this
		}

	}

	/* Menu */

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.sign_out, menu)
		menuInflater.inflate(R.menu.menu_chat_message, menu)
		menuInflater.inflate(R.menu.common_menu, menu)

		return super.onCreateOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when {
			item.itemId == R.id.signOutMenuItem -> { signOut(); true }
			// Branches are tried in order: sign out, then the shared menu, then the base class,
			// which does not finish on home here because allowFinishOnHome is false.
			commonMenu.onOptionsItemSelected(this@ChatMessagesActivity, item) -> true
			super.onOptionsItemSelected(item) -> true
			else -> false
		}
	}

	/* Sign out */

	private fun signOut() {
		firebaseAuth.signOut()
		prefs.signOut()
		internalIntents.showSignInActivity(this)
		finish()
	}

	override fun allowFinishOnHome(): Boolean {
		return false
	}

	/* Lifecycle */

	override fun onStart() {
		super.onStart()

		bus.register(this)

		// Listening follows the visible lifetime: start here and stop in onStop, each sent to
		// LocationService as an intent action.
		val listenIntent = Intent(LocationService.START_LISTENING, null, this, LocationService::class.java)
		startService(listenIntent)
	}

	override fun onStop() {
		val stopListenIntent = Intent(LocationService.STOP_LISTENING, null, this, LocationService::class.java)
		startService(stopListenIntent)

		bus.unregister(this)

		super.onStop()
	}

	/* Range Seek Bar */

	private fun setupRangeSeekBar() {

		// Each RangeType gets one position, so with four range types the bar runs from 0 to 3.
		rangeSeekBar.max = RangeType.values().size - 1
		rangeSeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
			override fun onStartTrackingTouch(seekBar: SeekBar) {}

			// The range is saved and the radius resent only when a drag ends; steps during the
			// drag just update the label.
			override fun onStopTrackingTouch(seekBar: SeekBar) {
				onRangeChange(RangeType.getTypeForPosition(seekBar.progress))
			}

			override fun onProgressChanged(seekBar: SeekBar, position: Int, fromUser: Boolean) {
				updateRangeText(RangeType.getTypeForPosition(position))
			}
		})

		// Setting progress fires onProgressChanged only when it differs from the bar's 0, so the
		// label is set to the saved range here too. No drag ends here, so the radius is not resent.
		rangeSeekBar.progress = prefs.getRangeType().position
		updateRangeText(prefs.getRangeType())
	}

	/* Location event */

	@Subscribe fun handle(event: RequestLocationPermissionEvent) {
		// The rationale is shown when the system says one is due, for example after an earlier
		// denial; otherwise the request goes out directly.
		if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
			val dialog = RationaleDialog().apply {
				requestPermissionListener = this@ChatMessagesActivity
			}
			dialog.show(supportFragmentManager, RationaleDialog.TAG)
		} else {
			requestPermission()
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		if (requestCode == RC_LOCATION_PERMISSIONS) {
			// An empty result array means the request was interrupted, so it is treated like a
			// denial and answered with the rationale dialog.
			if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				val listenIntent = Intent(LocationService.START_LISTENING, null, this, LocationService::class.java)
				startService(listenIntent)
			} else {
				val dialog = RationaleDialog().apply {
					requestPermissionListener = this@ChatMessagesActivity
				}
				dialog.show(supportFragmentManager, RationaleDialog.TAG)
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		}
	}

	override fun requestPermission() {
		ActivityCompat.requestPermissions(
				this,
				arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
				RC_LOCATION_PERMISSIONS)
	}

	fun updateRangeText(rangeType: RangeType) {
		rangeTextView.text = "${rangeType.rangeValue} km"
	}

	fun onRangeChange(rangeType: RangeType) {
		prefs.setRangeType(rangeType)
		// The radius is the same km value as the label, passed as a Double.
		chatManager.updateRadius(rangeType.rangeValue.toDouble())
	}

	private inner class PagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

		override fun getItem(position: Int): Fragment {
			return ChatMessagesFragment.newInstance(getViewType(position))
		}

		/**
		 * Page positions map to MessageType by ordinal, so tab order follows enum order, and a
		 * position matching neither ordinal throws.
		 */
		fun getViewType(position: Int): MessageType {
			return when (position) {
				MessageType.GROUP.ordinal -> MessageType.GROUP
				MessageType.GLOBAL.ordinal -> MessageType.GLOBAL
				else -> throw IllegalStateException("Unexpected position: $position")
			}
		}


		override fun getCount(): Int {
			return MessageType.values().size
		}

		@DrawableRes fun getIcon(position: Int): Int {
			return when (position) {
				MessageType.GROUP.ordinal -> R.drawable.ic_group_24dp
				MessageType.GLOBAL.ordinal -> R.drawable.ic_public_24dp
				else -> throw IllegalStateException("Unexpected position: $position")
			}
		}
	}
}
