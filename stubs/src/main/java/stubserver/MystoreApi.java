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
