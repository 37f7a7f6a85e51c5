package claude.laofude.shengl;

/**
 * Variable ids as the binding classes use them. Some names share an id; no layout binds two names
 * of the same id.
 */
public class BR {
    public static final int _all = 0;

    public static final int clickListener = 1;

    public static final int media = 2;

    public static final int resBean = 2;

    public static final int resource = 2;

    public static final int tagRes = 2;

    public static final int extraBean = 3;

    public static final int checked = 5;

    public static final int imageUrl = 6;

    public static final int text = 6;
}
