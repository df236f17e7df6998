/* Part of the stand-in for the mall server (see MallStubServer), run as its own process. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stub server's points-mall endpoints: the user's points, the platform and store goods
 * bought with points (pages of 10), and the user's points records.
 */
class IntegralApi {

    static void register(MallStubServer server) {
        State state = server.state;
        server.on("goods/integralMall", request -> {
            JsonObject user = request.user();
            int pay = user.get("pay_points").getAsInt();
            int store = user.get("store_points").getAsInt();
            JsonObject result = new JsonObject();
            result.addProperty("pay_point", pay);
            result.addProperty("store_point", store);
            result.addProperty("my_point", pay + store);
            result.addProperty("goods_list_count", state.array("points_goods").size());
            result.addProperty("point_rate", state.object("config").get("point_rate").getAsString());
            return result;
        });
        // rank "" keeps the list order, "integral" sorts by points asked, "num" by how many were exchanged
        server.on("goods/points_goods", request -> {
            request.user();
            List<JsonObject> goods = records(state.array("points_goods"));
            String rank = request.str("rank");
            if ("integral".equals(rank)) {
                goods.sort(Comparator.comparingInt(g -> g.get("exchange_integral").getAsInt()));
            } else if ("num".equals(rank)) {
                goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales_sum").getAsInt()).reversed());
            }
            return page(goods, request.integer("p", 1));
        });
        server.on("goods/points_store", request -> {
            request.user();
            return page(records(state.array("points_store")), request.integer("p", 1));
        });
        // type "plus" gives the points earned, "minus" the points spent, anything else all; newest first
        server.on("goods/points_list", request -> {
            String userId = request.user().get("user_id").getAsString();
            String type = request.str("type");
            List<JsonObject> log = new ArrayList<>();
            for (JsonObject record : state.where("points_log", "user_id", userId)) {
                int points = record.get("pay_points").getAsInt();
                if ("plus".equals(type) && points < 0 || "minus".equals(type) && points > 0) {
                    continue;
                }
                log.add(record);
            }
            log.sort(Comparator.comparingLong((JsonObject r) -> r.get("change_time").getAsLong()).reversed());
            return page(log, request.integer("p", 1));
        });
    }

    static List<JsonObject> records(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    /** Page p (from 1) of 10 records. */
    static JsonArray page(List<JsonObject> list, int p) {
        JsonArray result = new JsonArray();
        for (int i = (Math.max(p, 1) - 1) * 10; i < list.size() && i < Math.max(p, 1) * 10; i++) {
            result.add(list.get(i));
        }
        return result;
    }
}
