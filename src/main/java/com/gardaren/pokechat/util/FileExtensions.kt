/*
 * Writes the stream's whole contents to this file, overwriting it, and closes both afterwards.
 */
package com.gardaren.pokechat.util

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

fun File.copyInputStreamToFile(inputStream: InputStream) {
    inputStream.use { input ->
        FileOutputStream(this).use { fileOut ->
            input.copyTo(fileOut)
            fileOut.flush()
        }
    }
}
