/*
 * Drives the product detail screen in Robolectric against a stub server that one class rule keeps
 * for all the tests. Each test opens the screen through open() with a goodsID extra, finds views
 * by id or by their shown text, and taps through click() so the main looper drains after each tap.
 * Results are read from view texts, from the latest toast and from the intents the screen starts.
 * Spec and buy dialogs are taken from the product-info fragment's child fragments by tag. Tests
 * that depend on the login state set it before opening the screen.
 */
package com.zenbelia.mall.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.person.address.SPConsigneeAddressListActivity_;
import com.zenbelia.mall.activity.person.user.SPLoginActivity;
import com.zenbelia.mall.activity.person.user.SPLoginActivity_;
import com.zenbelia.mall.function.home.HomeActivity;
import com.zenbelia.mall.function.imgpreview.ImgPreviewActivity;
import com.zenbelia.mall.function.productinfo.ProductInfoFragment;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.global.SPSaveData;
import com.zenbelia.mall.global.SPShopCartManager;
import com.zenbelia.mall.model.SPProduct;
import com.zenbelia.mall.model.person.SPConsigneeAddress;
import com.zenbelia.mall.widget.BottomPopUpDialog;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product detail opened with a goodsID against the stub server: what the product page shows,
 * spec choice and add to cart, collect/follow after the login check, stock for a picked region,
 * and the banner, recommended and liked products it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SPProductDetailActivityTest {

    /**
     * One server serves every test in the class, so a test that stops it must restart it in a
     * finally block or later tests lose it.
     */
    @ClassRule
    public static StubServer server = new StubServer();

    /**
     * Screen under test and its decor view. Each open() call replaces both, and the helpers that
     * search v need open() to have run first.
     */
    private SPProductDetailActivity a;
    private View v;

    private void open(String goodsId) {
        a = Robolectric.buildActivity(SPProductDetailActivity.class,
                new Intent().putExtra("goodsID", goodsId)).setup().get();
        v = a.getWindow().getDecorView();
        // The title view appears only once the product has loaded, since for an unknown goodsID it
        // stays absent. Waiting for it keeps later reads from seeing an empty page.
        StubServer.waitFor(() -> v.findViewById(R.id.tv_goods_title) != null);
    }

    private String text(int id) {
        // The cast assumes the id belongs to a TextView. An id not in the layout gives a
        // NullPointerException rather than empty text.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        // Toasts built with a custom layout hold their text in tv_warmdialog, which
        // getTextOfLatestToast does not read, so only plain toasts fall back to that call.
        return view != null ? ((TextView) view.findViewById(R.id.tv_warmdialog)).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static void waitToast(String text) {
        // Only the latest toast is compared. When consecutive steps expect toasts, each must use a
        // text different from the one before, or the wait passes at once.
        StubServer.waitFor(() -> text.equals(lastToast()));
    }

    /** The view showing the text, searched under root. */
    private static View find(View root, String text) {
        // The search is depth-first in child order, so when several views under root show the same
        // text, the first one met wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap; the looper then runs, so ButterKnife's click debounce is reset for the next tap. */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static int pages(View banner) {
        // A banner holds its ViewPager as its first child. The count comes from the pager's
        // adapter, so it is the number of pages, not of laid-out children.
        return ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount();
    }

    private BottomPopUpDialog showDialog(int buttonId, String tag) {
        click(v.findViewById(buttonId));
        // The dialog is a child fragment of ProductInfoFragment rather than of the activity, so
        // that fragment is found first. The tag depends on the button: the spec row and
        // add-to-cart give "0", the buy-now buttons give "1". With no ProductInfoFragment attached
        // this returns null, and the caller's getView() then fails.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductInfoFragment) {
                return (BottomPopUpDialog) f.getChildFragmentManager().findFragmentByTag(tag);
            }
        }
        return null;
    }

    private Intent nextStarted() {
        // Robolectric removes the intent it hands back. Each call therefore yields the next
        // started activity, and null once none is left, which the virtual-goods test relies on.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void login() {
        // Buyer account used wherever a logged-in user without a store is needed.
        StubServer.login("13800000001", "123456");
    }

    @Test
    public void showsTheProductThenFollowsTheChosenSpecIntoTheCart() {
        open("1");
        assertEquals("纯棉衬衫", text(R.id.tv_goods_title));
        assertEquals("¥99.00", text(R.id.tv_goods_price));
        assertEquals("89.00", text(R.id.tv_vip_price));
        assertEquals("可用: ¥49.00+500积分", text(R.id.tv_integral_price));
        assertEquals("赠送10积分", text(R.id.tv_send_integral));
        assertEquals("库存：30", text(R.id.tv_store_count));
        assertEquals("8条评价", text(R.id.tv_comment_count));
        assertEquals("99元包邮", text(R.id.tv_postage));
        assertEquals("广东省深圳市南山区", text(R.id.tv_send_addr));
        assertEquals("优品小店", text(R.id.tv_store_name));
        assertEquals(2, ((ViewGroup) v.findViewById(R.id.ll_saller_info)).getChildCount());
        assertEquals(3, pages(v.findViewById(R.id.vp_item_goods_img)));
        assertEquals(2, pages(v.findViewById(R.id.vp_recommend)));

        // Confirming before any spec is picked is refused with a toast.
        View dialog = showDialog(R.id.ll_current_spec, "0").getView();
        click(dialog.findViewById(R.id.pop_confirm_btn));
        waitToast("请选择规格");
        // Each spec choice reloads price and stock. White/L costs 109.00 with stock 0, so buy-now
        // turns off. Switching to M brings back 99.00, stock 10 and the button.
        click(find(dialog, "白色"));
        click(find(dialog, "L"));
        StubServer.waitFor(() -> text(R.id.tv_goods_price).equals("¥109.00"));
        assertEquals("库存：0", text(R.id.tv_store_count));
        assertEquals("颜色:白色 尺码:L", text(R.id.tv_current_spec));
        assertFalse(v.findViewById(R.id.btn_promptly_buy).isEnabled());
        click(find(dialog, "M"));
        StubServer.waitFor(() -> text(R.id.tv_store_count).equals("库存：10"));
        assertEquals("¥99.00", text(R.id.tv_goods_price));
        assertTrue(v.findViewById(R.id.btn_promptly_buy).isEnabled());
        // The cart count is read first, so the badge check is relative. After one tap on plus, the
        // quantity is expected to be 2, so the badge should read before + 2.
        int before = SPShopCartManager.getInstance(a).getShopCount();
        click(dialog.findViewById(R.id.pop_plus_btn));
        click(dialog.findViewById(R.id.pop_confirm_btn));
        waitToast("成功加入购物车");
        // The badge has no id of its own. It is the second child of the cart icon's parent, so a
        // change to that layout breaks this lookup.
        TextView badge = (TextView) ((ViewGroup) v.findViewById(R.id.rl_cart_count).getParent()).getChildAt(1);
        StubServer.waitFor(() -> badge.getText().toString().equals(String.valueOf(before + 2)));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void cartButtonAndBuyNowOpenTheCart() {
        open("1");
        // The bottom cart button opens the home screen on its fourth tab, not a separate cart
        // screen.
        click(v.findViewById(R.id.rl_bottom_cart));
        Intent cart = nextStarted();
        assertEquals(HomeActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(HomeActivity.HOME_FRAGMENT_4TH, cart.getIntExtra(HomeActivity.INDEX_POSITION, -1));

        // Buy-now opens the tag "1" dialog, whose confirm button carries the buy-now label.
        // Confirming adds to the cart and then opens the same home tab.
        View dialog = showDialog(R.id.btn_promptly_buy, "1").getView();
        assertEquals("立即购买", ((TextView) dialog.findViewById(R.id.pop_confirm_btn)).getText().toString());
        click(find(dialog, "蓝色"));
        click(find(dialog, "M"));
        StubServer.waitFor(() -> text(R.id.tv_store_count).equals("库存：5"));
        click(dialog.findViewById(R.id.pop_confirm_btn));
        waitToast("成功加入购物车");
        assertEquals(HomeActivity.HOME_FRAGMENT_4TH, nextStarted().getIntExtra(HomeActivity.INDEX_POSITION, -1));
    }

    @Test
    public void groupBuyShowsItsPriceCountdownAndStock() {
        // Goods 2 is a group buy. The group block replaces the normal price row, and the
        // description line is hidden.
        open("2");
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_group_info).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.rl_goods_price).getVisibility());
        assertEquals("¥29.00", text(R.id.tv_group_price));
        assertEquals("原价59.00", text(R.id.tv_group_old_price));
        assertEquals("已有16人参团", text(R.id.tv_group_num));
        assertEquals("库存：20", text(R.id.tv_store_count));
        assertEquals(View.GONE, v.findViewById(R.id.tv_goods_desc).getVisibility());
    }

    @Test
    public void collectAndFollowAskForLoginFirst() {
        // Logging out first makes the tap hit the login check. The login screen is told where it
        // came from through KEY_FROM.
        SPMobileApplication.getInstance().exitLogin();
        open("1");
        click(v.findViewById(R.id.ll_collect));
        Intent login = nextStarted();
        assertEquals(SPLoginActivity_.class.getName(), login.getComponent().getClassName());
        assertEquals("productDetail", login.getStringExtra(SPLoginActivity.KEY_FROM));

        // After logging in, the same screen works without reopening. Collect toggles on each tap,
        // and each icon is checked through the drawable resource it was created from.
        login();
        click(v.findViewById(R.id.ll_collect));
        waitToast("收藏成功");
        ImageView collect = (ImageView) v.findViewById(R.id.iv_collect);
        assertEquals(R.drawable.icon_collect_checked, shadowOf(collect.getDrawable()).getCreatedFromResId());
        click(v.findViewById(R.id.ll_collect));
        waitToast("已取消收藏");
        assertEquals(R.drawable.icon_collect_normal, shadowOf(collect.getDrawable()).getCreatedFromResId());
        click(v.findViewById(R.id.ll_attention));
        waitToast("关注成功");
        ImageView attention = (ImageView) v.findViewById(R.id.iv_attention);
        assertEquals(R.drawable.icon_attention_checked, shadowOf(attention.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void regionPickedFromTheAddressListIsSavedShownAndCheckedForStock() {
        // White/L has no stock, so the buy button starts off. The picked region then decides
        // stock.
        login();
        open("1");
        View dialog = showDialog(R.id.btn_add_cart, "0").getView();
        click(find(dialog, "白色"));
        click(find(dialog, "L"));
        StubServer.waitFor(() -> text(R.id.tv_store_count).equals("库存：0"));
        assertFalse(v.findViewById(R.id.btn_promptly_buy).isEnabled());

        // The address list is opened in pick mode through the getAddress extra. The test builds
        // the list from that very intent, taps its second row, and hands the list's result code
        // and intent back to the detail screen.
        click(v.findViewById(R.id.ll_send_addr));
        Intent pick = nextStarted();
        assertEquals("1", pick.getStringExtra("getAddress"));
        Activity list = Robolectric.buildActivity(SPConsigneeAddressListActivity_.class, pick).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.consignee_listv);
        StubServer.waitFor(() -> rows.getChildCount() == 2);
        click(rows.getChildAt(1));
        shadowOf(a).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("北京市北京市朝阳区", text(R.id.tv_send_addr));
        // The picked region is also stored through SPSaveData, so it outlives this screen.
        assertEquals("北京市北京市朝阳区", SPSaveData.getAddress(a).getAddress());
        // Stock is checked again for the new region, and that turns buy-now back on.
        StubServer.waitFor(() -> v.findViewById(R.id.btn_promptly_buy).isEnabled());

        // a region the goods is not delivered to turns both buy buttons off
        SPConsigneeAddress far = new SPConsigneeAddress();
        // Only the district is set on this consignee, and that alone turns both buttons off once
        // the result arrives.
        far.setDistrict("650100");
        click(v.findViewById(R.id.ll_send_addr));
        shadowOf(a).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("consignee", far));
        StubServer.waitFor(() -> !v.findViewById(R.id.btn_promptly_buy).isEnabled());
        assertFalse(v.findViewById(R.id.btn_add_cart).isEnabled());
    }

    @Test
    public void bannerStoreRecommendedAndLikedProductsOpenTheirScreens() {
        open("1");
        // The gallery is the ViewPager inside the banner, and its first child is the first image
        // page.
        ViewGroup gallery = (ViewGroup) ((ViewGroup) v.findViewById(R.id.vp_item_goods_img)).getChildAt(0);
        click(gallery.getChildAt(0));
        Intent preview = nextStarted();
        assertEquals(ImgPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the image path as a relative path, not a full URL.
        assertEquals("public/images/goods_1_a.png", preview.getStringExtra("url"));
        ImgPreviewActivity img = Robolectric.buildActivity(ImgPreviewActivity.class, preview).setup().get();
        click(img.findViewById(R.id.photo_view));
        assertTrue(img.isFinishing());

        // A recommended cell is the parent of the view showing its name. Tapping it opens goods 3,
        // while a tap on the cell's parent opens goods 2.
        View cell = (View) find(v.findViewById(R.id.vp_recommend), "蓝牙耳机").getParent();
        click(cell);
        assertEquals("3", nextStarted().getStringExtra("goodsID"));
        click(((View) cell.getParent()));
        assertEquals("2", nextStarted().getStringExtra("goodsID"));

        click(v.findViewById(R.id.btn_enter_store));
        Intent store = nextStarted();
        assertEquals(SPStoreHomeActivity_.class.getName(), store.getComponent().getClassName());
        // storeId travels as an int extra, so a 0 here would mean the extra was never put.
        assertEquals(2, store.getIntExtra("storeId", 0));

        // A liked product opens another detail screen of this same class, with its id as goodsID.
        RecyclerView like = (RecyclerView) v.findViewById(R.id.product_like_list);
        click(like.getChildAt(0));
        Intent liked = nextStarted();
        assertEquals(SPProductDetailActivity.class.getName(), liked.getComponent().getClassName());
        assertEquals("6", liked.getStringExtra("goodsID"));
    }

    @Test
    public void virtualGoodsAreBoughtFromTheirOwnBarAndTheOwnShopStaysOnThisScreen() {
        // Goods 6 is virtual. Its own bottom bar replaces the normal one, and its buy dialog
        // confirms without any spec choice.
        open("6");
        assertEquals(View.VISIBLE, v.findViewById(R.id.virtual_product_layout).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.nomal_product_layout).getVisibility());
        click(showDialog(R.id.btn_buy_cart, "1").getView().findViewById(R.id.pop_confirm_btn));
        waitToast("成功加入购物车");
        assertEquals(HomeActivity.HOME_FRAGMENT_4TH, nextStarted().getIntExtra(HomeActivity.INDEX_POSITION, -1));
        // Own-shop goods show no store name. Their enter-store button only shows a toast and
        // starts nothing.
        assertEquals("", text(R.id.tv_store_name));
        click(v.findViewById(R.id.ll_enter_store2));
        assertEquals("平台自营店铺", lastToast());
        assertNull(nextStarted());
    }

    @Test
    public void unknownProductShowsTheServersRefusal() {
        // The screen is built without open(), because open() waits for a title view that an
        // unknown id never produces.
        a = Robolectric.buildActivity(SPProductDetailActivity.class, new Intent().putExtra("goodsID", "99")).setup().get();
        waitToast("商品不存在");
        assertNull(a.getProduct());
        assertNull(a.findViewById(R.id.tv_goods_title));
    }

    @Test
    public void pointsAtARateOfThreeAreShown() throws Exception {
        open("1");
        // pointRate is private and held as a string, so reflection sets it. Every attached
        // ProductInfoFragment then redraws its price views from the changed product.
        java.lang.reflect.Field rate = SPProduct.class.getDeclaredField("pointRate");
        rate.setAccessible(true);
        // At rate 3, the whole 99.00 price is paid in points, 99 × 3 = 297, with no cash part
        // left.
        rate.set(a.getProduct(), "3");
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductInfoFragment) {
                ((ProductInfoFragment) f).refreshPriceView();
            }
        }
        assertEquals("可用: 297积分", text(R.id.tv_integral_price));   // 500 points cover 166.67 of 99.00
    }

    @Test
    public void noServerClosesTheLoadingAndSaysSo() throws Exception {
        // The server is stopped before the screen is built, so its first request fails. The
        // restart sits in finally because the class shares the server with the other tests.
        StubServer.stop();
        try {
            a = Robolectric.buildActivity(SPProductDetailActivity.class, new Intent().putExtra("goodsID", "1")).setup().get();
            waitToast("请求失败");
        } finally {
            StubServer.start();
        }
        // The failure must also close the loading dialog, which is expected to be the latest
        // dialog shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
