/* Part of the stand-in for the mall server (see MallStubServer), run as its own process. */
package stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The stub server's user endpoints: login, user info and token check.
 */
class CoreApi {

    static void register(MallStubServer server) {
        State state = server.state;
        server.on("user/login", request -> {
            String name = request.need("username", "请输入账号");
            String password = request.need("password", "请输入密码");
            JsonObject user = state.first("users", "mobile", name);
            if (user == null) {
                user = state.first("users", "nickname", name);
            }
            if (user == null || !password.equals(user.get("password").getAsString())) {
                throw new MallStubServer.ApiError(-1, "账号或密码错误");
            }
            user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            request.msg = "登录成功";
            return publicUser(user);
        });
        server.on("user/userInfo", request -> publicUser(request.user()));
        server.on("user/checkToken", request -> {
            request.user();
            return null;
        });
    }

    /** The user as the app sees it: everything but the password. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
