/*
 * Static file helpers for the image cache: locating the cache directory, creating temp files and
 * reading extensions.
 */
package app.imagecache

import app.ui.CategoryPathHelper
import java.io.File

open class ImageCacheFiles {

    companion object {
        @JvmStatic
        fun resolveCacheDir(dir: File) : File {
            val temp = File("image_cache")
            val path = temp.path
            // length of the root part of the path, 0 for a relative path
            val separatorIndex = path.indexOf(File.separatorChar)
            // Root length by path form: a leading separator gives 1, a drive form such as "C:\x"
            // gives 3, and a bare "C:" gives 2. For the fixed "image_cache" name there is no
            // separator, so the length is 0.
            val rootLength = when {
                separatorIndex == 0 -> if (path.length > 1 && path[1] == File.separatorChar) {
                    // path starting with two separators: root spans host and share
                    val hostEnd = path.indexOf(File.separatorChar, 2)
                    if (hostEnd >= 0) {
                        val shareEnd = path.indexOf(File.separatorChar, hostEnd + 1)
                        if (shareEnd >= 0) shareEnd + 1 else path.length
                    } else {
                        1
                    }
                } else {
                    1
                }
                separatorIndex > 0 && path[separatorIndex - 1] == ':' -> separatorIndex + 1
                separatorIndex == -1 && path.endsWith(':') -> path.length
                else -> 0
            }
            // A path with a root is returned as is, without joining it to dir.
            if (rootLength > 0) {
                return temp
            }
            val base = dir.toString()
            // Joins without doubling the separator, for example "/data/cache" gives
            // "/data/cache/image_cache". An empty dir leaves just "image_cache".
            return if (base.isEmpty() || base.endsWith(File.separatorChar)) {
                File(base + temp)
            } else {
                File(base + File.separatorChar + temp)
            }
        }

        @JvmStatic
        fun newTempFile(): File {
            // Created in the default temp directory, and the null suffix becomes ".tmp".
            return File.createTempFile("tmp", null, null)
        }

        @JvmStatic
        fun getExtension(file: File): String {
            // Text after the last dot, so "a.tar.gz" gives "gz" and a name without a dot gives "".
            return file.name.substringAfterLast('.', "")
        }
    }
}
