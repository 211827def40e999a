/*
 * Routes the settings and about menu items to their screens through the injected InternalIntents,
 * so screens can share one handler. Any other item id is logged and reported as not handled.
 */
package com.gardaren.pokechat.ui.menu

import android.content.Context
import android.util.Log
import android.view.MenuItem
import com.gardaren.pokechat.App
import com.gardaren.pokechat.InternalIntents
import com.gardaren.pokechat.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommonMenu @Inject constructor() {

    /**
     * Field-injected, so the injector must fill it before onOptionsItemSelected first runs, or
     * reading it throws.
     */
    @Inject lateinit var internalIntents: InternalIntents

    fun onOptionsItemSelected(context: Context, item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_settings -> {
                internalIntents.showSettings(context)
                true
            }
            R.id.menu_item_about -> {
                internalIntents.showAbout(context)
                true
            }
            else -> {
                Log.i(TAG, "Unknown common menu item id: ${item.itemId}, ignoring")
                // False lets the caller go on with its own handling of the item.
                false
            }
        }
    }

    companion object {
        val TAG = App.createTag(CommonMenu::class.java)
    }
}
