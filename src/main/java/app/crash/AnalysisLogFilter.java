/*
 * Accepts file names made of analysis_log_, one or more digits and .json, such as
 * analysis_log_42.json. Only the name is checked, and the pattern is rebuilt on each call.
 */
package app.crash;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.regex.Pattern;

public final class AnalysisLogFilter implements FilenameFilter {

    public static final AnalysisLogFilter INSTANCE = new AnalysisLogFilter();

    @Override // java.io.FilenameFilter
    public boolean accept(File file, String name) {
        String format = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[]{"analysis_log_"}, 1));
        Pattern pattern = Pattern.compile(format);
        return pattern.matcher(name).matches();
    }
}
