// Stand-in for the maker's framework class stark.common.basic.device.StorageUtil: internal storage figures.
package stark.common.basic.device;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtil {

    /**
     * @return the file system figures of the internal storage (the data partition)
     */
    public static StatFs getInternalMemory() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }
}
