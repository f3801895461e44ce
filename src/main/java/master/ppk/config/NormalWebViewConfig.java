/*
 * String constants naming the web-view page's parameters: address, title, and two flags.
 */
package master.ppk.config;

/**
 * 通用webView页参数配置
 */
public class NormalWebViewConfig {
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String IS_SHOW_TITLE = "isShowTitle";
    public static final String IS_HTML_TEXT = "isHtmlText";
}
