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
