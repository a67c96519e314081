/*
 * Holds four stateless callback instances that share one class. d turns a Context's target SDK
 * into a string, and c builds an n_2 record from a JSON object with name, size, uuid and
 * baseAddress. When enabled, e reads report files from i_2.b(), keeps those whose b and c fields
 * are set, and passes at most 1000 of them under the error_reports key to i_2.e. f only casts its
 * argument to Garage.
 */
package app.crash;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;
import android.util.JsonReader;

import de.quatadex.app.domain.models.Garage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import ki.p_2;

import app.support2.f0_2;
import app.support2.l_2;

import org.json.JSONArray;

import y3.y_2;

import z8.a0_2;
import z8.n_2;

public final class ErrorReportSender implements l_2.a_2, x9.f_2.a_2, a9.b_2.a_2, sh.c_2 {

    public static final ErrorReportSender FEATURE_CALLBACK = new ErrorReportSender();

    public static final ErrorReportSender TARGET_SDK_EXTRACTOR = new ErrorReportSender();

    public static final ErrorReportSender LIBRARY_PARSER = new ErrorReportSender();

    public static final ErrorReportSender GARAGE_CONSUMER = new ErrorReportSender();

    @Override // x9.f_2.a_2
    public String d(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // For example, targetSdkVersion 34 gives "34". A missing ApplicationInfo gives an empty
        // string.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }


    @Override // a9.b_2.a_2
    public Object c(JsonReader jsonReader) throws IOException {
        k9.d_2 dataEncoder = a9.b_2.a;
        n_2.a_2 builder = new n_2.a_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "name":
                    String nextString = jsonReader.nextString();
                    Objects.requireNonNull(nextString, "Null name");
                    builder.c = nextString;
                    break;
                case "size":
                    builder.b = jsonReader.nextLong();
                    break;
                // The uuid value is Base64-decoded with flag 2, which is NO_WRAP, and turned into
                // a String using charset a0_2.a. Input that is not valid Base64 makes
                // Base64.decode throw IllegalArgumentException.
                case "uuid":
                    String nextString2 = jsonReader.nextString();
                    byte[] decode = Base64.decode(nextString2, 2);
                    builder.d = new String(decode, a0_2.a);
                    break;
                case "baseAddress":
                    builder.a = jsonReader.nextLong();
                    break;
                // Other keys are skipped, so extra fields do not stop parsing. A null name throws
                // NullPointerException.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    @Override // n4.l_2.a_2
    public void e(boolean enabled) {
        // A false argument does nothing. When true, the work still requires y_2.c() to be true and
        // f0_2.C() to be false.
        if (enabled) {
            y_2 sdk = y_2.a;
            if (y_2.c() && !f0_2.C()) {
                File reportDir = i_2.b();
                File[] listFiles = reportDir == null ? new File[0] : reportDir.listFiles(t4.b_2.a);
                ArrayList arrayList = new ArrayList();
                int length = listFiles.length;
                int index = 0;
                while (index < length) {
                    File file = listFiles[index];
                    index++;
                    t4.a_2 errorReport = new t4.a_2(file);
                    boolean valid = false;
                    // A report is kept only when both of its b and c fields are non-null.
                    if (errorReport.b != null && errorReport.c != null) {
                        valid = true;
                    }
                    if (valid) {
                        arrayList.add(errorReport);
                    }
                }
                p_2.w(arrayList, o0.d_2.c);
                JSONArray jSONArray = new JSONArray();
                // caps the array at 1000 reports
                for (int i = 0; i < arrayList.size() && i < 1000; i++) {
                    jSONArray.put(arrayList.get(i));
                }
                // t4.c_2 receives the full list rather than the capped array, so with 1500 valid
                // reports it holds all 1500 while only 1000 are serialized.
                i_2.e("error_reports", jSONArray, new t4.c_2(arrayList));
            }
        }
    }

    @Override // sh.c_2
    public void f(Object value) {
        // A non-Garage argument throws ClassCastException. Nothing else is done with the value.
        Garage garage = (Garage) value;
    }
}
