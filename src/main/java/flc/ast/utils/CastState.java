package flc.ast.utils;

/**
 * Cast state shared by the cast screens: whether the cast SDK is bound, and the connected device.
 */
public class CastState {

    public static boolean sdkInitialized;
    public static boolean connected;
    public static String connectedName;
}
