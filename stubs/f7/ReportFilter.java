// Stand-in for Crashlytics' session filter: the report files whose names start with the session id.
package f7;

import java.io.File;
import java.io.FilenameFilter;

public class ReportFilter implements FilenameFilter {
    private final String sessionId;

    public ReportFilter(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(sessionId);
    }
}
