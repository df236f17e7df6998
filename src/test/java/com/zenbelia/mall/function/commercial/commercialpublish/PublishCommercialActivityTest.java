/*
 * Tests the screen for publishing or editing a business post, opened by open with type and newsId
 * extras. The first test publishes a new post and checks the refusals for a missing title and
 * missing content. It edits the content blocks in CommercialContentEditActivity, which receives
 * the delivered copy of the request intent, and returns the blocks. After adding one grid image it
 * publishes and reads the feed to check the post and its two images. The second test checks the
 * refusal made without categories, then edits post 11 as its owner. It changes the scope, title
 * and images and reads the saved post back.
 */
package com.zenbelia.mall.function.commercial.commercialpublish;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.adapter.CommercialContentEditAdapter;
import com.zenbelia.mall.adapter.ProductBannerImgAdapter;
import com.zenbelia.mall.entity.CommercialContentBean;
import com.zenbelia.mall.net.ApiClient;
import com.zenbelia.mall.utils.CacheUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.zenbelia.mall.function.commercial.CommercialTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishCommercialActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    private PublishCommercialActivity open(Intent intent) {
        // Puts null in the CommercialOption cache entry before every start, so each opened screen
        // begins from the same cache state.
        CacheUtils.getInstance().put("CommercialOption", null, -1);
        return Robolectric.buildActivity(PublishCommercialActivity.class, intent).setup().get();
    }

    /**
     * type 0 with newsId 0 starts a new post; type 1 edits the post with that newsId, as the
     * second test shows.
     */
    private static Intent intent(int type, int newsId) {
        return new Intent(RuntimeEnvironment.getApplication(), PublishCommercialActivity.class)
                .putExtra("type", type).putExtra("newsId", newsId);
    }

    @Test
    public void publishNewPostWithEditedContent() throws Exception {
        login("13800000001", "123456");
        PublishCommercialActivity activity = open(intent(0, 0));
        Spinner category = (Spinner) activity.findViewById(R.id.publish_category_spinner);
        // The category spinner fills asynchronously and holds three entries once the server
        // answers.
        StubServer.waitFor(() -> category.getAdapter().getCount() == 3);
        // publish_merchant_ll stays hidden for this new post; it is visible when the owner edits
        // post 11.
        assertEquals(View.GONE, activity.findViewById(R.id.publish_merchant_ll).getVisibility());

        click(activity.findViewById(R.id.btn_publish));
        assertEquals("请输入标题", toast());
        ((EditText) activity.findViewById(R.id.publish_title_et)).setText("求购二手电脑");
        // The counter shows the title length over a cap of 30: the six-character title gives 6/30.
        assertEquals("6/30", text(activity.findViewById(R.id.publish_title_size_tv)));
        click(activity.findViewById(R.id.btn_publish));
        assertEquals("写点内容再发吧", toast());

        // the content blocks are edited on their own screen
        click(activity.findViewById(R.id.content_rl));
        ShadowActivity.IntentForResult forContent = shadowOf(activity).getNextStartedActivityForResult();
        // The editor is built from a Parcel copy of the request intent, so it sees only the extras
        // that survive parceling, as it would on a real start.
        CommercialContentEditActivity editor = Robolectric.buildActivity(CommercialContentEditActivity.class, delivered(forContent.intent)).setup().get();
        RecyclerView blocks = (RecyclerView) editor.findViewById(R.id.content_view);
        List<CommercialContentBean> beans = ((CommercialContentEditAdapter) blocks.getAdapter()).getData();
        // row lays the list out, so that the first block's EditText exists.
        EditText block = (EditText) row(blocks, 0).findViewById(R.id.item_content_edit_et);
        // a row bound again reports each edit once
        CommercialContentEditAdapter adapter = (CommercialContentEditAdapter) blocks.getAdapter();
        for (int i = 0; i < 3; i++) {
            // Row 0 is bound three more times on the same holder before the listener is swapped
            // in; one setText must then give exactly one report.
            adapter.bindViewHolder((BaseViewHolder) blocks.findViewHolderForAdapterPosition(0), 0);
        }
        int[] reports = {0};
        // The wrapper counts each report and still passes it on to the editor, so the text reaches
        // the block's bean.
        adapter.setTextChangeListener((position, text) -> { reports[0]++; editor.onTextChange(position, text); });
        block.setText("九成新，量大优先");
        assertEquals(1, reports[0]);
        clickIn(blocks, 0, R.id.item_content_add);
        // The block's add button asks for an image with ACTION_GET_CONTENT.
        ShadowActivity.IntentForResult forImage = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, forImage.intent.getAction());
        File picked = picture();
        // Registered before the result arrives, so it records the blank block being added.
        boolean[] grown = watchGrowth(blocks.getAdapter());
        shadowOf(editor).receiveResult(forImage.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // getImgs fills asynchronously and is awaited, while getPath must equal the picked file's
        // own path.
        StubServer.waitFor(() -> beans.get(0).getImgs() != null);
        assertEquals(picked.getPath(), beans.get(0).getPath());
        // a blank block follows the one that got an image
        assertEquals(2, beans.size());
        // Laying out row 1 shows the new blank block as a second child.
        row(blocks, 1);
        assertEquals(2, blocks.getChildCount());
        assertTrue(grown[0]);
        // Save finishes the editor; its result intent is then parceled and handed back to the
        // publish screen as the content result.
        click(editor.findViewById(R.id.content_save));
        assertTrue(editor.isFinishing());

        shadowOf(activity).receiveResult(forContent.intent, Activity.RESULT_OK, delivered(shadowOf(editor).getResultIntent()));
        // The first block's text appears as the content summary on the publish screen.
        assertEquals("九成新，量大优先", text(activity.findViewById(R.id.content_edit_text)));
        // an image picked in the grid is uploaded and published after the blocks' image
        pick(activity, 1);
        click(activity.findViewById(R.id.btn_publish));
        // Publishing answers asynchronously, so the test waits for the activity to finish before
        // it reads the toast.
        StubServer.waitFor(activity::isFinishing);
        assertEquals("发布成功", toast());

        // Reads the feed with a blocking execute call; the new post is expected first in the list.
        JsonObject feed = ApiClient.apiList.getCommerceListData("1", 0, 1, null).execute().body().getResult().getAsJsonObject();
        JsonObject first = feed.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("求购二手电脑", first.get("news_title").getAsString());
        // The block's uploaded image comes first in imgs_list and the grid pick second, two images
        // in all.
        assertEquals(beans.get(0).getImgs(), first.getAsJsonArray("imgs_list").get(0).getAsString());
        assertEquals(2, first.getAsJsonArray("imgs_list").size());
    }

    /**
     * Writes a short header into a new temporary .png file that serves as a picker result.
     */
    private static File picture() throws Exception {
        File picked = File.createTempFile("picked", ".png");
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return picked;
    }

    /** Taps the grid's add tile and picks this many new images. */
    private static void pick(PublishCommercialActivity activity, int count) throws Exception {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.publish_img_list);
        // The add tile is the grid's last cell, so its position is the item count minus one.
        clickIn(grid, grid.getAdapter().getItemCount() - 1, R.id.fiv);
        // The first file starts the ClipData and each further file is added as an item, so all of
        // them come back as one multi-select result; for example count 4 gives one raw URI plus
        // three items.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture()));
        for (int i = 1; i < count; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(picture())));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Answers the request that the add tile has just started.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
    }

    @Test
    public void editLoadsThePostAndSavesItsScope() throws Exception {
        // Opened without login, the category load fails and a retry dialog appears.
        PublishCommercialActivity loggedOut = open(intent(1, 11));
        StubServer.waitFor(() -> dialogShows("行业分类获取失败，重试？"));
        // without the categories publishing asks for one
        ((EditText) loggedOut.findViewById(R.id.publish_title_et)).setText("求购");
        click(loggedOut.findViewById(R.id.content_rl));
        // A one-block content list with only a version set is handed back as the editor's data
        // result, so title and content are both present and only the category is missing.
        CommercialContentBean text = new CommercialContentBean();
        text.setVersion("一批");
        shadowOf(loggedOut).receiveResult(shadowOf(loggedOut).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("data", new ArrayList<>(Collections.singletonList(text))));
        click(loggedOut.findViewById(R.id.btn_publish));
        assertEquals("请选择分类", toast());

        login("13800000002", "654321");
        PublishCommercialActivity activity = open(intent(1, 11));
        EditText title = (EditText) activity.findViewById(R.id.publish_title_et);
        // The title is filled from the server asynchronously; in edit mode the button reads save
        // instead of publish.
        StubServer.waitFor(() -> title.getText().length() > 0);
        assertEquals("求购冷链物流服务", title.getText().toString());
        assertEquals("保存", text(activity.findViewById(R.id.btn_publish)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.publish_merchant_ll).getVisibility());

        // The industry scope reveals the industry layout; selecting position 2 is what the saved
        // sc_id of 2 is checked against.
        click(activity.findViewById(R.id.publish_scope_industry_rb));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_industry).getVisibility());
        ((Spinner) activity.findViewById(R.id.industry_select_spinner)).setSelection(2);
        title.setText("求购冷链运输服务");
        // picks made over several rounds all count against the cap of nine
        for (int round = 0; round < 3; round++) {
            // Twelve images are offered over three rounds of four, yet the grid's data holds nine
            // afterwards.
            pick(activity, 4);
        }
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.publish_img_list);
        assertEquals(9, ((ProductBannerImgAdapter) grid.getAdapter()).getData().size());
        click(activity.findViewById(R.id.btn_publish));
        StubServer.waitFor(activity::isFinishing);
        assertEquals("修改成功", toast());

        // Reads the saved post back with a blocking call; news holds the edited title and sc_id.
        JsonObject news = ApiClient.apiList.getCommercialEditData(11, "2").execute().body().getResult()
                .getAsJsonObject().getAsJsonObject("news");
        assertEquals("求购冷链运输服务", news.get("news_title").getAsString());
        assertEquals(2, news.get("sc_id").getAsInt());
        // A second fetch of the same post reads its content array, which must hold ten entries.
        JsonObject saved = ApiClient.apiList.getCommercialEditData(11, "2").execute().body().getResult().getAsJsonObject();
        assertEquals(10, saved.getAsJsonArray("content").size());
    }
}
