/*
 * Shows a fixed alert explaining the location permission, then hands control back through
 * requestPermissionListener. The OK button, dismiss and cancel callbacks all call
 * requestPermission, so the host must set the listener before the user acts or nothing happens.
 */
package com.gardaren.pokechat.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog

import com.gardaren.pokechat.App
import com.gardaren.pokechat.R

class RationaleDialog : DialogFragment() {
    interface RequestPermissionListener {
        fun requestPermission()
    }

    var requestPermissionListener: RequestPermissionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Setting this on the fragment as well as the builder keeps back presses and outside taps
        // from closing the dialog.
        isCancelable = false
        val builder = AlertDialog.Builder(context)
        builder.setTitle(null)
        builder.setMessage(R.string.location_rationale)
        builder.setCancelable(false)
        builder.setOnDismissListener {
            requestPermissionListener?.requestPermission()
        }
        builder.setPositiveButton(R.string.ok) { _, _ ->
            requestPermissionListener?.requestPermission()
        }
        builder.setOnCancelListener {
            requestPermissionListener?.requestPermission()
        }
        return builder.create()
    }

    companion object {
        val TAG = App.createTag(RationaleDialog::class.java)
    }
}
