package stubserver;

import com.google.gson.JsonObject;

/**
 * The stub server's points-mall endpoints.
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
    }
}
