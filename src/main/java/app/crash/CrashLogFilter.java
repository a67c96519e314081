/*
 * Accepts file names starting with crash_log_, shield_log_ or thread_check_log_, followed by
 * digits and .json. For example, shield_log_3.json matches, while crash_log_.json fails because at
 * least one digit is required.
 */
package app.crash;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.regex.Pattern;

public final class CrashLogFilter implements FilenameFilter {

    public static final CrashLogFilter INSTANCE = new CrashLogFilter();

    @Override // java.io.FilenameFilter
    public boolean accept(File file, String name) {
        String format = String.format("^(%s|%s|%s)[0-9]+.json$", Arrays.copyOf(new Object[]{"crash_log_", "shield_log_", "thread_check_log_"}, 3));
        Pattern pattern = Pattern.compile(format);
        return pattern.matcher(name).matches();
    }
}
