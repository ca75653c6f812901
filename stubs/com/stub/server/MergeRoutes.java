/*
 * Part of the backend servers' stand-in (see BackendServer): the aggregation (merge) SDK's server,
 * every host *.merge.test. Answers use the envelope of Envelope:
 * {"code": 0, "msg": "success", "data": {...}} or {"code": 1, "msg": "why"}.
 */
package com.stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class MergeRoutes {
    private static final AtomicLong ORDERS = new AtomicLong();
    /** Accounts that ussignin made, by game id and account: their passwords. */
    private static final Map<String, String> ACCOUNTS = new ConcurrentHashMap<>();
    /** The code last sent to each phone, by game id and phone, until a login uses it. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private MergeRoutes() {
    }

    /**
     * The merge layer posts a JSON object to /endpoint/gameId/channelId/subChannelId on
     * &lt;host&gt;.merge.test (MergeManager, MergeTask, CallbackDispatcher). Each endpoint answers from
     * the posted fields and the path's ids; an unknown path or a request missing what its endpoint
     * needs is a failure.
     */
    public static String answer(ServerRequest request) {
        List<String> segments = request.segments();
        if (segments.size() != 4) {
            return Envelope.fail("Unknown path " + request.path);
        }
        String endpoint = segments.get(0);
        String gameId = segments.get(1);
        String channelId = segments.get(2);
        String subChannelId = segments.get(3);
        if (!gameId.matches("[1-9][0-9]*")) {
            return Envelope.fail("游戏不存在 : " + gameId);
        }
        Map<String, String> params = request.params();
        JsonObject data = new JsonObject();
        switch (endpoint) {
            case "usinit": {
                // The channel the package signs in and pays with, as the path named it.
                data.addProperty("sdkChannelID", Integer.parseInt(channelId));
                data.addProperty("subChannelId", subChannelId);
                data.addProperty("gameId", gameId);
                // the channel SDK's name of the game (the faw channel shows it to customer service)
                data.addProperty("gameName", "Game " + gameId);
                data.addProperty("udid", params.get("udid"));
                data.addProperty("isUpdateGame", 0);
                data.addProperty("isUpdate", 0);
                data.addProperty("updateURL", "");
                return Envelope.ok(data);
            }
            case "uslogin":
                return login(request.host, gameId, channelId, params);
            case "uspay":
                return order(request.host, channelId, subChannelId, params);
            case "role": {
                if (isEmpty(params.get("uid"))) {
                    return Envelope.fail("用户未登录");
                }
                String createTime = params.get("roleCreateTime");
                data.addProperty("roleID", params.get("roleID"));
                data.addProperty("dataType", params.get("dataType"));
                data.addProperty("roleCreateTime", isEmpty(createTime)
                        ? String.valueOf(System.currentTimeMillis() / 1000) : createTime);
                return Envelope.ok(data);
            }
            case "pong": {
                if (isEmpty(params.get("uid"))) {
                    return Envelope.fail("用户未登录");
                }
                data.addProperty("uid", params.get("uid"));
                data.addProperty("roleID", params.get("roleID"));
                data.addProperty("times", params.get("times"));
                return Envelope.ok(data);
            }
            case "active": {
                data.addProperty("udid", params.get("udid"));
                data.addProperty("channelId", channelId);
                return Envelope.ok(data);
            }
            case "paid": {
                data.addProperty("orderID", params.get("orderID"));
                data.addProperty("cpOrderID", params.get("cpOrderID"));
                return Envelope.ok(data);
            }
            case "ussignin": {
                if (isEmpty(params.get("user")) || isEmpty(params.get("pwd")) || isEmpty(params.get("name"))
                        || params.get("idcard") == null || params.get("idcard").length() != 18) {
                    return Envelope.fail("实名信息不完整");
                }
                if (ACCOUNTS.putIfAbsent(gameId + "/" + params.get("user"), params.get("pwd")) != null) {
                    return Envelope.fail("账号已存在");
                }
                data.addProperty("user", params.get("user"));
                return Envelope.ok(data);
            }
            default:
                return Envelope.fail("Unknown path " + request.path);
        }
    }

    /**
     * The login check: a channel sign-in (userId), or the emergency module's account (made by
     * ussignin, with its password) or phone (with the code last sent to it), each giving a user id
     * derived from it, a new token, and for the shell game its address as the extension. A phone
     * alone gets a new code; with no SMS here, the refusal's message carries it.
     */
    private static String login(String host, String gameId, String channelId, Map<String, String> params) {
        String source;
        String user = params.get("user");
        String phone = params.get("phone");
        if (!isEmpty(params.get("userId"))) {
            source = channelId + ":" + params.get("userId");
        } else if (!isEmpty(user)) {
            String password = ACCOUNTS.get(gameId + "/" + user);
            if (password == null) {
                return Envelope.fail("账号不存在 : " + user);
            }
            if (!password.equals(params.get("pwd"))) {
                return Envelope.fail("密码错误");
            }
            source = "account:" + user;
        } else if (!isEmpty(phone)) {
            if (isEmpty(params.get("code"))) {
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                CODES.put(gameId + "/" + phone, code);
                return Envelope.fail("验证码已发送 : " + code);
            }
            if (!CODES.remove(gameId + "/" + phone, params.get("code"))) {
                return Envelope.fail("验证码错误");
            }
            source = "phone:" + phone;
        } else {
            return Envelope.fail("渠道用户信息为空");
        }
        String userId = String.valueOf(Math.abs(UUID.nameUUIDFromBytes((gameId + "/" + source)
                .getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() % 1_000_000_000L));
        String token = UUID.randomUUID().toString().replace("-", "");
        String domain = host.substring(host.indexOf('.') + 1);
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        data.addProperty("userName", params.get("userName") != null ? params.get("userName") : params.get("user"));
        data.addProperty("sdkUserName", source.substring(source.indexOf(':') + 1));
        data.addProperty("token", token);
        data.addProperty("extension", Base64.getEncoder().encodeToString(("https://game." + domain
                + "/index.html?gameId=" + gameId + "&uid=" + userId + "&token=" + token).getBytes(StandardCharsets.UTF_8)));
        return Envelope.ok(data);
    }

    /**
     * A new order for the amount sent (in cents), with the channel's signed values in usExtension.
     */
    private static String order(String host, String channelId, String subChannelId, Map<String, String> params) {
        if (isEmpty(params.get("uid"))) {
            return Envelope.fail("用户未登录");
        }
        long money;
        try {
            money = Long.parseLong(params.get("money"));
        } catch (RuntimeException e) {
            return Envelope.fail("金额错误 : " + params.get("money"));
        }
        if (money <= 0) {
            return Envelope.fail("金额错误 : " + money);
        }
        String orderId = "M" + System.currentTimeMillis() + ORDERS.incrementAndGet();
        String amount = String.format("%d.%02d", money / 100, money % 100);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject usExtension = new JsonObject();
        usExtension.addProperty("timestamp", timestamp);
        usExtension.addProperty("amount", amount);
        usExtension.addProperty("sign", md5(orderId + "&" + amount + "&" + timestamp));
        String notifyUrl = isEmpty(params.get("notifyUrl"))
                ? "https://" + host + "/notify/" + orderId : params.get("notifyUrl");
        JsonObject data = new JsonObject();
        data.addProperty("sdkChannelID", Integer.parseInt(channelId));
        data.addProperty("subChannelId", subChannelId);
        data.addProperty("orderID", orderId);
        data.addProperty("money", String.valueOf(money));
        data.addProperty("extension", params.get("extension"));
        data.addProperty("usExtension", usExtension.toString());
        data.addProperty("notifyUrl", Base64.getEncoder().encodeToString(notifyUrl.getBytes(StandardCharsets.UTF_8)));
        return Envelope.ok(data);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
