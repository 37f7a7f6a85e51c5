// Stand-in for the maker's framework class stark.common.basic.utils.WorkPathUtil: output paths in the app's work folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class WorkPathUtil {

    /**
     * @return a path that does not exist yet, "<name of src>_<time>.mp4" in the "work" folder of
     * the app's files directory (external first); the folder is created
     */
    public static String generateVideoFilePath(String src) {
        String dir = PathUtils.getFilesPathExternalFirst() + "/work";
        FileUtils.createOrExistsDir(dir);
        String name = FileUtils.getFileNameNoExtension(src);
        long time = System.currentTimeMillis();
        String path;
        do {
            path = dir + "/" + name + "_" + time++ + ".mp4";
        } while (new File(path).exists());
        return path;
    }
}
