/* Part of the stand-in for the mall server (see MallStubServer), run as its own process. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stub server's product endpoints: goods detail, the activity of one spec item, stock by
 * region, collecting goods, following stores and adding to the cart (home's home_carts: the
 * requests that use the cart carry no user, so there is one cart). Data: product_* in
 * stubs/data/product.json.
 */
class ProductApi {

    private static final String[] INTERNAL = {"gallery", "spec", "spec_price", "prom", "no_delivery", "comment_count"};

    static void register(MallStubServer server) {
        State state = server.state;
        server.on("goods/goodsInfo", request -> {
            JsonObject goods = goods(state, request.need("id", "商品不存在"));
            JsonObject result = new JsonObject();
            result.add("goods", publicGoods(goods));
            result.add("goods_spec_list", goods.getAsJsonArray("spec"));
            result.add("activity", activity(state, goods, null));
            result.add("store", store(state, goods.get("store_id").getAsString()));
            JsonObject statistics = new JsonObject();
            statistics.addProperty("all", goods.get("comment_count").getAsInt());
            result.add("statistics", statistics);
            JsonArray gallery = new JsonArray();
            for (JsonElement image : goods.getAsJsonArray("gallery")) {
                JsonObject item = new JsonObject();
                item.add("image_url", image);
                gallery.add(item);
            }
            result.add("gallery", gallery);
            JsonArray recommend = new JsonArray();
            JsonArray like = new JsonArray();
            for (JsonElement element : state.array("product_goods")) {
                JsonObject other = element.getAsJsonObject();
                if (other == goods) {
                    continue;
                }
                boolean sameStore = other.get("store_id").equals(goods.get("store_id"));
                (sameStore ? recommend : like).add(publicGoods(other));
            }
            result.add("recommend_goods", recommend);
            result.add("like_goods", like);
            result.add("spec_goods_price", goods.getAsJsonArray("spec_price"));
            result.add("consignee", state.object("product_config").get("default_consignee"));
            return result;
        });
        server.on("goods/goods_activity", request -> {
            JsonObject goods = goods(state, request.need("goods_id", "商品不存在"));
            return activity(state, goods, specPrice(goods, request.integer("item_id", 0)));
        });
        server.on("goods/dispatching", request -> {
            JsonObject goods = goods(state, request.need("goods_id", "商品不存在"));
            String region = request.need("region_id", "请选择地区");
            for (JsonElement element : goods.getAsJsonArray("no_delivery")) {
                if (element.getAsString().equals(region)) {
                    throw new MallStubServer.ApiError(-1, "该地区暂不配送");
                }
            }
            request.msg = "有货";
            return null;
        });
        server.on("goods/collectGoodsOrNo", request -> {
            JsonObject user = request.user();
            String goodsId = goods(state, request.need("goods_id", "商品不存在")).get("goods_id").getAsString();
            boolean added = toggle(state.array("product_goods_collects"), user, "goods_id", goodsId);
            request.msg = added ? "收藏成功" : "已取消收藏";
            return null;
        });
        server.on("store/collectStoreOrNo", request -> {
            JsonObject user = request.user();
            String storeId = request.need("store_id", "店铺不存在");
            if (state.first("product_stores", "store_id", storeId) == null) {
                throw new MallStubServer.ApiError(-1, "店铺不存在");
            }
            boolean added = toggle(state.array("product_store_follows"), user, "store_id", storeId);
            request.msg = added ? "关注成功" : "已取消关注";
            return null;
        });
        server.on("cart/addCart", request -> {
            JsonObject goods = goods(state, request.need("goods_id", "商品不存在"));
            int itemId = request.integer("item_id", 0);
            int num = request.integer("goods_num", 0);
            int offline = request.integer("is_offline", 0);
            if (num < 1) {
                throw new MallStubServer.ApiError(-1, "购买数量有误");
            }
            JsonObject spec = specPrice(goods, itemId);
            if (spec == null && goods.getAsJsonArray("spec_price").size() > 0) {
                throw new MallStubServer.ApiError(-1, "请选择规格");
            }
            JsonObject row = null;
            for (JsonObject cart : state.where("home_carts", "is_offline", String.valueOf(offline))) {
                if (cart.has("goods_id") && cart.get("goods_id").equals(goods.get("goods_id")) && cart.get("item_id").getAsInt() == itemId) {
                    row = cart;
                }
            }
            int inCart = row == null ? 0 : row.get("goods_num").getAsInt();
            int stock = (spec == null ? goods : spec).get("store_count").getAsInt();
            if (inCart + num > stock) {
                throw new MallStubServer.ApiError(-1, "库存不足");
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("cart_id", state.nextId("home_carts", "cart_id"));
                row.addProperty("is_offline", String.valueOf(offline));
                row.add("goods_id", goods.get("goods_id"));
                row.addProperty("item_id", itemId);
                row.add("goods_name", goods.get("goods_name"));
                row.add("goods_price", (spec == null ? goods.get("shop_price") : spec.get("price")));
                row.addProperty("spec_key_name", spec == null ? "" : spec.get("key_name").getAsString());
                row.add("original_img", goods.get("original_img"));
                state.array("home_carts").add(row);
            }
            row.addProperty("goods_num", inCart + num);
            int count = 0;
            for (JsonObject cart : state.where("home_carts", "is_offline", String.valueOf(offline))) {
                count += cart.get("goods_num").getAsInt();
            }
            request.msg = "成功加入购物车";
            return count;
        });
    }

