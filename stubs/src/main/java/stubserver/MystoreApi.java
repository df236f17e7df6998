/* Part of the stand-in for the mall server (see MallStubServer), run as its own process. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The stub server's my-store endpoints (api/mystore/*): the owner's store record, company profile
 * and business contacts, job posts, goods, and the agent applications between stores.
 */
class MystoreApi {

    /** Application status as stored, and the text the lists show for it. */
    static final String[] STATUS = {"待审核", "审核已通过", "审核未通过", "已终止合作"};

    static void register(MallStubServer server) {
        State state = server.state;

        server.on("mystore/save_handle", request -> {
            JsonObject store = store(request);
            JsonObject job = new JsonObject();
            job.addProperty("id", state.nextId("mystore_jobs", "id"));
            job.addProperty("store_id", store.get("store_id").getAsInt());
            job.addProperty("recruit_title", request.need("recruit_title", "标题不能为空"));
            for (String key : new String[]{"new_position", "job_type", "num", "education", "experience", "age", "salary",
                    "recruit_name", "mobile", "address", "validity", "marriage", "sex", "is_show", "is_urgent", "recruit_info"}) {
                job.addProperty(key, request.str(key));
            }
            state.array("mystore_jobs").add(job);
            request.msg = "发布成功";
            return null;
        });

        server.on("mystore/store_option", request -> state.object("mystore_option").deepCopy());
        server.on("mystore/store_info", request -> {
            JsonObject info = store(request).deepCopy();
            info.remove("profile");
            return info;
        });
        server.on("mystore/edit_store_info", request -> {
            JsonObject store = store(request);
            store.addProperty("store_name", request.need("store_name", "请输入店铺名称"));
            store.addProperty("store_phone", request.need("store_phone", "请输入联系方式"));
            store.addProperty("store_age", request.integer("store_age", 0));
            store.addProperty("store_address", request.need("store_address", "请输入店铺详细地址"));
            JsonObject category = category(state, request.integer("sc_id", 0));
            if (category == null) {
                throw new MallStubServer.ApiError(-1, "请选择主营类目");
            }
            store.add("sc_id", category.get("sc_id"));
            store.add("sc_id1", category.get("parent_id"));
            String[][] regions = {{"province_id", "province_cn"}, {"city_id", "city_cn"}, {"district", "district_cn"}};
            for (String[] region : regions) {
                region(state, store, region[0], region[1], request.need(region[0], "请选择所在地区"));
            }
            if (request.str("building_name") != null) {
                store.addProperty("building", 0);
                store.addProperty("building_name", request.str("building_name"));
            } else {
                store.addProperty("building", request.integer("building", 1));
                store.addProperty("building_name", "");
            }
            store.addProperty("floor", request.integer("floor", 0));
            store.addProperty("scale", request.integer("scale", 1));
            store.addProperty("longitude", request.need("longitude", "请在地图上选择您的位置"));
            store.addProperty("latitude", request.need("latitude", "请在地图上选择您的位置"));
            JsonArray brands = new JsonArray();
            for (String brand : request.all("store_brand[]")) {
                brands.add(brand);
            }
            store.add("store_brand", brands);
            for (String path : request.upload("store_avatar")) {
                store.addProperty("store_avatar", path);
            }
            request.msg = "修改成功";
            return null;
        });

        server.on("mystore/my_company", request -> {
            JsonObject store = store(request);
            JsonObject result = new JsonObject();
            result.add("store", company(store));
            result.add("business_list", list(state.where("mystore_business", "store_id", store.get("store_id").getAsString())));
            return result;
        });
        server.on("mystore/edit_company", request -> {
            JsonObject store = store(request);
            store.addProperty("store_phone", request.need("store_phone", "电话不能为空"));
            store.addProperty("profile", request.need("profile", "公司介绍不能为空"));
            store.addProperty("store_address", request.need("store_address", "公司地址不能为空"));
            for (String path : request.upload("store_avatar")) {
                store.addProperty("store_avatar", path);
            }
            request.msg = "修改成功";
            return company(store);
        });
        server.on("mystore/company_business", request -> {
            JsonObject store = store(request);
            JsonObject business;
            if (request.integer("type", 1) == 2) {
                business = business(request, store);
            } else {
                business = new JsonObject();
                business.addProperty("business_id", state.nextId("mystore_business", "business_id"));
                business.addProperty("store_id", store.get("store_id").getAsInt());
                business.addProperty("business_image", "public/images/business_new.png");
                state.array("mystore_business").add(business);
            }
            business.addProperty("business_name", request.need("business_name", "姓名不能为空"));
            business.addProperty("business_job", request.need("business_job", "职位不能为空"));
            business.addProperty("business_phone", request.need("business_phone", "手机不能为空"));
            for (String path : request.upload("business_image")) {
                business.addProperty("business_image", path);
            }
            return business;
        });
        server.on("mystore/del_company_business", request -> {
            state.array("mystore_business").remove(business(request, store(request)));
            request.msg = "删除成功";
            return null;
        });

        // agents: applications made to the owner's store
        server.on("mystore/saler_list", request -> {
            JsonArray agents = new JsonArray();
            for (JsonObject apply : state.where("mystore_saler_apply", "store_id", store(request).get("store_id").getAsString())) {
                JsonObject saler = storeById(state, apply.get("saler_store_id").getAsInt());
                JsonObject agent = new JsonObject();
                agent.add("id", apply.get("id"));
                agent.add("saler_store_name", saler.get("store_name"));
                agent.add("store_avatar", saler.get("store_avatar"));
                agent.addProperty("level_name", levelName(state, apply.get("level").getAsInt()));
                agent.add("add_time", apply.get("add_time"));
                agent.addProperty("status", STATUS[apply.get("status").getAsInt()]);
                agents.add(agent);
            }
            return agents;
        });
        server.on("mystore/examine", request -> {
            JsonObject apply = application(request, "store_id");
            JsonObject saler = storeById(state, apply.get("saler_store_id").getAsInt());
            JsonObject info = new JsonObject();
            info.add("status", apply.get("status"));
            info.add("store_avatar", saler.get("store_avatar"));
            info.add("saler_store_name", saler.get("store_name"));
            info.add("add_time", apply.get("add_time"));
            info.add("mobile", saler.get("store_phone"));
            info.add("apply_mark", apply.get("apply_mark"));
            info.add("level", apply.get("level"));
            JsonObject result = new JsonObject();
            result.add("info", info);
            result.add("level", state.array("mystore_saler_levels").deepCopy());
            return result;
        });
        server.on("mystore/examine_handle", request -> {
            JsonObject apply = application(request, "store_id");
            int status = request.integer("status", 1);
            int current = apply.get("status").getAsInt();
            if (current == 0 ? status != 1 && status != 2 : current != 1 || status != 1 && status != 3) {
                throw new MallStubServer.ApiError(-1, "该申请不能这样处理");
            }
            apply.addProperty("status", status);
            apply.addProperty("level", request.integer("level", apply.get("level").getAsInt()));
            return null;
        });
        server.on("mystore/saler_del", request -> {
            JsonObject apply = application(request, "store_id");
            if (apply.get("status").getAsInt() < 2) {
                throw new MallStubServer.ApiError(-1, "请先审核或终止合作");
            }
            state.array("mystore_saler_apply").remove(apply);
            request.msg = "删除成功";
            return null;
        });

        // suppliers: applications the owner's store made to other stores
        server.on("mystore/my_saler_apply", request -> {
            JsonArray suppliers = new JsonArray();
            for (JsonObject apply : state.where("mystore_saler_apply", "saler_store_id", store(request).get("store_id").getAsString())) {
                JsonObject store = storeById(state, apply.get("store_id").getAsInt());
                JsonObject supplier = new JsonObject();
                supplier.add("id", apply.get("id"));
                supplier.add("store_id", store.get("store_id"));
                supplier.add("store_name", store.get("store_name"));
                supplier.add("store_avatar", store.get("store_avatar"));
                supplier.add("add_time", apply.get("add_time"));
                supplier.addProperty("status", STATUS[apply.get("status").getAsInt()]);
                suppliers.add(supplier);
            }
            return suppliers;
        });
        server.on("mystore/my_saler_apply_stop", request -> {
            JsonObject apply = application(request, "saler_store_id");
            if (request.integer("type", 0) == 1) {
                if (apply.get("status").getAsInt() != 1) {
                    throw new MallStubServer.ApiError(-1, "未在合作中");
                }
                apply.addProperty("status", 3);
            } else {
                state.array("mystore_saler_apply").remove(apply);
            }
            return null;
        });
        // goods of the owner's store
        server.on("mystore/goodsManage", request -> {
            String keywords = request.str("keywords");
            JsonArray list = new JsonArray();
            for (JsonObject goods : state.where("mystore_goods", "store_id", store(request).get("store_id").getAsString())) {
                if (keywords != null && !goods.get("goods_name").getAsString().contains(keywords)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                for (String key : new String[]{"goods_id", "goods_name", "original_img", "shop_price", "store_count", "is_on_sale"}) {
                    item.add(key, goods.get(key));
                }
                list.add(item);
            }
            return list;
        });
        server.on("mystore/on_sale_goods", request -> {
            JsonObject goods = state.first("mystore_goods", "goods_id", String.valueOf(request.integer("goods_id", 0)));
            if (goods == null) {
                throw new MallStubServer.ApiError(-1, "商品不存在");
            }
            goods.addProperty("is_on_sale", request.integer("type", 0) == 1 ? 1 : 0);
            return null;
        });
        server.on("mystore/addgoods", request -> {
            JsonObject result = new JsonObject();
            result.add("category", categories(state, 0));
            result.add("store_brand", store(request).get("store_brand").deepCopy());
            return result;
        });
        server.on("mystore/get_goodscategory", request -> categories(state, request.integer("id", 0)));
        server.on("mystore/update_goods", request -> {
            JsonObject store = store(request);
            JsonObject goods = goods(request, store);
            JsonObject result = new JsonObject();
            result.add("goods", goods.deepCopy());
            result.add("cat_id1", categories(state, 0));
            result.add("cat_id2", categories(state, goods.get("cat_id1").getAsInt()));
            result.add("cat_id3", categories(state, goods.get("cat_id2").getAsInt()));
            result.add("brandList", store.get("store_brand").deepCopy());
            result.add("goods_images", goods.get("goods_images").deepCopy());
            return result;
        });
        server.on("mystore/save_goods", request -> {
            JsonObject store = store(request);
            List<String> original = request.upload("original_img");
            if (original.isEmpty()) {
                throw new MallStubServer.ApiError(-1, "请上传商品图片");
            }
            JsonObject goods = new JsonObject();
            goods.addProperty("goods_id", state.nextId("mystore_goods", "goods_id"));
            goods.add("store_id", store.get("store_id"));
            goods.addProperty("original_img", original.get(0));
            goods.addProperty("is_on_sale", 1);
            goods.addProperty("store_count", 0);
            goods.add("goods_images", new JsonArray());
            saveGoods(request, goods);
            state.array("mystore_goods").add(goods);
            request.msg = "发布成功";
            return null;
        });
        server.on("mystore/update_save_goods", request -> {
            JsonObject goods = goods(request, store(request));
            for (String path : request.upload("original_img")) {
                goods.addProperty("original_img", path);
            }
            List<String> deleted = request.all("del_list[]");
            JsonArray images = goods.getAsJsonArray("goods_images");
            for (int i = images.size() - 1; i >= 0; i--) {
                if (deleted.contains(images.get(i).getAsJsonObject().get("img_id").getAsString())) {
                    images.remove(i);
                }
            }
            saveGoods(request, goods);
            request.msg = "修改成功";
            return null;
        });
        server.on("mystore/apply_info", request -> applyStores(request, ""));
        server.on("mystore/store_search", request -> applyStores(request, request.str("keywords")));
        server.on("mystore/apply_handle", request -> {
            int mine = store(request).get("store_id").getAsInt();
            int storeId = request.integer("store_id", 0);
            if (storeId == mine || storeById(state, storeId) == null) {
                throw new MallStubServer.ApiError(-1, "该店铺不能申请");
            }
            if (liveApplication(state, mine, storeId)) {
                throw new MallStubServer.ApiError(-1, "已申请过该店铺");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("id", state.nextId("mystore_saler_apply", "id"));
            apply.addProperty("saler_store_id", mine);
            apply.addProperty("store_id", storeId);
            apply.addProperty("status", 0);
            apply.addProperty("level", 1);
            apply.addProperty("apply_mark", request.str("apply_mark") == null ? "" : request.str("apply_mark"));
            apply.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            state.array("mystore_saler_apply").add(apply);
            request.msg = "申请已提交";
            return null;
        });
    }

    /** The goods categories under a parent id, as {id, name}. */
    static JsonArray categories(State state, int parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject category : state.where("mystore_goods_category", "parent_id", String.valueOf(parentId))) {
            JsonObject item = new JsonObject();
            item.add("id", category.get("id"));
            item.add("name", category.get("name"));
            list.add(item);
        }
        return list;
    }

    /** The owner's goods named by goods_id. */
    static JsonObject goods(Request request, JsonObject store) throws MallStubServer.ApiError {
        JsonObject goods = request.state.first("mystore_goods", "goods_id", String.valueOf(request.integer("goods_id", 0)));
        if (goods == null || goods.get("store_id").getAsInt() != store.get("store_id").getAsInt()) {
            throw new MallStubServer.ApiError(-1, "商品不存在");
        }
        return goods;
    }

    /** The fields of a published or edited goods, and its added banner images. */
    static void saveGoods(Request request, JsonObject goods) throws MallStubServer.ApiError {
        goods.addProperty("goods_name", request.need("goods_name", "商品名称不能为空"));
        goods.addProperty("shop_price", request.need("shop_price", "请输入商品价格"));
        for (String key : new String[]{"cat_id1", "cat_id2", "cat_id3", "give_vip", "is_proxy"}) {
            goods.addProperty(key, request.integer(key, 0));
        }
        for (String key : new String[]{"vip_zhe", "brand_name", "level1_price", "level2_price", "level3_price", "goods_content"}) {
            goods.addProperty(key, request.str(key) == null ? "" : request.str(key));
        }
        JsonArray images = goods.getAsJsonArray("goods_images");
        int next = nextImageId(request.state);
        for (String path : request.upload("goods_images_list[]")) {
            JsonObject image = new JsonObject();
            image.addProperty("img_id", next++);
            image.addProperty("image_url", path);
            images.add(image);
        }
    }

    static int nextImageId(State state) {
        int max = 0;
        for (JsonElement goods : state.array("mystore_goods")) {
            for (JsonElement image : goods.getAsJsonObject().getAsJsonArray("goods_images")) {
                max = Math.max(max, image.getAsJsonObject().get("img_id").getAsInt());
            }
        }
        return max + 1;
    }

    /** Stores the owner's store may apply to (not its own, none applied to already), by name. */
    static JsonObject applyStores(Request request, String keywords) throws MallStubServer.ApiError {
        int mine = store(request).get("store_id").getAsInt();
        JsonArray stores = new JsonArray();
        for (JsonElement element : request.state.array("mystore_stores")) {
            JsonObject store = element.getAsJsonObject();
            int id = store.get("store_id").getAsInt();
            if (id == mine || liveApplication(request.state, mine, id)
                    || keywords != null && !store.get("store_name").getAsString().contains(keywords)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("store_id", store.get("store_id"));
            item.add("store_name", store.get("store_name"));
            item.add("store_avatar", store.get("store_avatar"));
            item.addProperty("district", store.get("city_cn").getAsString() + store.get("district_cn").getAsString());
            stores.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("store_list", stores);
        return result;
    }

    /** Whether the saler store has an application to the store that is pending or approved. */
    static boolean liveApplication(State state, int salerStoreId, int storeId) {
        for (JsonObject apply : state.where("mystore_saler_apply", "saler_store_id", String.valueOf(salerStoreId))) {
            if (apply.get("store_id").getAsInt() == storeId && apply.get("status").getAsInt() < 2) {
                return true;
            }
        }
        return false;
    }

    static JsonObject storeById(State state, int storeId) {
        return state.first("mystore_stores", "store_id", String.valueOf(storeId));
    }

    static String levelName(State state, int level) {
        JsonArray levels = state.array("mystore_saler_levels");
        return level >= 1 && level <= levels.size() ? levels.get(level - 1).getAsString() : "";
    }

    /** The application named by id whose side (store_id or saler_store_id) is the owner's store. */
    static JsonObject application(Request request, String side) throws MallStubServer.ApiError {
        JsonObject store = store(request);
        JsonObject apply = request.state.first("mystore_saler_apply", "id", String.valueOf(request.integer("id", 0)));
        if (apply == null || apply.get(side).getAsInt() != store.get("store_id").getAsInt()) {
            throw new MallStubServer.ApiError(-1, "该申请不存在");
        }
        return apply;
    }

    /** The company profile part of a store record. */
    static JsonObject company(JsonObject store) {
        JsonObject company = new JsonObject();
        for (String key : new String[]{"store_avatar", "store_name", "store_phone", "profile", "store_address"}) {
            company.add(key, store.get(key));
        }
        return company;
    }

    /** The store's business contact named by business_id. */
    static JsonObject business(Request request, JsonObject store) throws MallStubServer.ApiError {
        JsonObject business = request.state.first("mystore_business", "business_id", String.valueOf(request.integer("business_id", 0)));
        if (business == null || business.get("store_id").getAsInt() != store.get("store_id").getAsInt()) {
            throw new MallStubServer.ApiError(-1, "该业务不存在");
        }
        return business;
    }

    static JsonArray list(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records) {
            array.add(record);
        }
        return array;
    }

    /** The category of the store options with that id, or null. */
    static JsonObject category(State state, int scId) {
        JsonObject category = null;
        for (JsonElement element : state.object("mystore_option").getAsJsonArray("main_category")) {
            if (element.getAsJsonObject().get("sc_id").getAsInt() == scId) {
                category = element.getAsJsonObject();
            }
        }
        return category;
    }

    /** Sets a store's region id and, from the regions, its name ("" for an unknown id). */
    static void region(State state, JsonObject store, String idField, String nameField, String id) {
        store.addProperty(idField, Integer.parseInt(id));
        JsonObject named = state.first("regions", "id", id);
        store.addProperty(nameField, named == null ? "" : named.get("name").getAsString());
    }

    /** The store of the logged-in user; refused when the user has none. */
    static JsonObject store(Request request) throws MallStubServer.ApiError {
        JsonObject user = request.user();
        JsonObject store = request.state.first("mystore_stores", "user_id", user.get("user_id").getAsString());
        if (store == null) {
            throw new MallStubServer.ApiError(-1, "您还没有店铺");
        }
        return store;
    }
}
