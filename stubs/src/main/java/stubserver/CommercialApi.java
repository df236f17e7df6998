/* Part of the stand-in for the mall server (see MallStubServer), run as its own process. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The stub server's business-circle endpoints (api/Business/*, api/Common/up_images): posts with
 * their content blocks, likes, follows of authors, comments, publishing and editing. Data:
 * business_cats, business_industries, business_news, business_likes, business_follows,
 * business_msgs in stubs/data/commercial.json.
 */
class CommercialApi {

    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneOffset.ofHours(8));

    static void register(MallStubServer server) {
        State state = server.state;

        server.on("business/index", request -> {
            String viewer = request.str("user_id");
            int catId = request.integer("cat_id", 0);
            String keywords = request.str("keywords");
            List<JsonObject> found = new ArrayList<>();
            int pv = 0;
            for (JsonObject news : newest(state)) {
                pv += news.get("pv").getAsInt();
                if ((catId == 0 || news.get("cat_id").getAsInt() == catId)
                        && (keywords == null || news.get("news_title").getAsString().contains(keywords))) {
                    found.add(news);
                }
            }
            JsonArray cats = new JsonArray();
            JsonObject all = new JsonObject();
            all.addProperty("id", 0);
            all.addProperty("name", "全部");
            cats.add(all);
            cats.addAll(state.array("business_cats"));
            JsonObject result = new JsonObject();
            result.add("cat", cats);
            result.add("list", cards(state, page(found, request.integer("page", 1)), viewer));
            result.addProperty("count", found.size());
            result.addProperty("pv", pv);
            return result;
        });

        server.on("business/guanzhu", request -> {
            String viewer = request.user().get("user_id").getAsString();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject news : newest(state)) {
                if (follows(state, viewer, news.get("user_id").getAsString())) {
                    found.add(news);
                }
            }
            return cards(state, page(found, request.integer("page", 1)), viewer);
        });

        server.on("business/yesfabulous", request -> {
            String viewer = request.user().get("user_id").getAsString();
            JsonObject news = news(state, request);
            return toggle(state.array("business_likes"), "news_id", news.get("news_id").getAsString(), viewer);
        });

        server.on("business/yesfollow", request -> {
            String viewer = request.user().get("user_id").getAsString();
            JsonObject news = news(state, request);
            return toggle(state.array("business_follows"), "follow_id", news.get("user_id").getAsString(), viewer);
        });

        server.on("business/newsshow", request -> {
            String viewer = request.str("user_id");
            JsonObject news = news(state, request);
            news.addProperty("pv", news.get("pv").getAsInt() + 1);
            JsonObject msgs = new JsonObject();
            JsonArray msgdata = new JsonArray();
            for (JsonObject msg : state.where("business_msgs", "news_id", news.get("news_id").getAsString())) {
                JsonObject author = state.first("users", "user_id", msg.get("user_id").getAsString());
                JsonObject item = new JsonObject();
                item.add("content", msg.get("content"));
                item.add("store_avatar", author.get("head_pic"));
                item.add("store_name", author.get("nickname"));
                item.addProperty("time", TIME.format(Instant.ofEpochSecond(msg.get("time").getAsLong())));
                msgdata.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("data", card(state, news, viewer));
            result.addProperty("is_follow", viewer != null && follows(state, viewer, news.get("user_id").getAsString()) ? 1 : 0);
            result.add("content", news.get("content"));
            result.add("msgdata", msgdata);
            return result;
        });

        server.on("business/addmsg", request -> {
            String viewer = request.user().get("user_id").getAsString();
            JsonObject news = news(state, request);
            JsonObject msg = new JsonObject();
            msg.add("news_id", news.get("news_id"));
            msg.addProperty("user_id", viewer);
            msg.addProperty("content", request.need("content", "请输入评论信息"));
            msg.addProperty("time", System.currentTimeMillis() / 1000);
            state.array("business_msgs").add(msg);
            request.msg = "评论成功";
            return null;
        });

        server.on("business/store_index_news", request -> {
            JsonObject author = state.first("users", "user_id", request.need("look_id", "获取店铺信息失败"));
            if (author == null) {
                throw new MallStubServer.ApiError(-1, "获取店铺信息失败");
            }
            JsonObject info = new JsonObject();
            info.add("avatar", author.get("head_pic"));
            info.add("is_store", author.get("is_store"));
            info.add("store_id", author.get("store_id"));
            JsonObject result = new JsonObject();
            result.add("info", info);
            result.add("list", cards(state, own(state, author.get("user_id").getAsString()), request.str("user_id")));
            return result;
        });

        server.on("business/my", request -> {
            String viewer = request.user().get("user_id").getAsString();
            return cards(state, own(state, viewer), viewer);
        });

        server.on("business/news_del", request -> {
            JsonObject news = mine(state, request);
            state.array("business_news").remove(news);
            request.msg = "删除成功";
            return null;
        });

        server.on("business/addnews_option", request -> {
            JsonObject user = request.user();
            JsonObject result = new JsonObject();
            result.add("is_store", user.get("is_store"));
            result.add("store_id", user.get("store_id"));
            result.add("cat", state.array("business_cats"));
            result.add("main_category", state.array("business_industries"));
            return result;
        });

        server.on("business/app_addnews", request -> {
            JsonObject user = request.user();
            JsonObject news = new JsonObject();
            news.addProperty("news_id", state.nextId("business_news", "news_id"));
            news.add("user_id", user.get("user_id"));
            news.addProperty("add_time", System.currentTimeMillis() / 1000);
            news.addProperty("pv", 0);
            fill(news, request);
            state.array("business_news").add(news);
            request.msg = "发布成功";
            return news.get("news_id");
        });

        server.on("business/edit_basic", request -> {
            JsonObject news = mine(state, request);
            JsonObject basic = new JsonObject();
            basic.add("news_title", news.get("news_title"));
            basic.add("cat_id", news.get("cat_id"));
            basic.add("sc_id", news.get("type").getAsInt() == 1 ? news.get("sc_id") : JsonNull.INSTANCE);
            basic.add("wholesale", news.get("type").getAsInt() == 2 ? news.get("wholesale") : new JsonArray());
            JsonObject result = new JsonObject();
            result.add("news", basic);
            result.add("content", news.get("content"));
            return result;
        });

        server.on("business/save_edit", request -> {
            fill(mine(state, request), request);
            request.msg = "修改成功";
            return null;
        });

        server.on("common/up_images", request -> {
            List<String> paths = request.upload("file[]");
            if (paths.isEmpty()) {
                throw new MallStubServer.ApiError(-1, "请选择图片");
            }
            request.msg = "上传成功";
            return paths;
        });
    }

    /** Title, category, scope and content blocks from a publish or save request. */
    private static void fill(JsonObject news, Request request) throws MallStubServer.ApiError {
        news.addProperty("news_title", request.need("news_title", "请输入标题"));
        news.addProperty("cat_id", request.integer("cat_id", 0));
        news.addProperty("type", request.integer("type", 3));
        news.addProperty("sc_id", request.integer("sc_id", 0));
        JsonArray wholesale = new JsonArray();
        for (String level : request.all("wholesale[]")) {
            wholesale.add(Integer.parseInt(level));
        }
        news.add("wholesale", wholesale);
        // Blocks are paired by index: the i-th text with the i-th image, as the two lists arrive.
        List<String> versions = request.all("version[]");
        List<String> images = request.all("images_list[]");
        JsonArray content = new JsonArray();
        for (int i = 0; i < Math.max(versions.size(), images.size()); i++) {
            JsonObject block = new JsonObject();
            block.addProperty("version", i < versions.size() ? versions.get(i) : "");
            if (i < images.size()) {
                block.addProperty("imgs", images.get(i));
            }
            content.add(block);
        }
        if (content.size() == 0) {
            throw new MallStubServer.ApiError(-1, "写点内容再发吧");
        }
        news.add("content", content);
    }

    private static JsonObject news(State state, Request request) throws MallStubServer.ApiError {
        JsonObject news = state.first("business_news", "news_id", String.valueOf(request.integer("news_id", 0)));
        if (news == null) {
            throw new MallStubServer.ApiError(-1, "商机不存在");
        }
        return news;
    }

    /** The viewer's own post named by news_id. */
    private static JsonObject mine(State state, Request request) throws MallStubServer.ApiError {
        String viewer = request.user().get("user_id").getAsString();
        JsonObject news = news(state, request);
        if (!news.get("user_id").getAsString().equals(viewer)) {
            throw new MallStubServer.ApiError(-1, "只能修改自己的商机");
        }
        return news;
    }

    private static List<JsonObject> newest(State state) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement element : state.array("business_news")) {
            all.add(0, element.getAsJsonObject());
        }
        return all;
    }

    private static List<JsonObject> own(State state, String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject news : newest(state)) {
            if (news.get("user_id").getAsString().equals(userId)) {
                found.add(news);
            }
        }
        return found;
    }

    private static List<JsonObject> page(List<JsonObject> list, int page) {
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(from + PAGE_SIZE, list.size()));
    }

    private static boolean follows(State state, String userId, String authorId) {
        for (JsonObject follow : state.where("business_follows", "user_id", userId)) {
            if (follow.get("follow_id").getAsString().equals(authorId)) {
                return true;
            }
        }
        return false;
    }

    /** Adds or removes the viewer's record; 1 when it is now there, 0 when removed. */
    private static int toggle(JsonArray records, String field, String value, String userId) {
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (record.get(field).getAsString().equals(value) && record.get("user_id").getAsString().equals(userId)) {
                records.remove(element);
                return 0;
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("user_id", userId);
        record.addProperty(field, value);
        records.add(record);
        return 1;
    }

    private static JsonArray cards(State state, List<JsonObject> list, String viewer) {
        JsonArray cards = new JsonArray();
        for (JsonObject news : list) {
            cards.add(card(state, news, viewer));
        }
        return cards;
    }

    /** A post as a list card, with its author, counts and the viewer's like. */
    private static JsonObject card(State state, JsonObject news, String viewer) {
        String newsId = news.get("news_id").getAsString();
        JsonObject author = state.first("users", "user_id", news.get("user_id").getAsString());
        JsonObject cat = state.first("business_cats", "id", news.get("cat_id").getAsString());
        List<JsonObject> likes = state.where("business_likes", "news_id", newsId);
        boolean liked = false;
        for (JsonObject like : likes) {
            liked |= like.get("user_id").getAsString().equals(viewer);
        }
        JsonArray images = new JsonArray();
        for (JsonElement block : news.getAsJsonArray("content")) {
            if (block.getAsJsonObject().has("imgs")) {
                images.add(block.getAsJsonObject().get("imgs"));
            }
        }
        JsonObject card = new JsonObject();
        card.add("news_id", news.get("news_id"));
        card.add("user_id", news.get("user_id"));
        card.add("store_id", author.get("store_id"));
        card.add("is_store", author.get("is_store"));
        card.add("name", author.get("nickname"));
        card.add("avatar", author.get("head_pic"));
        card.addProperty("cat_name", cat == null ? "" : cat.get("name").getAsString());
        card.add("news_title", news.get("news_title"));
        card.addProperty("add_time", TIME.format(Instant.ofEpochSecond(news.get("add_time").getAsLong())));
        card.addProperty("fabulous", likes.size());
        card.addProperty("is_fabulous", liked ? 1 : 0);
        card.addProperty("msg_count", state.where("business_msgs", "news_id", newsId).size());
        card.add("pv", news.get("pv"));
        card.add("imgs_list", images);
        return card;
    }
}
