/*
 * Finds chat messages stored near a location and sends new ones. Sending writes the message under
 * a fresh push key in the messages reference, then records its coordinates under that same key
 * through GeoFire. Receiving uses one GeoFire radius query. Each key that enters the area and is
 * not already held by the chat message manager triggers a one-time read of that message, which
 * goes to the current receive listener. Call queryMessages before messages can arrive;
 * clearListeners detaches everything, so the next queryMessages builds a new query.
 */
package com.gardaren.pokechat.model.firebase

import android.location.Location
import com.gardaren.pokechat.model.database.main.chatmessage.ChatMessageManager
import com.firebase.geofire.GeoFire
import com.firebase.geofire.GeoLocation
import com.firebase.geofire.GeoQuery
import com.firebase.geofire.GeoQueryEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class FirebaseManager
@Inject
constructor(
        @Named(MESSAGE_REF) val messageRef: DatabaseReference,
        @Named(GEO_FIRE_REF) val geoFireRef: DatabaseReference,
        val chatMessageManager: ChatMessageManager
) : GeoQueryEventListener, ValueEventListener {

    val geoFire = GeoFire(geoFireRef)
    var geoQuery: GeoQuery? = null
    var listener: MessageReceiveListener? = null

    // The first call creates the query and subscribes to it. Later calls move and resize the same
    // query in place, so repeated calls add no extra query listeners. The receive listener is
    // replaced on every call.
    fun queryMessages(location: Location, radius: Double, listener: MessageReceiveListener) {
        this.listener = listener

        val geoLocation = GeoLocation(location.latitude, location.longitude)

        if (geoQuery == null) {
            geoQuery = geoFire.queryAtLocation(geoLocation, radius)
            geoQuery!!.addGeoQueryEventListener(this)
        } else {
            geoQuery!!.center = geoLocation
            geoQuery!!.radius = radius
        }
    }

    fun clearListeners() {
        geoQuery?.removeGeoQueryEventListener(this)
        geoQuery = null
        listener = null
    }

    // The push key is returned at once, before either write finishes. The listener reports success
    // only when both the message write and the GeoFire location write succeed.
    fun sendMessage(message: OutMessage, location: Location, listener: MessageSendListener): String {
        val key = messageRef.push().key
        val values = message.toMap()
        val childUpdates = HashMap<String, Any>()
        childUpdates["/$key"] = values

        // Store the message first, then register its location with GeoFire
        messageRef.updateChildren(childUpdates, object : DatabaseReference.CompletionListener {
            override fun onComplete(err: DatabaseError?, dbRef: DatabaseReference) {
                if (err == null) {
                    geoFire.setLocation(key, GeoLocation(location.latitude, location.longitude), object : GeoFire.CompletionListener {
                        override fun onComplete(key: String, error: DatabaseError?) {
                            listener.onComplete(error == null, key, message, location)
                        }
                    })
                } else {
                    listener.onComplete(false, key!!, message, location)
                }
            }
        })

        return key!!
    }

    override fun onGeoQueryReady() {}

    // Keys the chat message manager already holds are skipped, so a message that re-enters the
    // area is not fetched again.
    override fun onKeyEntered(key: String, location: GeoLocation) {
        if (!chatMessageManager.keyExists(key)) {
            messageRef.child(key).addListenerForSingleValueEvent(this)
        }
    }

    override fun onKeyMoved(key: String?, location: GeoLocation?) {}

    override fun onKeyExited(key: String?) {}


    override fun onGeoQueryError(error: DatabaseError) {}

    // Each one-time read from onKeyEntered arrives here. The snapshot key is the same push key
    // that sendMessage created.
    override fun onDataChange(snapshot: DataSnapshot) {
        val inMessage = snapshot.getValue(InMessage::class.java)
        val key = snapshot.key

        listener?.onMessage(key, inMessage!!)
    }

    override fun onCancelled(error: DatabaseError) {}

    companion object {

        // Refs
        const val MESSAGE_REF = "messages"
        const val GEO_FIRE_REF = "geoFire"
    }


}
