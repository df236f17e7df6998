/* Part of the stand-in for the mall server (see MallStubServer), run as its own process. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The stub server's person endpoints: distributable goods, merchant sign-up (Newjoin) and
 * consignee addresses.
 */
class PersonApi {

    static final int PAGE_SIZE = 10;

    static void register(MallStubServer server) {
        State state = server.state;

        // 分销商品：分类/品牌/关键字筛选，按 orderby 排序（orderdesc=1 降序），每页 10 条；空页 result 为 null
        server.on("distribut/goods_list", request -> {
            int catId = request.integer("cat_id", 0);
            int brandId = request.integer("brand_id", 0);
            String keyword = request.str("keyword");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement element : state.array("distribute_goods")) {
                JsonObject item = element.getAsJsonObject();
                if ((catId > 0 && item.get("cat_id").getAsInt() != catId)
                        || (brandId > 0 && item.get("brand_id").getAsInt() != brandId)
                        || (keyword != null && !item.get("goods_name").getAsString().contains(keyword))) {
                    continue;
                }
                goods.add(item);
            }
            String orderby = request.str("orderby");
            String field = orderby == null || orderby.isEmpty() ? "goods_id" : orderby;
            if (!goods.isEmpty() && !goods.get(0).has(field)) {
                throw new MallStubServer.ApiError(-1, "排序字段错误");
            }
            Comparator<JsonObject> order = Comparator.comparingDouble(item -> item.get(field).getAsDouble());
            goods.sort("1".equals(request.str("orderdesc")) ? order.reversed() : order);
            int page = Math.max(1, request.integer("p", 1));
            int from = (page - 1) * PAGE_SIZE;
            if (from >= goods.size()) {
                return null;
            }
            JsonArray result = new JsonArray();
            for (JsonObject item : goods.subList(from, Math.min(goods.size(), from + PAGE_SIZE))) {
                result.add(item);
            }
            return result;
        });

        server.on("distribut/filter", request -> {
            JsonObject result = new JsonObject();
            result.add("category", state.array("distribute_categories"));
            result.add("brand", state.array("distribute_brands"));
            return result;
        });

        // 把 goods_ids[] 加入当前用户的店铺，已在店铺中的跳过
        server.on("distribut/add_goods", request -> {
            JsonObject user = request.user();
            if (user.get("is_store").getAsInt() != 1) {
                throw new MallStubServer.ApiError(-1, "您还未开店");
            }
            String storeId = user.get("store_id").getAsString();
            List<String> ids = new ArrayList<>();
            for (Map.Entry<String, List<String>> param : request.params.entrySet()) {
                if (param.getKey().startsWith("goods_ids")) {
                    ids.addAll(param.getValue());
                }
            }
            if (ids.isEmpty()) {
                throw new MallStubServer.ApiError(-1, "请选择商品");
            }
            int added = 0;
            for (String id : ids) {
                if (state.first("distribute_goods", "goods_id", id) == null) {
                    throw new MallStubServer.ApiError(-1, "商品不存在");
                }
                boolean present = false;
                for (JsonObject record : state.where("store_distribute_goods", "store_id", storeId)) {
                    present |= record.get("goods_id").getAsString().equals(id);
                }
                if (!present) {
                    JsonObject record = new JsonObject();
                    record.addProperty("store_id", storeId);
                    record.addProperty("goods_id", id);
                    state.array("store_distribute_goods").add(record);
                    added++;
                }
            }
            request.msg = "已添加" + added + "件商品";
            return null;
        });

        // 我的团队：first_leader 为我的是一级，其下线为二级，再下为三级
        server.on("distribut/my_team", request -> {
            List<String> leaders = new ArrayList<>();
            leaders.add(request.user().get("user_id").getAsString());
            JsonObject result = new JsonObject();
            JsonArray list = new JsonArray();
            String[] counts = {"first_count", "second_count", "third_count"};
            for (int level = 1; level <= 3; level++) {
                List<String> next = new ArrayList<>();
                for (JsonElement element : state.array("distribut_team")) {
                    JsonObject member = element.getAsJsonObject();
                    if (leaders.contains(member.get("first_leader").getAsString())) {
                        next.add(member.get("user_id").getAsString());
                        JsonObject item = member.deepCopy();
                        item.addProperty("level", level);
                        list.add(item);
                    }
                }
                result.addProperty(counts[level - 1], next.size());
                leaders = next;
            }
            result.add("list", list);
            return result;
        });

        // 收货地址：当前用户的，默认地址在前；没有时 result 为 null
        server.on("user/getAddressList", request -> {
            List<JsonObject> addresses = state.where("consignee_addresses", "user_id", request.user().get("user_id").getAsString());
            if (addresses.isEmpty()) {
                return null;
            }
            addresses.sort(Comparator.comparingInt(address -> -address.get("is_default").getAsInt()));
            JsonArray result = new JsonArray();
            addresses.forEach(result::add);
            return result;
        });

