/*
 * Reads and writes user profiles in a realtime database through two injected references. One
 * reference holds user records keyed by user id, and the other maps each username to the id that
 * owns it. getUserInfo does a one-time read of the caller's record. setUsername first claims the
 * username node in a transaction and writes the user record only once the final snapshot shows the
 * caller as owner. Both methods report back through their listener interfaces.
 */
package com.gardaren.pokechat.model.firebase.user

import com.gardaren.pokechat.model.database.types.TeamType
import com.gardaren.pokechat.model.firebase.User
import com.gardaren.pokechat.model.firebase.Username
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class FirebaseUserManager @Inject constructor(@Named(USER_REF) val userRef: DatabaseReference,
                                              @Named(USERNAME_REF) val usernameRef: DatabaseReference) {

    companion object {
        const val USER_REF: String = "user"
        const val USERNAME_REF: String = "username"
    }


    interface UserInfoListener {
        fun onUserInfo(userInfo: FirebaseUserInfo?)
    }

    /**
     * A missing record and a cancelled read both yield null, so callers cannot tell them apart.
     * The photo comes from the signed-in account rather than from the database.
     */
    fun getUserInfo(user: FirebaseUser, listener: UserInfoListener) {
        userRef.child(user.uid).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val userData = snapshot.getValue(User::class.java)

                    listener.onUserInfo(
                        FirebaseUserInfo(
                            userData.username,
                            TeamType.getTypeForTeam(userData.team),
                            user.photoUrl
                        )
                    )
                } else {
                    listener.onUserInfo(null)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                listener.onUserInfo(null)
            }
        })
    }

    interface UsernameListener {
        fun usernameSaved(saved: Boolean)
    }

    fun setUsername(user: FirebaseUser, username: String, team: TeamType, listener: UsernameListener) {
        // @formatter:off
        usernameRef.child(username).runTransaction(object : Transaction.Handler {
            // A node with no children is taken as a free name and claimed by writing the caller's
            // id. Any existing claim aborts, even one by the same user. The database may rerun
            // this handler if the node changes concurrently.
            override fun doTransaction(currentData: MutableData): Transaction.Result {
                return if (!currentData.hasChildren()) {
                    currentData.value = Username(user.uid)

                    Transaction.success(currentData)

                } else {
                    Transaction.abort()
                }
            }

            override fun onComplete(error: DatabaseError?, committed: Boolean, future: DataSnapshot?) {
                // Ownership is checked on the final snapshot, not on committed. A user who already
                // holds this name still gets the record written after an abort, while another
                // user's claim fails, as does an error, which brings no snapshot.
                if (future != null && future.exists() && future.getValue(Username::class.java).userId == user.uid) {
                    // Updating through a map keyed by the uid replaces only that user's child
                    // under userRef and leaves other users' records untouched.
                    userRef.updateChildren(mapOf(user.uid to User(username, team.value).toMap())
                    ) { error, _ -> listener.usernameSaved(error == null) }

                } else {
                    listener.usernameSaved(false)
                }
            }
        })
        // @formatter:on
    }
}
