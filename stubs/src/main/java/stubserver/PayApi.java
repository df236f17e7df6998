/* Part of the stand-in for the mall server (see MallStubServer), run as its own process. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The stub server's payment endpoints: the signed Alipay order string and the WeChat pay request
 * for an unpaid order of the user, the signed order string for a top-up (user VIP, store grade or
 * plain account recharge, priced from the server's own state), and the user and store VIP offers.
 * Signing changes nothing: an order or a VIP is only paid when a payment says so, and none does.
 */
class PayApi {

    static void register(MallStubServer server) {
        State state = server.state;
        server.on("payment/new_alipay_sign", request -> {
            JsonObject order = unpaidOrder(state, request);
            return alipayString(order.get("order_sn").getAsString(), order.get("order_amount").getAsString(),
                    order.get("goods_name").getAsString());
        });
        server.on("wxpay/dopay", request -> {
            JsonObject order = unpaidOrder(state, request);
            JsonObject config = state.object("vip_config");
            String sn = order.get("order_sn").getAsString();
            JsonObject result = new JsonObject();
            result.addProperty("appid", config.get("wx_appid").getAsString());
            result.addProperty("partnerid", config.get("wx_partnerid").getAsString());
            // In this stub, prepayid is only "wx" plus the order number, and both noncestr and
            // sign are SHA-256 hex of the order data. WeChat Pay, unlike this, issues the prepay
            // id from its unified order call and expects a sign computed over the sorted fields
            // with the merchant key, so WeChat Pay's check would not pass.
            result.addProperty("prepayid", "wx" + sn);
            result.addProperty("noncestr", sign(sn).substring(0, 16));
            result.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            result.addProperty("package", "Sign=WXPay");
            result.addProperty("sign", sign(sn + order.get("order_amount").getAsString()));
            return result;
        });
        // buy_vip 1 with grade_id 0 is the user VIP, with another grade_id a store grade; buy_vip 0 a plain recharge
        server.on("payment/new_alipay_sign_recharge", request -> {
            JsonObject user = request.user();
            String account = request.need("account", "请输入充值金额");
            String gradeId = request.str("grade_id");
            String price;
            String subject;
            if (!"1".equals(request.str("buy_vip"))) {
                price = account;
                subject = "账户充值";
                if (amount(account).signum() <= 0) {
                    throw new MallStubServer.ApiError(-1, "充值金额有误");
                }
            } else if (gradeId == null || "0".equals(gradeId)) {
                price = state.object("vip_config").get("rechargevip_price").getAsString();
                subject = "年度用户VIP";
            } else {
                JsonObject grade = null;
                for (JsonElement offer : storeOffers(state, user)) {
                    if (offer.getAsJsonObject().get("sg_id").getAsString().equals(gradeId)) {
                        grade = offer.getAsJsonObject();
                    }
                }
                if (grade == null) {
                    throw new MallStubServer.ApiError(-1, "店铺等级不存在");
                }
                price = grade.get("sg_price").getAsString();
                subject = "店铺等级-" + grade.get("sg_name").getAsString();
            }
            if (amount(account).compareTo(amount(price)) != 0) {
                throw new MallStubServer.ApiError(-1, "充值金额有误");
            }
            return alipayString("R" + user.get("user_id").getAsString() + System.currentTimeMillis(), price, subject);
        });
        server.on("user/rechargevip", request -> {
            JsonObject user = request.user();
            JsonObject vip = state.first("user_vips", "user_id", user.get("user_id").getAsString());
            JsonObject result = new JsonObject();
            result.add("head_pic", user.get("head_pic"));
            result.add("nickname", user.get("nickname"));
            result.add("rechargevip_price", state.object("vip_config").get("rechargevip_price"));
            result.addProperty("is_vip", vip == null ? 0 : 1);
            if (vip != null) {
                result.add("end_time", vip.get("end_time"));
            }
            return result;
        });
        // a store without a grade is offered every grade; one with a grade renews it or upgrades at the difference
        server.on("user/store_grade", request -> {
            JsonObject user = request.user();
            JsonObject vip = storeVip(state, user);
            JsonObject result = new JsonObject();
            result.add("head_pic", user.get("head_pic"));
            result.add("nickname", user.get("nickname"));
            result.addProperty("is_vip", vip == null ? 0 : 1);
            if (vip == null) {
                result.add("vip", state.array("store_grades"));
                return result;
            }
            JsonObject current = state.first("store_grades", "sg_id", vip.get("sg_id").getAsString());
            result.add("sg_name", current.get("sg_name"));
            result.add("end_time", vip.get("end_time"));
            JsonArray renew = new JsonArray();
            renew.add(current);
            result.add("vip", renew);
            JsonArray upgrades = storeOffers(state, user);
            upgrades.remove(0);
            result.add("gradeAll", upgrades);
            return result;
        });
    }

    private static JsonObject unpaidOrder(State state, Request request) throws MallStubServer.ApiError {
        JsonObject user = request.user();
        JsonObject order = state.first("orders", "order_sn", request.need("order_sn", "订单号不能为空"));
        if (order == null || !order.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
            throw new MallStubServer.ApiError(-1, "订单不存在");
        }
        if (order.get("pay_status").getAsInt() == 1) {
            throw new MallStubServer.ApiError(-1, "订单已支付");
        }
        return order;
    }

    private static JsonObject storeVip(State state, JsonObject user) {
        int storeId = user.get("store_id").getAsInt();
        return storeId == 0 ? null : state.first("store_vips", "store_id", String.valueOf(storeId));
    }

    /** The grades the user's store may buy: all, or its own (renewal) then the higher ones at the difference. */
    private static JsonArray storeOffers(State state, JsonObject user) throws MallStubServer.ApiError {
        JsonObject vip = storeVip(state, user);
        JsonArray grades = state.array("store_grades");
        if (vip == null) {
            return grades.deepCopy();
        }
        int currentId = vip.get("sg_id").getAsInt();
        BigDecimal currentPrice = amount(state.first("store_grades", "sg_id", String.valueOf(currentId)).get("sg_price").getAsString());
        JsonArray offers = new JsonArray();
        for (JsonElement element : grades) {
            JsonObject grade = element.getAsJsonObject().deepCopy();
            int id = grade.get("sg_id").getAsInt();
            if (id > currentId) {
                grade.addProperty("sg_old_price", grade.get("sg_price").getAsString());
                grade.addProperty("sg_price", amount(grade.get("sg_price").getAsString()).subtract(currentPrice).toPlainString());
            }
            if (id >= currentId) {
                offers.add(grade);
            }
        }
        return offers;
    }

    private static BigDecimal amount(String text) throws MallStubServer.ApiError {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new MallStubServer.ApiError(-1, "充值金额有误");
        }
    }

    private static String alipayString(String tradeNo, String amount, String subject) {
        // This string follows the layout of an Alipay app-pay order string, but the sign is a hex
        // SHA-256 digest of the content. Alipay instead expects an RSA signature made with the
        // merchant's private key, together with fields such as sign_type, so Alipay would reject
        // it.
        String content = "app_id=2016000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + subject + "\"}";
        return content + "&sign=" + sign(content);
    }

    private static String sign(String content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
