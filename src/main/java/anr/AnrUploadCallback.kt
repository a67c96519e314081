package anr

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONException

// Deletes the uploaded ANR reports once the server confirms the upload.
class AnrUploadCallback(private val reports: List<InstrumentData>) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                reports.forEach { it.clear() }
            }
        } catch (e: JSONException) {
            // An unreadable answer keeps the reports for the next upload
        }
    }
}
