/*
 * A byte output stream whose internal buffer is returned uncopied; only the first size() bytes are
 * written data.
 */
package app.imagecache

import java.io.ByteArrayOutputStream

class ExposedByteArrayOutputStream :
    ByteArrayOutputStream(8193) {
    fun getBuffer(): ByteArray {
        return buf
    }
}
