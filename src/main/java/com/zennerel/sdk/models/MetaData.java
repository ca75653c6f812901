package com.zennerel.sdk.models;

/**
 * 数据 == Metadata
 */
public class MetaData {

    /**
     * 域名
     */
    public static final String DOMAIN_NAME = "MergeDomainName";

    /**
     * 子渠道ID
     */
    public static final String SUB_CHANNEL_ID = "SubChannelId";

    /**
     * 游戏活动
     */
    public static final String GAME_ACTIVITY = "GAME_ACTIVITY";

    /**
     * 头部签名
     */
    public static final String HEADER_AUTH_SIGN_KEY = "HeaderAuthSignKey";

    /**
     * 是否为离线游戏
     */
    public static final String IS_OFFLINE_GAME = "isOfflineGame";

    /**
     * 是否显示重新初始化对话框
     */
    public static final String SHOW_RE_INIT_DIALOG = "showReInitDialog";

    /**
     * 是否为壳游戏
     */
    public static final String IS_SHELL_GAME = "isShellGame";

    /**
     * 是否运行测试：渠道
     */
    public static final String IS_RUNNING_TEST_CHANNEL = "isRunningTestChannel";

    /**
     * 是否运行测试：广告
     */
    public static final String IS_RUNNING_TEST_ADVERTISE = "isRunningTestAdvertise";

    /**
     * 是否运行测试：游戏
     */
    public static final String IS_RUNNING_TEST_GAME = "isRunningTestGame";

    /**
     * 是否运行测试：MSA
     */
    public static final String IS_RUNNING_TEST_MSA = "isRunningTestMsa";

    /**
     * 是否运行测试：issue
     */
    public static final String IS_RUNNING_TEST_ISSUE = "isRunningTestIssue";

    /**
     * 是否运行测试：崩溃
     */
    public static final String IS_RUNNING_TEST_CRASH = "isRunningTestCrash";

    /**
     * 是否运行测试：实现
     */
    public static final String IS_RUNNING_TEST_IMPL = "isRunningTestImpl";

    /**
     * 是否运行测试：merge
     */
    public static final String IS_RUNNING_TEST_MERGE = "isRunningTestMerge";

    /**
     * true:游戏应急，false:游戏非应急
     */
    public static final String GAME_EMERGENCY = "gameEmergency";

}
