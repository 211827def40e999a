/*
 * Shows chat messages in a RecyclerView, with one row layout for the user's own messages and
 * another for everyone else's. getItemViewType compares each message's sender with the username
 * from prefs. onCreateViewHolder inflates the layout for that type. onBindViewHolder fills the row
 * with the message text and a "sender - date time" line.
 */
package com.gardaren.pokechat.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.gardaren.pokechat.Prefs
import com.gardaren.pokechat.R
import com.gardaren.pokechat.model.database.main.chatmessage.ChatMessage
import com.devbrackets.android.recyclerext.adapter.RecyclerListAdapter

import org.dbtools.android.domain.date.DBToolsThreeTenFormatter

class ChatMessageAdapter(private val context: Context, val prefs: Prefs) : RecyclerListAdapter<ChatMessageAdapter.ViewHolder, ChatMessage>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private val INCOMING_VIEW_TYPE = 0
    private val OUTGOING_VIEW_TYPE = 1

    private val DEFAULT_FULL_DATE_TIME = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflaterView = if (viewType == OUTGOING_VIEW_TYPE) {
            inflater.inflate(R.layout.chat_message_outgoing_item, viewGroup, false)
        } else {
            inflater.inflate(R.layout.chat_message_incoming_item, viewGroup, false)
        }

        return ViewHolder(inflaterView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chatMessage = getItem(position)
        chatMessage?.let {
            holder.setText(it.message)
            // The sent time is converted to a long and formatted as date and time in the device's
            // style; the !! throws if that conversion returns null.
            holder.setFrom(it.fromUser + " - " + DateUtils.formatDateTime(context, DBToolsThreeTenFormatter.localDateTimeToLong(it.sentDateTime)!!, DEFAULT_FULL_DATE_TIME))
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A missing item or null sender always counts as incoming; only an exact match with the
        // saved username is outgoing.
        return if (item?.fromUser != null && item.fromUser == prefs.getUsername()){
            OUTGOING_VIEW_TYPE
        } else {
            INCOMING_VIEW_TYPE
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun setText(text: String) {
            // The TextView is looked up again on every bind rather than cached in the holder.
            itemView.findViewById<TextView>(R.id.messageTextView).text = text
        }

        fun setFrom(text: String) {
            itemView.findViewById<TextView>(R.id.fromTextView).text = text
        }
    }
}
