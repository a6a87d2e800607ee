package li.vin.my.apikit.network

import android.net.Uri
import android.util.Base64
import java.io.File

object ProfileImageEncoderHelper {
    /** The Base64 of the image file's bytes, or null when there is no icon. */
    fun encodeImageData(uri: Uri?): String? {
        val path = uri?.path ?: return null
        return Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
    }
}
