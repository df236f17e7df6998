/* Part of the stand-in for the mall server (see MallStubServer), run as its own process. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stub server's main-screen endpoints: the home banner and hot categories, nearby shops with
 * their filters and follows, the cart and the regions of the city pick. Data: home_ads,
 * home_hot_category, home_stores, home_store_options, home_store_follows, home_carts, regions in
 * stubs/data/home.json.
 */
class HomeApi {

    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneOffset.ofHours(8));

    static void register(MallStubServer server) {
        State state = server.state;

        server.on("index/new_home", request -> {
            JsonObject result = new JsonObject();
            result.add("ad", state.array("home_ads"));
            result.add("hot_category", state.array("home_hot_category"));
            return result;
        });

        server.on("index/store_option", request -> state.array("home_store_options"));

        server.on("index/localMall", request -> {
            double lng = Double.parseDouble(request.need("lng", "缺少位置"));
            double lat = Double.parseDouble(request.need("lat", "缺少位置"));
            String userId = request.str("user_id");
            String distance = request.str("distance");
            String q = request.str("q");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : state.array("home_stores")) {
                JsonObject store = element.getAsJsonObject().deepCopy();
                double metres = metres(lat, lng, store.get("lat").getAsDouble(), store.get("lng").getAsDouble());
                if (!inRange(metres, distance) || (q != null && !q.isEmpty() && !store.get("store_name").getAsString().contains(q))
                        || !matches(store, request, "province_id", "city_id", "district_id")) {
                    continue;
                }
                boolean optionsMatch = true;
                for (JsonElement option : state.array("home_store_options")) {
                    optionsMatch &= matches(store, request, option.getAsJsonObject().get("param").getAsString());
                }
                if (!optionsMatch) {
                    continue;
                }
                store.addProperty("metres", metres);
                store.addProperty("distance", metres < 1000 ? Math.round(metres) + "m" : String.format("%.1fkm", metres / 1000));
                JsonObject follow = follow(state, userId, store.get("store_id").getAsString());
                if (follow != null) {
                    store.add("add_time", follow.get("add_time"));
                }
                found.add(store);
            }
            found.sort(Comparator.comparingDouble(s -> s.get("metres").getAsDouble()));
            int page = Math.max(1, request.integer("p", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
                list.add(found.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("store_list", list);
            return result;
        });

        server.on("index/collect_store", request -> {
            String userId = request.user().get("user_id").getAsString();
            String storeId = request.need("store_id", "缺少店铺");
            if (state.first("home_stores", "store_id", storeId) == null) {
                throw new MallStubServer.ApiError(-1, "店铺不存在");
            }
            JsonObject follow = follow(state, userId, storeId);
            if ("2".equals(request.str("type"))) {
                if (follow == null) {
                    follow = new JsonObject();
                    follow.addProperty("user_id", userId);
                    follow.addProperty("store_id", storeId);
                    follow.addProperty("add_time", TIME.format(Instant.now()));
                    state.array("home_store_follows").add(follow);
                }
                request.msg = "关注成功";
            } else {
                if (follow != null) {
                    state.array("home_store_follows").remove(follow);
                }
                request.msg = "已取消关注";
            }
            return null;
        });

        server.on("cart/cartList", request -> {
            String offline = String.valueOf(request.integer("is_offline", 0));
            JsonArray list = new JsonArray();
            double total = 0;
            for (JsonObject goods : state.where("home_carts", "is_offline", offline)) {
                list.add(goods);
                total += goods.get("goods_price").getAsDouble() * goods.get("goods_num").getAsInt();
            }
            JsonObject result = new JsonObject();
            result.add("cart_list", list);
            result.addProperty("total_price", String.format("%.2f", total));
            return result;
        });

        server.on("user/getRegion", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject region : state.where("regions", "parent_id", request.need("parent_id", "缺少上级地区"))) {
                list.add(region);
            }
            return list;
        });
    }

    static JsonObject follow(State state, String userId, String storeId) {
        for (JsonObject follow : state.where("home_store_follows", "store_id", storeId)) {
            if (follow.get("user_id").getAsString().equals(userId)) {
                return follow;
            }
        }
        return null;
    }

    /** Every named parameter that the request carries must equal the store's field. */
    static boolean matches(JsonObject store, Request request, String... params) {
        for (String param : params) {
            String value = request.str(param);
            if (value != null && !value.isEmpty() && !(store.has(param) && store.get(param).getAsString().equals(value))) {
                return false;
            }
        }
        return true;
    }

    /** distance: absent or "0" no limit, "a,b" between a and b metres, "a" more than a metres. */
    static boolean inRange(double metres, String distance) {
        if (distance == null || distance.isEmpty() || "0".equals(distance)) {
            return true;
        }
        String[] bounds = distance.split(",");
        if (bounds.length == 1) {
            return metres > Double.parseDouble(bounds[0]);
        }
        return metres >= Double.parseDouble(bounds[0]) && metres <= Double.parseDouble(bounds[1]);
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
