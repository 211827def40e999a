/*
 * Fills a ChatMessagesFragment's messageType from its argument bundle and throws
 * IllegalStateException when the bundle or the key is missing. Saving and restoring instance state
 * do nothing.
 */
package com.gardaren.pokechat.ui.fragment

import android.os.Bundle

import com.gardaren.pokechat.model.database.types.MessageType

import pocketknife.internal.BundleBinding

// PocketKnife looks this class up by name
class `ChatMessagesFragment$$BundleAdapter`<T : ChatMessagesFragment> : BundleBinding<T> {

    override fun saveInstanceState(target: T, bundle: Bundle?) {
    }

    override fun restoreInstanceState(target: T, bundle: Bundle?) {
    }

    override fun bindArguments(target: T, bundle: Bundle?) {
        if (bundle == null) {
            throw IllegalStateException("Argument bundle is null")
        } else {
            if (!bundle.containsKey("ARG_MESSAGE_TYPE")) {
                throw IllegalStateException("Required Bundle value with key \'ARG_MESSAGE_TYPE\' was not found for 'messageType\'. If this field is not required add \'@NotRequired\' annotation")
            } else {
                // The key matches ChatMessagesFragment.ARG_MESSAGE_TYPE; a stored value that is
                // not a MessageType fails this cast.
                target.messageType = bundle.getSerializable("ARG_MESSAGE_TYPE") as MessageType
            }
        }
    }
}
