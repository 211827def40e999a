/*
 * Lowercases inserted text that holds any uppercase character, using the default locale, and keeps
 * the source's spans when it has them.
 */
package com.gardaren.pokechat.ui.widget

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import java.util.Locale

class NoCapsInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?,
                        dstart: Int, dend: Int): CharSequence? {

        // At the first uppercase char, the whole start..end range is lowercased and returned at
        // once; e.g. inserting "aB" yields "ab".
        for (i in start..end - 1) {
            if (Character.isUpperCase(source[i])) {
                val v = CharArray(end - start)
                TextUtils.getChars(source, start, end, v, 0)
                val s = String(v)
                val lowercase = s.lowercase(Locale.getDefault())

                if (source is Spanned) {
                    val sp = SpannableString(lowercase)
                    // Copies the source spans onto the new text from offset 0.
                    TextUtils.copySpansFrom(source, start, end, null, sp, 0)
                    return sp
                } else {
                    return lowercase
                }
            }
        }
        return null // keep original
    }
}
