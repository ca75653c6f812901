/*
 * Part of the backend servers' stand-in (see BackendServer): the faw SDK's server, host faw.test.
 * Answers use the envelope of Envelope:
 * {"code": 0, "msg": "success", "data": {...}} or {"code": 1, "msg": "why"}.
 */
package com.stub.server;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The faw layer (com.cynovia.project.RequestClient) posts a form with a "method" (sdk.vip.info,
 * sdk.pay.getPayState, ...) and its parameters to https://faw.test:8443/. Each method's answer is
 * computed from its parameters and from what earlier requests told this stand-in (the codes it
 * sent, the accounts that logged in, their mobiles and real-name data, their orders and what they
 * paid, their red packets, coupons and account cancellations). Times come from {@link #clock},
 * which a test may set.
 */
public final class FawRoutes {

    /** The stand-in's clock: legal play hours, packet windows, registration days. */
    public static volatile Clock clock = Clock.systemDefaultZone();

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();
    /** The sign-in code last sent to each mobile, until it is used. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Map<String, AtomicInteger> VIP_CLICKS = new ConcurrentHashMap<>();
    /** The orders made (sdk.pay.order), by order id. */
    private static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    /** Recharged totals (yuan) from which each VIP level starts. */
    static final int[] VIP_LEVELS = {0, 6, 30, 98, 328, 648};
    /** Red packets each account has, the n-th worth n yuan once opened. */
    static final int PACKETS = 3;
    /** Opened packets (yuan) exchange from this sum on. */
    static final BigDecimal EXCHANGE_FROM = new BigDecimal(5);
    /** The game's gifts, listed a page at a time. */
    static final int GIFTS = 5;
    static final int GIFT_PAGE = 3;

    private FawRoutes() {
    }

    /** One account as this stand-in knows it, by user name. */
    static final class Account {
        final String userName;
        /** null for an account that a phone login registered, until a reset gives it one */
        String password;
        final LocalDate registered;
        String token;
        String realName;
        String idCard;
        String mobile;
        /** paid orders' sum, yuan */
        BigDecimal recharged = BigDecimal.ZERO;
        /** ids of the opened red packets, and their sum not yet exchanged */
        final List<String> openedPackets = new ArrayList<>();
        BigDecimal packetBalance = BigDecimal.ZERO;
        LocalDate couponDay;
        /** asked to be cancelled (sdk.user.logoff) */
        boolean logoutIng;

        Account(String userName, String password, LocalDate registered) {
            this.userName = userName;
            this.password = password;
            this.registered = registered;
        }

        boolean isRealName() {
            return idCard != null;
        }

        boolean isAdult(LocalDate today) {
            if (idCard == null) {
                return false;
            }
            LocalDate birth = LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return !birth.plusYears(18).isAfter(today);
        }
    }

    /** An order of an account (sdk.pay.order), paid once the client reports it (channelReturn). */
    static final class Order {
        final String userName;
        final BigDecimal price;
        boolean paid;

        Order(String userName, BigDecimal price) {
            this.userName = userName;
            this.price = price;
        }
    }

    public static String answer(ServerRequest request) {
        Map<String, String> params = request.params();
        String method = params.get("method");
        List<String> segments = request.segments();
        if (method == null && !segments.isEmpty()) {
            method = segments.get(segments.size() - 1);
        }
        if (method == null || method.isEmpty()) {
            return Envelope.fail("Missing method");
        }
        switch (method) {
            case "sdk.sms.send":
                return sendCode(params);
            case "sdk.user.login":
                return login(params);
            case "sdk.user.phoneLogin":
                return phoneLogin(params);
            case "sdk.user.bindMobile":
                return bindMobile(params);
            case "sdk.user.resetPassword":
                return resetPassword(params);
            case "sdk.realName.verify":
                return verifyRealName(params);
            case "sdk.realName.timing":
                return timing(params);
            case "sdk.vip.info":
                return vipInfo(params);
            case "sdk.vip.clickVipBtn":
                return vipClick(params);
            case "sdk.activity.publicConfig":
                return activitiesConfig(params);
            case "sdk.pay.getPayState":
                return payState(params);
            case "sdk.pay.order":
                return order(params);
            case "sdk.pay.channelReturn":
                return channelReturn(params);
            case "sdk.coupon.apply":
                return applyCoupon(params);
            case "sdk.gift.list":
                return gifts(params);
            case "sdk.redPacket.list":
                return packets(params);
            case "sdk.redPacket.open":
                return openPacket(params);
            case "sdk.redPacket.exchange":
                return exchangePackets(params);
            case "sdk.timedPacket.progress":
                return timedProgress();
            case "sdk.user.logoff":
                return logoff(params);
            default:
                return Envelope.fail("Unknown method " + method);
        }
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    /** A user id derived from the user name. */
    static String uidOf(String userName) {
        return String.valueOf(10000000L + (userName.hashCode() & 0x7fffffffL) % 90000000L);
    }

    /**
     * mobile (11 digits from 1): "sends" a new 6-digit code to it, which phoneLogin and bindMobile
     * check; {@link #sentCode} reads it as the phone would.
     */
    private static String sendCode(Map<String, String> params) {
        String mobile = params.getOrDefault("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            return Envelope.fail("手机号格式有误");
        }
        CODES.put(mobile, String.format("%06d", RANDOM.nextInt(1_000_000)));
        return Envelope.ok(Map.of("mobile", mobile));
    }

    /** The code last sent to the mobile and not yet used, or null. */
    public static String sentCode(String mobile) {
        return CODES.get(mobile);
    }

    /** Whether the code is the one sent to the mobile; a matching code is used up. */
    private static boolean checkCode(String mobile, String code) {
        return mobile != null && code != null && CODES.remove(mobile, code);
    }

    /**
     * username with password or the token of its last login (auto login): an unknown name is
     * registered with that password; a known one must match.
     */
    private static String login(Map<String, String> params) {
        String userName = params.get("username");
        String password = params.get("password");
        if (empty(userName) || empty(password) && empty(params.get("token"))) {
            return Envelope.fail("账号或密码不能为空");
        }
        if (empty(password)) {
            Account account = ACCOUNTS.get(userName);
            if (account == null || !params.get("token").equals(account.token)) {
                return Envelope.fail("登录已失效，请重新登录");
            }
            return accountData(account, false);
        }
        Account account = ACCOUNTS.computeIfAbsent(userName, name -> new Account(name, password, now().toLocalDate()));
        if (!password.equals(account.password)) {
            return Envelope.fail("账号或密码错误");
        }
        return accountData(account, false);
    }

    /** mobile, code: the account of that mobile (its user name), registered on its first login. */
    private static String phoneLogin(Map<String, String> params) {
        String mobile = params.get("mobile");
        if (!checkCode(mobile, params.get("code"))) {
            return Envelope.fail("验证码错误");
        }
        boolean[] registered = {false};
        Account account = ACCOUNTS.computeIfAbsent(mobile, name -> {
            registered[0] = true;
            Account created = new Account(name, null, now().toLocalDate());
            created.mobile = name;
            return created;
        });
        return accountData(account, registered[0]);
    }

    /** username, mobile, code: the mobile becomes the account's. */
    private static String bindMobile(Map<String, String> params) {
        Account account = ACCOUNTS.get(params.getOrDefault("username", ""));
        if (account == null) {
            return Envelope.fail("账号不存在");
        }
        if (!checkCode(params.get("mobile"), params.get("code"))) {
            return Envelope.fail("验证码错误");
        }
        account.mobile = params.get("mobile");
        return Envelope.ok(Map.of("username", account.userName, "mobile", account.mobile));
    }

    /** mobile, code, password: the account bound to the mobile takes the new password. */
    private static String resetPassword(Map<String, String> params) {
        String mobile = params.getOrDefault("mobile", "");
        Account account = ACCOUNTS.values().stream().filter(a -> mobile.equals(a.mobile)).findFirst().orElse(null);
        if (account == null) {
            return Envelope.fail("该手机号未绑定账号");
        }
        if (empty(params.get("password"))) {
            return Envelope.fail("新密码不能为空");
        }
        if (!checkCode(mobile, params.get("code"))) {
            return Envelope.fail("验证码错误");
        }
        account.password = params.get("password");
        return Envelope.ok(Map.of("username", account.userName));
    }

    /**
     * The account as UserAccount reads it, with a new token and the days since registration.
     */
    private static String accountData(Account account, boolean phoneRegister) {
        LocalDate today = now().toLocalDate();
        account.token = UUID.randomUUID().toString().replace("-", "");
        boolean adult = account.isAdult(today);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", uidOf(account.userName));
        data.put("userName", account.userName);
        data.put("token", account.token);
        data.put("sid", account.token.substring(0, 16));
        data.put("mobile", account.mobile == null ? "" : account.mobile);
        data.put("maskName", account.realName == null ? "" : account.realName.charAt(0) + "*");
        data.put("adult", adult ? 1 : 0);
        data.put("realName", account.isRealName());
        data.put("realNameType", !account.isRealName() ? 0 : adult ? 1 : 4);
        data.put("bindMobile", account.mobile != null);
        data.put("phoneRegister", phoneRegister);
        data.put("logoutIng", account.logoutIng);
        data.put("retentionDays", String.valueOf(ChronoUnit.DAYS.between(account.registered, today)));
        return Envelope.ok(data);
    }

    /**
     * username, realName, idCard (18 characters, birth date at 7-14): stores the real name of a
     * known account and answers whether it is an adult.
     */
    private static String verifyRealName(Map<String, String> params) {
        Account account = ACCOUNTS.get(params.getOrDefault("username", ""));
        if (account == null) {
            return Envelope.fail("账号不存在");
        }
        String realName = params.get("realName");
        String idCard = params.get("idCard");
        if (empty(realName) || idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return Envelope.fail("身份证信息有误");
        }
        try {
            LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return Envelope.fail("身份证信息有误");
        }
        account.realName = realName;
        account.idCard = idCard;
        boolean adult = account.isAdult(now().toLocalDate());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("username", account.userName);
        data.put("realName", true);
        data.put("maskName", realName.charAt(0) + "*");
        data.put("adult", adult ? 1 : 0);
        data.put("realNameType", adult ? 1 : 4);
        return Envelope.ok(data);
    }

    /** Minors may play on Friday, Saturday and Sunday from 20:00 to 21:00. */
    static boolean isMinorPlayTime(LocalDateTime time) {
        DayOfWeek day = time.getDayOfWeek();
        boolean playDay = day == DayOfWeek.FRIDAY || day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY;
        return playDay && time.getHour() == 20;
    }

    /**
     * The minute heartbeat (uid, username, serverId, roleId): login_time_out is 1 for a real-named
     * minor outside the play time. In a server (serverId sent) it also carries the timed packet of
     * the coming full hour, open (status 1) in the 15 minutes before it.
     */
    private static String timing(Map<String, String> params) {
        String userName = params.getOrDefault("username", "");
        if (empty(userName) || !uidOf(userName).equals(params.get("uid"))) {
            return Envelope.fail("用户信息有误");
        }
        LocalDateTime time = now();
        Account account = ACCOUNTS.get(userName);
        boolean minor = account != null && account.isRealName() && !account.isAdult(time.toLocalDate());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("login_time_out", minor && !isMinorPlayTime(time) ? 1 : 0);
        if (!empty(params.get("serverId"))) {
            LocalDateTime fullHour = time.truncatedTo(ChronoUnit.HOURS).plusHours(1);
            ZoneId zone = clock.getZone();
            long end = fullHour.atZone(zone).toEpochSecond();
            long current = time.atZone(zone).toEpochSecond();
            Map<String, Object> reward = new LinkedHashMap<>();
            reward.put("id", params.get("serverId") + "-" + fullHour.format(DateTimeFormatter.ofPattern("yyyyMMddHH")));
            reward.put("status", end - current <= 900 ? 1 : 0);
            reward.put("currentTime", String.valueOf(current));
            reward.put("endTime", String.valueOf(end));
            data.put("reward", GSON.toJson(reward));
        }
        return Envelope.ok(data);
    }

    /**
     * username: its VIP level from what its orders paid (VIP_LEVELS), the sum and what the next
     * level still needs.
     */
    private static String vipInfo(Map<String, String> params) {
        String userName = params.get("username");
        if (empty(userName)) {
            return Envelope.fail("用户名不能为空");
        }
        Account account = ACCOUNTS.get(userName);
        BigDecimal recharged = account == null ? BigDecimal.ZERO : account.recharged;
        int level = 0;
        while (level + 1 < VIP_LEVELS.length && recharged.compareTo(new BigDecimal(VIP_LEVELS[level + 1])) >= 0) {
            level++;
        }
        BigDecimal next = level + 1 < VIP_LEVELS.length ? new BigDecimal(VIP_LEVELS[level + 1]).subtract(recharged) : BigDecimal.ZERO;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("username", userName);
        data.put("vipLevel", level);
        data.put("rechargeAmount", yuan(recharged));
        data.put("nextLevelAmount", yuan(next));
        return Envelope.ok(data);
    }

    private static String yuan(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The known account of the request's username, or null. */
    private static Account account(Map<String, String> params) {
        return ACCOUNTS.get(params.getOrDefault("username", ""));
    }

    /** username: counts the account's VIP button clicks. */
    private static String vipClick(Map<String, String> params) {
        String userName = params.get("username");
        if (empty(userName)) {
            return Envelope.fail("用户名不能为空");
        }
        int clicks = VIP_CLICKS.computeIfAbsent(userName, name -> new AtomicInteger()).incrementAndGet();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("username", userName);
        data.put("clicks", clicks);
        return Envelope.ok(data);
    }

    /**
     * username, type (vip or redEnvelope), serverId (the red envelope build's activities are per
     * server, so it needs one).
     */
    private static String activitiesConfig(Map<String, String> params) {
        String userName = params.get("username");
        String type = params.getOrDefault("type", "");
        if (empty(userName)) {
            return Envelope.fail("用户名不能为空");
        }
        List<String> activities;
        if ("vip".equals(type)) {
            activities = Arrays.asList("vipService", "gift", "coupon");
        } else if ("redEnvelope".equals(type)) {
            if (empty(params.get("serverId"))) {
                return Envelope.fail("请先进入游戏区服");
            }
            activities = Arrays.asList("redPacket", "timedPacket", "exclusiveRebates");
        } else {
            return Envelope.fail("未知的活动类型 : " + type);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", type);
        data.put("serverId", params.getOrDefault("serverId", ""));
        data.put("activities", activities);
        return Envelope.ok(data);
    }

    /** username, price (yuan, above 0): the pay channels open for this payment. */
    private static String payState(Map<String, String> params) {
        String userName = params.get("username");
        double price;
        try {
            price = Double.parseDouble(params.getOrDefault("price", ""));
        } catch (NumberFormatException e) {
            return Envelope.fail("支付金额有误");
        }
        if (empty(userName) || price <= 0) {
            return Envelope.fail("支付金额有误");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("username", userName);
        data.put("price", params.get("price"));
        data.put("payTypes", Arrays.asList("alipay"));
        return Envelope.ok(data);
    }

    /**
     * username, cpOrderId, price (yuan), payType (alipay): a new order and the Alipay order string
     * (pay data) for it.
     */
    private static String order(Map<String, String> params) {
        Account account = account(params);
        if (account == null) {
            return Envelope.fail("账号不存在");
        }
        if (!"alipay".equals(params.get("payType"))) {
            return Envelope.fail("不支持的支付方式");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(params.getOrDefault("price", ""));
        } catch (NumberFormatException e) {
            return Envelope.fail("支付金额有误");
        }
        if (price.signum() <= 0) {
            return Envelope.fail("支付金额有误");
        }
        String orderId = "F" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        ORDERS.put(orderId, new Order(account.userName, price));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", orderId);
        data.put("payData", "out_trade_no=" + orderId + "&total_amount=" + yuan(price)
                + "&subject=" + params.getOrDefault("cpOrderId", ""));
        return Envelope.ok(data);
    }

    /**
     * order_id, sdkchannel (the ad channel to report the payment back to): is_return 1 when a
     * channel is named. The client sends it for a paid order only, so the order counts as paid to
     * its account from then on (no pay notice reaches this stand-in).
     */
    private static String channelReturn(Map<String, String> params) {
        String orderId = params.get("order_id");
        if (empty(orderId)) {
            return Envelope.fail("订单号不能为空");
        }
        Order order = ORDERS.get(orderId);
        if (order == null) {
            return Envelope.fail("订单不存在");
        }
        synchronized (order) {
            if (!order.paid) {
                order.paid = true;
                Account account = ACCOUNTS.get(order.userName);
                account.recharged = account.recharged.add(order.price);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", orderId);
        data.put("is_return", empty(params.get("sdkchannel")) ? 0 : 1);
        return Envelope.ok(data);
    }

    /** username: one coupon a day; its code is made of the user id and the day. */
    private static String applyCoupon(Map<String, String> params) {
        Account account = account(params);
        if (account == null) {
            return Envelope.fail("账号不存在");
        }
        LocalDate today = now().toLocalDate();
        if (today.equals(account.couponDay)) {
            return Envelope.fail("今日优惠券已领取");
        }
        account.couponDay = today;
        String code = "C" + uidOf(account.userName) + today.format(DateTimeFormatter.BASIC_ISO_DATE);
        return Envelope.ok(Map.of("message", "优惠券 " + code + " 已发放至账号 " + account.userName));
    }

    /** page (from 1): GIFT_PAGE of the GIFTS gifts, and whether more follow. */
    private static String gifts(Map<String, String> params) {
        int page;
        try {
            page = Integer.parseInt(params.getOrDefault("page", "1"));
        } catch (NumberFormatException e) {
            return Envelope.fail("页码有误");
        }
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (int i = (page - 1) * GIFT_PAGE + 1; i <= Math.min(page * GIFT_PAGE, GIFTS); i++) {
            gifts.add(Map.of("id", "g" + i, "name", "礼包" + i, "content", "钻石 x" + i * 10));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gifts", gifts);
        data.put("more", page * GIFT_PAGE < GIFTS);
        return Envelope.ok(data);
    }

    private static Map<String, Object> packet(Account account, int n) {
        String id = uidOf(account.userName) + "-" + n;
        boolean opened = account.openedPackets.contains(id);
        Map<String, Object> packet = new LinkedHashMap<>();
        packet.put("id", id);
        packet.put("rewardType", 1);
        packet.put("amount", opened ? yuan(new BigDecimal(n)) : "");
        packet.put("status", opened ? 1 : 0);
        return packet;
    }

    /** username: the account's PACKETS red packets. */
    private static String packets(Map<String, String> params) {
        Account account = account(params);
        if (account == null) {
            return Envelope.fail("账号不存在");
        }
        List<Map<String, Object>> packets = new ArrayList<>();
        for (int n = 1; n <= PACKETS; n++) {
            packets.add(packet(account, n));
        }
        return Envelope.ok(packets);
    }

    /** username, id: opens one of the account's packets, once; its amount goes to the balance. */
    private static String openPacket(Map<String, String> params) {
        Account account = account(params);
        if (account == null) {
            return Envelope.fail("账号不存在");
        }
        String id = params.getOrDefault("id", "");
        for (int n = 1; n <= PACKETS; n++) {
            if (id.equals(uidOf(account.userName) + "-" + n)) {
                synchronized (account) {
                    if (account.openedPackets.contains(id)) {
                        return Envelope.fail("红包已打开");
                    }
                    account.openedPackets.add(id);
                    account.packetBalance = account.packetBalance.add(new BigDecimal(n));
                }
                return Envelope.ok(packet(account, n));
            }
        }
        return Envelope.fail("红包不存在");
    }

    /**
     * username: exchanges the opened packets' balance from EXCHANGE_FROM on; below it the refusal
     * starts with NotReachTarget:.
     */
    private static String exchangePackets(Map<String, String> params) {
        Account account = account(params);
        if (account == null) {
            return Envelope.fail("账号不存在");
        }
        synchronized (account) {
            if (account.packetBalance.compareTo(EXCHANGE_FROM) < 0) {
                return Envelope.fail("NotReachTarget:满" + EXCHANGE_FROM + "元可兑换 , 当前" + yuan(account.packetBalance) + "元");
            }
            Map<String, Object> data = Map.of("amount", yuan(account.packetBalance));
            account.packetBalance = BigDecimal.ZERO;
            return Envelope.ok(data);
        }
    }

    /**
     * How far the hour is towards its timed packet, which opens 15 minutes before the full hour
     * (as the heartbeat's reward): progress in percent and the time left.
     */
    private static String timedProgress() {
        LocalDateTime time = now();
        int minutes = time.getMinute();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("progress", Math.min(100, minutes * 100 / 45));
        data.put("text", minutes >= 45 ? "整点红包已开启" : "距整点红包开启还有" + (45 - minutes) + "分钟");
        return Envelope.ok(data);
    }

    /** username: the account is being cancelled; its next logins say so (logoutIng). */
    private static String logoff(Map<String, String> params) {
        Account account = account(params);
        if (account == null) {
            return Envelope.fail("账号不存在");
        }
        account.logoutIng = true;
        return Envelope.ok(Map.of("username", account.userName, "logoutIng", true));
    }
}
