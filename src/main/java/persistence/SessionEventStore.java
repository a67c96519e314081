/*
 * Stores crash-report session events as one JSON file each, named with an increasing counter, and
 * keeps each session's event count within a configured limit. persistEvent serializes the event,
 * writes it into the session's directory and then prunes the oldest files by the timestamp order.
 * The remaining members list and delete the stored files. listFilesForUpload puts report and
 * open-session files first, newest name first, and native files after them. The file store is
 * shared with the other methods, and the counter is per instance, so separate instances can
 * produce the same event index.
 */
package persistence;

import android.util.Log;

import anr.TimestampComparator;
import json.ReportJsonWriter;
import model.CrashReportModel;
import serialization.JsonTransforms;
import settings.ConfigSettings;
import persistence.ConfigSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionEventStore {
    public static final int MAX_EVENTS_KEPT = 15;
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final ConfigSource configSource;
    public final ReportFileStore fileStore;
    /**
     * Source of the event index in file names. getAndIncrement keeps the indexes unique within
     * this instance, even across threads.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public static final JsonTransforms serializer = new JsonTransforms();
    public static final FileNameComparator fileNameComparator = FileNameComparator.INSTANCE;
    public static final DefaultWriter defaultWriter = DefaultWriter.INSTANCE;

    public SessionEventStore(ReportFileStore fileStore, ConfigSource configSource) {
        this.fileStore = fileStore;
        this.configSource = configSource;
    }

    public static String readFile(File file) throws IOException {
        // Reads in 8 KB chunks until read returns -1, then decodes the whole content as UTF-8. An
        // empty file yields an empty string.
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    return new String(byteArrayOutputStream.toByteArray(), UTF_8);
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        }
    }

    public static void writeFile(File file, String contents) throws IOException {
        // Replaces any existing content. The writer is closed in finally, so the file handle is
        // released even if the write throws.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF_8);
        try {
            outputStreamWriter.write(contents);
        } finally {
            outputStreamWriter.close();
        }
    }

    public final void deleteFiles(List<File> list) {
        Iterator<File> it = list.iterator();
        while (it.hasNext()) {
            // The result of each delete is ignored, so files that cannot be deleted stay in place
            // with no error.
            it.next().delete();
        }
    }

    public final List<File> listFilesForUpload() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.fileStore.listReportFiles());
        arrayList.addAll(this.fileStore.listOpenSessionFiles());
        FileNameComparator comparator = fileNameComparator;
        // Report and open-session files are sorted together by name, descending.
        Collections.sort(arrayList, comparator);
        List<File> listNativeFiles = this.fileStore.listNativeFiles();
        Collections.sort(listNativeFiles, comparator);
        // Native files are sorted separately and appended, so they always come after every report
        // and session file, whatever their names.
        arrayList.addAll(listNativeFiles);
        return arrayList;
    }

    public final SortedSet<String> listSessionIds() {
        // Session directory names in descending order. The TreeSet also removes duplicates.
        return new TreeSet(ReportFileStore.toList(this.fileStore.directory.list())).descendingSet();
    }

    public final void persistEvent(CrashReportModel.Session.Event event, String sessionId, boolean marked) {
        // The limit is read on every call, so a configuration change applies to the next persisted
        // event.
        int maxEvents = ((ConfigSettings) this.configSource).getConfig().eventLimits.maxEvents;
        Objects.requireNonNull(serializer);
        ReportJsonWriter jsonWriter = JsonTransforms.JSON_WRITER;
        Objects.requireNonNull(jsonWriter);
        StringWriter stringWriter = new StringWriter();
        try {
            jsonWriter.write(event, stringWriter);
        } catch (IOException ignored) {
        }
        String json = stringWriter.toString();
        // Example: index 7 gives event0000000007, or event0000000007_ when marked is true.
        // Zero-padding to 10 digits keeps name order the same as index order.
        int eventIndex = this.eventCounter.getAndIncrement();
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append("event").append(String.format(Locale.US, "%010d", Integer.valueOf(eventIndex)));
        String eventFileName = nameBuilder.append(marked ? "_" : "").toString();
        try {
            writeFile(this.fileStore.sessionFile(sessionId, eventFileName), json);
        } catch (IOException e) {
            // A failed write is only logged, and pruning below still runs on the files that
            // already exist.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        ReportFileStore store = this.fileStore;
        EventFileFilter eventFileFilter = EventFileFilter.INSTANCE;
        // Only files accepted by EventFileFilter are counted, so other files in the session
        // directory never count toward the limit or get deleted.
        List list = ReportFileStore.toList(store.sessionDirectory(sessionId).listFiles(eventFileFilter));
        Collections.sort(list, TimestampComparator.INSTANCE);
        // Deletes event files in sorted order until no more than the configured limit remain.
        int size = list.size();
        Iterator it = list.iterator();
        while (true) {
            // Example: with 20 event files and a limit of 15, the first 5 in TimestampComparator
            // order are deleted and the method returns when 15 remain.
            if (size <= maxEvents) {
                return;
            }
            ReportFileStore.deleteFile((File) it.next());
            size--;
        }
    }
}
