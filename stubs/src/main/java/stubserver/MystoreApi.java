package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
