// Stand-in for Crashlytics' report file store: three report folders under a root folder, listed and
// combined for real.
package f7;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportFileStore {
    public final File reportsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;

    public ReportFileStore(File root) {
        reportsDir = new File(root, "reports");
        priorityReportsDir = new File(root, "priority-reports");
        nativeReportsDir = new File(root, "native-reports");
        reportsDir.mkdirs();
        priorityReportsDir.mkdirs();
        nativeReportsDir.mkdirs();
    }

    /** The files of dir that filter accepts; none when dir cannot be listed. */
    public static List<File> listFiles(File dir, ReportFilter filter) {
        File[] files = dir.listFiles(filter);
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    /** One ArrayList of all the lists' files. */
    @SafeVarargs
    public static List<File> combine(List<File>... lists) {
        ArrayList<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }
}
