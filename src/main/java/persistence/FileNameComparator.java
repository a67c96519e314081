/*
 * Stateless comparator that orders report files for upload in SessionEventStore. The single shared
 * INSTANCE serves all callers.
 */
package persistence;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

// Orders files by name, descending.
public final class FileNameComparator implements Comparator {
    public static final FileNameComparator INSTANCE = new FileNameComparator();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        File firstFile = (File) first;
        File secondFile = (File) second;
        Charset charset = SessionEventStore.UTF_8;
        // Swapping the operands reverses String.compareTo. For example, event0000000002 sorts
        // before event0000000001. Arguments that are not File throw ClassCastException.
        return secondFile.getName().compareTo(firstFile.getName());
    }
}