        // 新增收货地址：省市区名称取自 regions；设为默认时其他地址不再默认
        server.on("user/addAddress", request -> {
            String userId = request.user().get("user_id").getAsString();
            JsonObject address = new JsonObject();
            address.addProperty("address_id", String.valueOf(state.nextId("consignee_addresses", "address_id")));
            address.addProperty("user_id", userId);
            address.addProperty("consignee", request.need("consignee", "请输入收货人"));
            address.addProperty("mobile", request.need("mobile", "请输入手机号码"));
            for (String level : new String[]{"province", "city", "district"}) {
                JsonObject region = state.first("regions", "id", request.need(level, "请选择所在地区"));
                if (region == null) {
                    throw new MallStubServer.ApiError(-1, "请选择所在地区");
                }
                address.addProperty(level, region.get("id").getAsString());
                address.addProperty(level + "_name", region.get("name").getAsString());
            }
            address.addProperty("address", request.need("address", "请输入详细地址"));
            int isDefault = request.integer("is_default", 0);
            if (isDefault == 1) {
                for (JsonObject other : state.where("consignee_addresses", "user_id", userId)) {
                    other.addProperty("is_default", 0);
                }
            }
            address.addProperty("is_default", isDefault);
            state.array("consignee_addresses").add(address);
            request.msg = "添加成功";
            return null;
        });

        // 店铺入驻的选项（与我的店铺同一套）；已开店的用户被拒绝
        server.on("Newjoin/default_basic", request -> {
            notStore(request.user());
            return state.object("mystore_option");
        });

        // 提交店铺入驻：成为店主，result 为新店铺 id（所有数据里最大的 store_id 加一）
        server.on("Newjoin/basicInfo", request -> {
            JsonObject user = request.user();
            notStore(user);
            JsonObject application = new JsonObject();
            String[][] required = {{"store_name", "请输入店铺名称"}, {"store_phone", "请输入联系方式"}, {"store_age", "请输入店龄"},
                    {"main_category", "请选择分类"}, {"company_district", "请选择所在地区"}, {"company_address", "请输入店铺详细地址"},
                    {"floor", "请输入楼层"}, {"scale", "请选择店铺规模"}, {"longitude", "请在地图上选择您的位置"}, {"latitude", "请在地图上选择您的位置"}};
            for (String[] field : required) {
                application.addProperty(field[0], request.need(field[0], field[1]));
            }
            for (String field : new String[]{"company_province", "company_city", "building", "building_name"}) {
                application.addProperty(field, request.str(field));
            }
            if (request.str("building") == null && request.str("building_name") == null) {
                throw new MallStubServer.ApiError(-1, "请输入大厦名称");
            }
            JsonArray brands = new JsonArray();
            for (String brand : request.all("store_brand[]")) {
                if (!brand.trim().isEmpty()) {
                    brands.add(brand.trim());
                }
            }
            if (brands.size() == 0) {
                throw new MallStubServer.ApiError(-1, "请添加经营品牌");
            }
            List<String> avatar = request.upload("store_avatar");
            if (avatar.isEmpty()) {
                throw new MallStubServer.ApiError(-1, "请选择店铺Logo");
            }
            int storeId = 0;
            for (Map.Entry<String, JsonElement> entry : state.data.entrySet()) {
                if (entry.getValue().isJsonArray()) {
                    for (JsonElement record : entry.getValue().getAsJsonArray()) {
                        if (record.isJsonObject() && record.getAsJsonObject().has("store_id")) {
                            storeId = Math.max(storeId, record.getAsJsonObject().get("store_id").getAsInt());
                        }
                    }
                }
            }
            storeId++;
            application.add("store_brand", brands);
            application.addProperty("store_avatar", avatar.get(0));
            application.addProperty("user_id", user.get("user_id").getAsString());
            application.addProperty("store_id", storeId);
            state.array("newjoin_applications").add(application);
            state.array("mystore_stores").add(myStore(state, request, application));
            user.addProperty("is_store", 1);
            user.addProperty("store_id", storeId);
            request.msg = "入驻成功";
            return storeId;
        });
    }

    /** The signed-up store as the my-store endpoints keep it, from the application's fields. */
    private static JsonObject myStore(State state, Request request, JsonObject application) {
        JsonObject store = new JsonObject();
        for (String field : new String[]{"store_id", "user_id", "store_name", "store_phone", "store_avatar", "latitude", "longitude", "store_brand"}) {
            store.add(field, application.get(field));
        }
        store.addProperty("store_age", request.integer("store_age", 0));
        store.addProperty("sc_id", request.integer("main_category", 0));
        JsonObject category = MystoreApi.category(state, store.get("sc_id").getAsInt());
        if (category != null) {
            store.add("sc_id1", category.get("parent_id"));
        }
        String[][] regions = {{"company_province", "province_id", "province_cn"}, {"company_city", "city_id", "city_cn"}, {"company_district", "district", "district_cn"}};
        for (String[] region : regions) {
            MystoreApi.region(state, store, region[1], region[2], String.valueOf(request.integer(region[0], 0)));
        }
        store.add("store_address", application.get("company_address"));
        store.addProperty("building", request.integer("building", 0));
        store.addProperty("building_name", request.str("building_name") == null ? "" : request.str("building_name"));
        store.addProperty("floor", request.integer("floor", 0));
        store.addProperty("scale", request.integer("scale", 1));
        store.addProperty("profile", "");
        return store;
    }

    private static void notStore(JsonObject user) throws MallStubServer.ApiError {
        if (user.get("is_store").getAsInt() == 1) {
            throw new MallStubServer.ApiError(-1, "您已开店，无需重复入驻");
        }
    }
}
