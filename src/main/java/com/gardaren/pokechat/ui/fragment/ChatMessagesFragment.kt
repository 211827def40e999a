/*
 * Shows the chat messages of one MessageType and sends new ones of that type. newInstance puts the
 * type in the arguments, and onActivityCreated binds it, finds the views, sets up the list and ad,
 * and listens for message table changes. Each load queries on the io scheduler, gathers the rows
 * into one list, and replaces the adapter contents on the main thread before scrolling to the
 * newest item. Sending skips blank and repeated text, logs an analytics event, and shows the
 * location-missing view when sending fails; LocationEvents received while started toggle the same
 * view.
 */
package com.gardaren.pokechat.ui.fragment

import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.gardaren.pokechat.Analytics
import com.gardaren.pokechat.InternalIntents
import com.gardaren.pokechat.Prefs
import com.gardaren.pokechat.R
import com.gardaren.pokechat.event.LocationEvent
import com.gardaren.pokechat.inject.Injector
import com.gardaren.pokechat.manager.ChatManager
import com.gardaren.pokechat.model.database.main.chatmessage.ChatMessage
import com.gardaren.pokechat.model.database.main.chatmessage.ChatMessageManager
import com.gardaren.pokechat.model.database.types.MessageType
import com.gardaren.pokechat.ui.adapter.ChatMessageAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.analytics.HitBuilders

import javax.inject.Inject

import org.dbtools.android.domain.DBToolsTableChangeListener

import pocketbus.Bus
import pocketbus.Subscribe

import pocketknife.BindArgument
import pocketknife.PocketKnife

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class ChatMessagesFragment : BaseFragment() {

    companion object {
        const val ARG_MESSAGE_TYPE = "ARG_MESSAGE_TYPE"

        /**
         * The type must go into the arguments, because bindArguments throws when the key is
         * absent.
         */
        fun newInstance(messageType: MessageType): ChatMessagesFragment {
            val args = Bundle().apply {
                putSerializable(ARG_MESSAGE_TYPE, messageType)
            }
            return ChatMessagesFragment().apply {
                arguments = args
            }
        }
    }

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var bus: Bus
    @Inject lateinit var chatManager: ChatManager
    @Inject lateinit var chatMessageManager: ChatMessageManager
    @Inject lateinit var internalIntents: InternalIntents
    @Inject lateinit var prefs: Prefs

    /**
     * Set by PocketKnife.bindArguments in onActivityCreated, which runs before onStart, the first
     * caller of loadList.
     */
    @BindArgument(ARG_MESSAGE_TYPE) lateinit var messageType: MessageType

    lateinit var recyclerView: RecyclerView
    lateinit var sendMessageButton: FloatingActionButton
    lateinit var adView: AdView
    lateinit var locationMissingView: View
    lateinit var messageEditText: EditText

    lateinit var adapter: ChatMessageAdapter

    // Any change to the message table reloads the whole list, while the view stands.
    private val tableChangeListener = DBToolsTableChangeListener { loadList() }

    /**
     * Spam filter state: the last distinct text sent and how many times that same text has been
     * submitted again since.
     */
    var previousMessage = ""
    var sameMessageCount = 0


    /**
     * Injection runs in the constructor, so the injected fields are ready before any lifecycle
     * callback.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_chat_messages, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come before loadList can run, since the query reads messageType.
        PocketKnife.bindArguments(this)

        val v = view!!
        recyclerView = v.findViewById(R.id.recyclerView) as RecyclerView
        sendMessageButton = v.findViewById(R.id.sendMessageButton) as FloatingActionButton
        adView = v.findViewById(R.id.adView) as AdView
        messageEditText = v.findViewById(R.id.messageEditText) as EditText
        locationMissingView = v.findViewById(R.id.locationMissingTextView)

        sendMessageButton.setOnClickListener {  onSendChatMessageClick() }

        setupRecyclerView()
        setupAds()

        // Paired with the removal in onDestroyView, so table changes reload the list only while
        // views exist.
        chatMessageManager.addTableChangeListener(tableChangeListener)
    }

    override fun onDestroyView() {
        chatMessageManager.removeTableChangeListener(tableChangeListener)
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        adapter = ChatMessageAdapter(activity, prefs)

        val linearLayoutManager = LinearLayoutManager(activity)
        // Anchors items to the bottom, so a short chat sits next to the input like newest-last
        // messaging.
        linearLayoutManager.setStackFromEnd(true)

        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
    }

    private fun setupAds() {
        val request = AdRequest.Builder().build()
        adView.loadAd(request)
    }

    override fun onStart() {
        super.onStart()

        // Registered only between onStart and onStop, so handle runs only while the fragment is
        // started.
        bus.register(this)
        loadList()
    }

    override fun onStop() {
        bus.unregister(this)
        super.onStop()
    }

    fun loadList() {
        val observable = chatMessageManager.findAllByMessageTypeRx(messageType)
                .subscribeOn(Schedulers.io())
                .toList()
                .observeOn(AndroidSchedulers.mainThread())

        addSubscription(observable.subscribe(Action1 {
            dataLoaded(it)
        }))
    }

    fun dataLoaded(data: List<ChatMessage>) {
        adapter.set(data)
        adapter.notifyDataSetChanged()

        // Scrolls to the last item, which is the newest message in the list.
        recyclerView.scrollToPosition(recyclerView.adapter!!.itemCount - 1)
    }

    fun onSendChatMessageClick() {
        val message = messageEditText.text.toString()

        // check for empty message
        if (message.isBlank()) {
            return
        }

        // check for spam
        if (message == previousMessage) {
            // Example: the first "hi" stores it with count 0 and sends; a second "hi" makes count
            // 1 and still sends; a third makes count 2 and returns. The text stays in the box,
            // because clearing happens only after a send.
            sameMessageCount++
            if (sameMessageCount > 1) {
                return
            }
        } else {
            previousMessage = message
            sameMessageCount = 0
        }

        // GA
        val event = HitBuilders.EventBuilder()
                .setCategory(Analytics.CATEGORY_CHAT_MESSAGE)
                .setAction(Analytics.ACTION_SEND)

        analytics.send(event.build())

        // The boolean result drives the location-missing view: false shows it, true hides it.
        val sent = chatManager.sendMessage(messageType, message)

        val visibility = if (sent) View.GONE else View.VISIBLE
        locationMissingView.visibility = visibility

        // clear edittext
        messageEditText.setText("")
    }

    @Subscribe fun handle(event: LocationEvent) {
        // A null location shows the location-missing view; any location hides it.
        val visibility = if (event.location != null) View.GONE else View.VISIBLE
        locationMissingView.visibility = visibility
    }
}