    /** The other areas' goods lists, shown as products too. */
    private static final String[] OTHER_GOODS = {"mystore_goods", "distribute_goods", "points_goods", "points_store"};

    private static JsonObject goods(State state, String id) throws MallStubServer.ApiError {
        JsonObject goods = state.first("product_goods", "goods_id", id);
        for (int i = 0; goods == null && i < OTHER_GOODS.length; i++) {
            JsonObject other = state.first(OTHER_GOODS[i], "goods_id", id);
            if (other != null) {
                goods = asProduct(state, other);
            }
        }
        if (goods == null) {
            throw new MallStubServer.ApiError(-1, "商品不存在");
        }
        return goods;
    }

    /**
     * Goods of another list as a product: its own fields, its image, no specs, the platform's
     * store when it names none, the configured point rate and its sales as the online sale count.
     */
    private static JsonObject asProduct(State state, JsonObject other) {
        JsonObject goods = other.deepCopy();
        JsonArray gallery = new JsonArray();
        if (goods.has("original_img")) {
            gallery.add(goods.get("original_img"));
        }
        goods.add("gallery", gallery);
        goods.add("spec", new JsonArray());
        goods.add("spec_price", new JsonArray());
        goods.add("no_delivery", new JsonArray());
        goods.addProperty("comment_count", 0);
        goods.add("point_rate", state.object("config").get("point_rate"));
        goods.addProperty("xianshang_sale_num", goods.has("sales_sum") ? goods.get("sales_sum").getAsString() : "0");
        goods.addProperty("xuni_sale_num", "0");
        if (!goods.has("shop_price")) {
            goods.addProperty("shop_price", "0.00");
        }
        if (!goods.has("store_id")) {
            goods.addProperty("store_id", 1);
        }
        return goods;
    }

    private static JsonObject publicGoods(JsonObject goods) {
        JsonObject copy = goods.deepCopy();
        for (String key : INTERNAL) {
            copy.remove(key);
        }
        return copy;
    }

    /** The spec price row of the item, or null for item 0 or an unknown item. */
    private static JsonObject specPrice(JsonObject goods, int itemId) {
        for (JsonElement element : goods.getAsJsonArray("spec_price")) {
            if (element.getAsJsonObject().get("item_id").getAsInt() == itemId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The goods' promotion, or type 0 with the price and stock of the item (or the goods). */
    private static JsonObject activity(State state, JsonObject goods, JsonObject spec) {
        JsonObject activity = new JsonObject();
        JsonObject base = spec == null ? goods : spec;
        long now = System.currentTimeMillis() / 1000;
        if (goods.has("prom")) {
            JsonObject prom = goods.getAsJsonObject("prom");
            activity.add("prom_type", prom.get("prom_type"));
            activity.add("prom_price", prom.get("prom_price"));
            activity.add("prom_store_count", prom.get("prom_store_count"));
            activity.add("virtual_num", prom.get("virtual_num"));
            activity.addProperty("end_time", now + prom.get("seconds_left").getAsLong());
        } else {
            activity.addProperty("prom_type", 0);
            activity.add("prom_price", base.has("price") ? base.get("price") : base.get("shop_price"));
            activity.add("prom_store_count", base.get("store_count"));
            activity.addProperty("virtual_num", 0);
            activity.addProperty("end_time", now);
        }
        activity.addProperty("cur_time", now);
        activity.add("data", state.object("product_config").get("services"));
        return activity;
    }

    /** The store as the app sees it: followers counted from the follows. */
    private static JsonObject store(State state, String storeId) {
        JsonObject found = state.first("product_stores", "store_id", storeId);
        JsonObject store = found != null ? found.deepCopy() : new JsonObject();
        if (found == null) {
            // a store of the my-store list: its name and logo
            JsonObject other = state.first("mystore_stores", "store_id", storeId);
            store.addProperty("store_id", Integer.parseInt(storeId));
            store.add("store_name", other == null ? null : other.get("store_name"));
            store.add("store_avatar", other == null ? null : other.get("store_avatar"));
            store.addProperty("store_collect", 0);
        }
        int follows = state.where("product_store_follows", "store_id", storeId).size();
        store.addProperty("store_collect", store.get("store_collect").getAsInt() + follows);
        store.addProperty("is_collect", 0);
        return store;
    }

    /** Adds the user's record, or removes it when there is one; true when added. */
    private static boolean toggle(JsonArray list, JsonObject user, String field, String value) {
        String userId = user.get("user_id").getAsString();
        for (int i = 0; i < list.size(); i++) {
            JsonObject record = list.get(i).getAsJsonObject();
            if (record.get("user_id").getAsString().equals(userId) && record.get(field).getAsString().equals(value)) {
                list.remove(i);
                return false;
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("user_id", userId);
        record.addProperty(field, value);
        list.add(record);
        return true;
    }
}
