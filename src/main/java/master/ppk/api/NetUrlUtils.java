package master.ppk.api;

import com.uni.commoncore.utils.StringUtils;

public class NetUrlUtils {
    /**
     * The server's address, the one setting for it: the stand-in server on this machine. A system
     * property "ppk.server" overrides it.
     */
    public static String BASE_URL = System.getProperty("ppk.server", "http://127.0.0.1:8980/");

    /** A server path of a picture or video as a full address; full addresses stay as they are. */
    public static String createPhotoUrl(String path) {
        if (StringUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        return BASE_URL + (path.startsWith("/") ? path.substring(1) : path);
    }
}
