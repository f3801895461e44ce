package master.ppk.config;

public class Constants {
    /** Rows asked for per page of a list. */
    public static final int PAGE_SIZE = 10;
}
