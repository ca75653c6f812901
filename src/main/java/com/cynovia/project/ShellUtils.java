package com.cynovia.project;

/**
 * Small shared helpers of the shell and its SDK layers.
 */
public final class ShellUtils {

    private ShellUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The message with the prefix in front.
     */
    public static String withPrefix(String result, String prefix, String message) {
        return prefix + message;
    }

    /**
     * The common parameters of a faw request: the client's game id (when set), the app's package
     * name and the time in epoch seconds.
     */
    public static java.util.HashMap<String, Object> createBaseParams(RequestClient client) {
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        if (client.gameId != null) {
            params.put("gameId", client.gameId);
        }
        if (client.context != null) {
            params.put("packageName", client.context.getPackageName());
        }
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000L));
        return params;
    }

    /**
     * greenDAO's select of every column of a table under the alias T, e.g.
     * SELECT T."_id",T."NAME" FROM "USER" T (with a trailing space).
     */
    public static String buildSelectSql(String tablename, String[] columns) {
        return org.greenrobot.greendao.internal.SqlUtils.createSqlSelect(tablename, "T", columns, false);
    }

    /**
     * The ad platform number of usinit's ADPlatformID, 0 when it is not a number.
     */
    public static int parsePlatform(String platformId) {
        try {
            return Integer.parseInt(platformId.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String platformName(int platform) {
        return String.valueOf(platform);
    }

    /**
     * Dialog posting: DialogShowTask(manager, code) on the UI thread.
     */
    public static void postDialogAction(DialogManager manager, int code, android.app.Activity activity) {
        activity.runOnUiThread(new DialogShowTask(manager, code));
    }

    public static StringBuilder newBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
