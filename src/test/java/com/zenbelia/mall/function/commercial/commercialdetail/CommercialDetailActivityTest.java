/*
 * Tests the post detail page, opened with a newsId extra through open, which waits until the title
 * is filled from the stub server. The first test checks the loaded post and toggles follow twice.
 * It sends an empty comment and then two real ones, shares, and opens the image preview and the
 * store. Finally it reopens the post to see that the server kept the comments. The second test
 * checks that liking while logged out starts the login screen, that the heart's tint follows the
 * liked state, and that a post's first comment replaces the empty view.
 */
package com.zenbelia.mall.function.commercial.commercialdetail;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.umeng.socialize.ShareAction;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.person.user.SPLoginActivity_;
import com.zenbelia.mall.activity.shop.SPStoreHomeActivity_;
import com.zenbelia.mall.function.imgpreview.ImgPreviewActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenbelia.mall.function.commercial.CommercialTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommercialDetailActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    /**
     * Waiting on the title text means every caller gets a loaded page; calling open again reads
     * what the server now holds.
     */
    private CommercialDetailActivity open(int newsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommercialDetailActivity.class).putExtra("newsId", newsId);
        CommercialDetailActivity activity = Robolectric.buildActivity(CommercialDetailActivity.class, intent).setup().get();
        StubServer.waitFor(() -> text(activity.findViewById(R.id.shop_title)).length() > 0);
        return activity;
    }

    /**
     * Takes the class name of the next activity the page started; this also removes it from the
     * shadow's queue of started intents.
     */
    private String started(CommercialDetailActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void detailFollowLikeCommentShareAndLinks() {
        login("13800000001", "123456");
        CommercialDetailActivity activity = open(1);
        assertEquals("供应春季新款女装", text(activity.findViewById(R.id.shop_title)));
        assertEquals("张老板", text(activity.findViewById(R.id.shop_name)));
        RecyclerView content = (RecyclerView) activity.findViewById(R.id.shop_content_list);
        RecyclerView comments = (RecyclerView) activity.findViewById(R.id.shop_comments_recycle);
        assertEquals(2, content.getAdapter().getItemCount());
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shop_join).getVisibility());
        Button follow = (Button) activity.findViewById(R.id.shop_attention);
        assertEquals("已关注", follow.getText().toString());

        // Follow starts as followed, so the first click unfollows and the second follows again;
        // each change is awaited because it goes through the server.
        click(follow);
        StubServer.waitFor(() -> "关注".equals(follow.getText().toString()));
        click(follow);
        StubServer.waitFor(() -> "已关注".equals(follow.getText().toString()));

        // an empty comment is refused; sent ones are appended below the others
        EditText edit = (EditText) activity.findViewById(R.id.shop_comment_edit);
        // An empty box is refused without a request, so the toast can be read at once.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论信息", toast());
        // Registered after the empty attempt, so it records only the growth caused by the two
        // sends.
        boolean[] grown = watchGrowth(comments.getAdapter());
        for (String comment : new String[]{"还有货吗", "想要十件"}) {
            edit.setText(comment);
            edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
            // The box is cleared once a send succeeds, so waiting for that keeps the two sends in
            // order.
            StubServer.waitFor(() -> edit.getText().length() == 0);
        }
        assertEquals("发表评论成功", toast());
        // Two loaded comments plus two sent ones put the last at position 3, and four laid-out
        // children show that all of them are there.
        assertEquals("想要十件", text(row(comments, 3).findViewById(R.id.item_content_tv)));
        assertEquals(4, comments.getChildCount());
        assertTrue(grown[0]);

        click(activity.findViewById(R.id.shop_share));
        // The share carries the poster's name as its title and a URL ending in the post id.
        assertEquals("张老板", ShareAction.getLastOpened().getMedia().getTitle());
        assertTrue(ShareAction.getLastOpened().getMedia().getUrl().endsWith("news_id/1.html"));

        clickIn(content, 0, R.id.item_detail_content_img);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImgPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the image path of the first content block.
        assertEquals("public/images/news_1.png", preview.getStringExtra("url"));
        click(activity.findViewById(R.id.shop_join));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPStoreHomeActivity_.class.getName(), store.getComponent().getClassName());
        assertEquals(1, store.getIntExtra("storeId", 0));

        // the comments are kept by the server
        RecyclerView again = (RecyclerView) open(1).findViewById(R.id.shop_comments_recycle);
        // A fresh open of the same post shows four comments, so the two sent ones were stored by
        // the server.
        assertEquals(4, again.getAdapter().getItemCount());
    }

    /**
     * Builds the filter the like icon is expected to carry: the color resource applied with
     * SRC_ATOP, compared through equals with getColorFilter.
     */
    private static PorterDuffColorFilter tint(CommercialDetailActivity activity, int color) {
        return new PorterDuffColorFilter(ContextCompat.getColor(activity, color), PorterDuff.Mode.SRC_ATOP);
    }

    @Test
    public void likeTintsTheHeartAndNeedsLogin() {
        // Logged out, a like starts the login screen instead of sending a request.
        CommercialDetailActivity loggedOut = open(2);
        click(loggedOut.findViewById(R.id.shop_like));
        assertEquals(SPLoginActivity_.class.getName(), started(loggedOut));

        login("13800000001", "123456");
        CommercialDetailActivity activity = open(2);
        ImageView like = (ImageView) activity.findViewById(R.id.shop_like);
        // The heart is tinted color_ccc while the post is not liked and color_e13b1f once it is;
        // each toggle is awaited because it goes through the server.
        assertEquals(tint(activity, R.color.color_ccc), like.getColorFilter());
        click(like);
        StubServer.waitFor(() -> tint(activity, R.color.color_e13b1f).equals(like.getColorFilter()));
        click(like);
        StubServer.waitFor(() -> tint(activity, R.color.color_ccc).equals(like.getColorFilter()));

        // the first comment of a post takes the empty view's place
        RecyclerView comments = (RecyclerView) activity.findViewById(R.id.shop_comments_recycle);
        // Lays the list out first, so that the empty row is present before the comment is sent.
        row(comments, 0);
        EditText edit = (EditText) activity.findViewById(R.id.shop_comment_edit);
        edit.setText("还有货吗");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StubServer.waitFor(() -> edit.getText().length() == 0);
        assertEquals("还有货吗", text(row(comments, 0).findViewById(R.id.item_content_tv)));
        // A single child shows that the empty row is gone rather than kept above the comment.
        assertEquals(1, comments.getChildCount());
    }
}
