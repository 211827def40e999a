/*
 * Runs in the background to track the device location through the fused location API. On creation
 * it connects a GoogleApiClient. Once START_LISTENING has been received, it requests
 * balanced-power updates every 5 s, at most every 2.5 s. Every fix is stored, passed to
 * ChatManager when non-null, and posted on the bus, and connection problems and a missing
 * permission are posted there as events too. Start and stop commands arrive as intent actions and
 * only flip a flag and try to register or unregister. Registration therefore happens either at the
 * command, if already connected, or later in onConnected, whichever comes last.
 */
package com.gardaren.pokechat.service

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.support.v4.content.ContextCompat
import android.util.Log
import com.gardaren.pokechat.App
import com.gardaren.pokechat.Prefs
import com.gardaren.pokechat.event.ConnectionFailure
import com.gardaren.pokechat.event.LocationEvent
import com.gardaren.pokechat.event.LocationUpdatesSuspended
import com.gardaren.pokechat.event.RequestLocationPermissionEvent
import com.gardaren.pokechat.inject.Injector
import com.gardaren.pokechat.manager.ChatManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderApi
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import javax.inject.Inject
import pocketbus.Bus

class LocationService : Service(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    LocationListener
{

    companion object
    {
        val TAG = App.createTag(LocationService::class.java)
        const val START_LISTENING = "pokechat.START_LISTENING"
        const val STOP_LISTENING = "pokechat.STOP_LISTENING"
        const val INTERVAL: Long = 5000
        const val FASTEST_INTERVAL: Long = 2500
    }


    init
    {
        // This runs at construction, before onCreate, so the injected fields are set before any
        // callback. Injector.get() must be usable by the time the system creates the service.
        Injector.get().inject(this)
    }


    @Inject lateinit var bus: Bus
    @Inject lateinit var chatManager: ChatManager
    @Inject lateinit var prefs: Prefs

    private val locationApi: FusedLocationProviderApi = LocationServices.FusedLocationApi
    // Set only by the start and stop commands. It starts false, so connecting alone delivers just
    // the last known location and no periodic updates.
    private var listening: Boolean = false
    private var lastLocation: Location? = null


    // Built lazily on its first use in onCreate, with this service registered for connection and
    // failure callbacks.
    private val googleApiClient by lazy {
        GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
    }

    private val locationRequest by lazy {
        LocationRequest().apply {
            interval = INTERVAL
            fastestInterval = FASTEST_INTERVAL
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
    }


    override fun onCreate()
    {
        super.onCreate()

        googleApiClient.connect()
    }

    override fun onDestroy()
    {
        if (googleApiClient.isConnected) {
            // Updates are removed whenever the client is connected, whether or not listening was
            // on.
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect()
        }

        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder?
    {
        // Not a bound service
        return null
    }

    // A null or unknown action does nothing. After a sticky restart the intent is null and
    // listening is back to false, so updates resume only when a new START_LISTENING arrives.
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int
    {
        when (intent?.action) {
            START_LISTENING -> startListening()
            STOP_LISTENING -> stopListening()
        }

        // Makes sure the service continues to run in background
        return START_STICKY
    }

    override fun onConnected(bundle: Bundle?)
    {
        // The last known location is reported even when not listening. The registration call
        // afterwards picks up a START_LISTENING that arrived before the connection finished.
        lastLocation = locationApi.getLastLocation(googleApiClient)
        Log.d(TAG, "First Location: $lastLocation")
        if (lastLocation != null) {
            updateLocation()
        }

        registerLocationUpdates()
    }

    override fun onConnectionSuspended(cause: Int)
    {
        bus.post(LocationUpdatesSuspended())
    }

    override fun onConnectionFailed(result: ConnectionResult)
    {
        bus.post(ConnectionFailure(result))
    }

    override fun onLocationChanged(location: Location?)
    {
        Log.d(TAG, "Location: $location")
        lastLocation = location
        updateLocation()
    }


    private fun startListening()
    {
        listening = true
        registerLocationUpdates()
    }

    private fun stopListening()
    {
        listening = false
        unregisterLocationUpdates()
    }

    private fun registerLocationUpdates()
    {
        if (googleApiClient.isConnected && listening) {
            when {
                // Only coarse location permission is checked. Without it, a request event is
                // posted and nothing is registered, so a later START_LISTENING or reconnect must
                // try again.
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED -> {
                    locationApi.requestLocationUpdates(googleApiClient, locationRequest, this)
                }

                else -> {
                    bus.post(RequestLocationPermissionEvent())
                }
            }

        } else {
            // There is no retry here. onConnected calls this again once the connection completes.
            Log.d(TAG, "GoogleApiClient is connected: ${googleApiClient.isConnected} and Listening: $listening")
        }
    }

    private fun unregisterLocationUpdates()
    {
        // stopListening clears the flag first, so this check passes for a stop command but
        // prevents removal while listening is still on.
        if (googleApiClient.isConnected && !listening) {
            locationApi.removeLocationUpdates(googleApiClient, this)
        }
    }

    private fun updateLocation()
    {
        // ChatManager receives only a non-null location, but the bus event is posted even when the
        // location is null.
        lastLocation?.let { chatManager.updateLocation(it) }

        bus.post(LocationEvent(lastLocation))
    }
}
