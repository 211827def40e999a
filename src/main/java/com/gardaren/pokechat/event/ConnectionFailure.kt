/*
 * Carries a Google Play services ConnectionResult as an event object.
 */
package com.gardaren.pokechat.event

import com.google.android.gms.common.ConnectionResult

class ConnectionFailure(val connectionResult: ConnectionResult) {

}
