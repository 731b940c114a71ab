/* Stand-in for okhttpfinal's RequestParams: the file parts of a multipart request, by name. */
package cn.finalteam.okhttpfinal;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, File> files = new LinkedHashMap<>();

    public void addFormDataPart(String name, File file) {
        files.put(name, file);
    }

    public Map<String, File> getFiles() {
        return files;
    }
}
