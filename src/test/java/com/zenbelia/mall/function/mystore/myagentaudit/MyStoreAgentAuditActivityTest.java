/*
 * Robolectric tests of the agent audit screen for a store owner logged in through StoreOwner. The
 * open helper starts the activity with an auditId extra and waits for the agent's name to appear.
 * The saved helper reads the audit record back from the server through SPMyShopRequest, so the
 * tests check what was stored rather than what the screen shows. One test refuses a pending agent
 * at a chosen level. The other checks that ending cooperation asks for confirmation, that a
 * cancelled confirmation does not carry into the next submit, and that a confirmed one is stored.
 */
package com.zenbelia.mall.function.mystore.myagentaudit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.store.StoreOwner;
import com.zenbelia.mall.http.shop.SPMyShopRequest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zenbelia.mall.activity.store.StoreOwner.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyStoreAgentAuditActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    /**
     * The expected name for the id doubles as the signal that the audit data has loaded.
     */
    private static MyStoreAgentAuditActivity open(int id, String name) {
        Intent intent = new Intent().putExtra("auditId", id);
        MyStoreAgentAuditActivity activity = Robolectric.buildActivity(MyStoreAgentAuditActivity.class, intent).setup().get();
        StubServer.waitFor(() -> name.equals(((TextView) activity.findViewById(R.id.agent_audit_name)).getText().toString()));
        return activity;
    }

    private static JsonObject saved(int id) {
        // Returns the info object of the server's response. Callers use it only after the activity
        // has finished, so the submit has already been stored.
        return StoreOwner.fetch(callback -> SPMyShopRequest.getAuditSalerData(id, callback)).getAsJsonObject().getAsJsonObject("info");
    }

    @Test
    public void pendingAgentIsRefusedWithTheChosenLevel() {
        StoreOwner.login();
        MyStoreAgentAuditActivity activity = open(1, "王家鞋城");
        assertEquals("等待审核", ((TextView) activity.findViewById(R.id.agent_audit_status)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.agent_audit_layout).getVisibility());
        ((Spinner) activity.findViewById(R.id.agent_audit_level_sp)).setSelection(1);
        click(activity, R.id.agent_audit_rb_reject);
        click(activity, R.id.agent_audit_commit_btn);
        StubServer.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("操作成功", StoreOwner.toast());
        // Refusing stores status 2. Spinner position 1 stores level 2, and in the other test
        // position 2 stores level 3.
        assertEquals(2, saved(1).get("status").getAsInt());
        assertEquals(2, saved(1).get("level").getAsInt());
    }

    @Test
    public void endingCooperationNeedsTheConfirmationAndACancelDoesNotStickToTheNextSubmit() {
        StoreOwner.login();
        MyStoreAgentAuditActivity activity = open(2, "赵记川菜");
        // Agent 2's record shows the option layout that holds the termination check box.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.agent_audit_option_layout).getVisibility());
        CheckBox end = (CheckBox) activity.findViewById(R.id.agent_audit_rb_cooperation_termination);
        end.setChecked(true);
        click(activity, R.id.agent_audit_commit_btn);
        // Answers the confirmation with cancel, so nothing is submitted and the activity stays
        // open.
        StoreOwner.answer(false);
        // With termination unchecked, the next submit must store a plain save, status 1 at level
        // 3, not the cancelled termination.
        end.setChecked(false);
        ((Spinner) activity.findViewById(R.id.agent_audit_level_sp)).setSelection(2);
        click(activity, R.id.agent_audit_commit_btn);
        StubServer.waitFor(activity::isFinishing);
        assertEquals(1, saved(2).get("status").getAsInt());
        assertEquals(3, saved(2).get("level").getAsInt());

        // A fresh activity is opened for the confirmed path, again waiting for the name to load.
        MyStoreAgentAuditActivity again = open(2, "赵记川菜");
        ((CheckBox) again.findViewById(R.id.agent_audit_rb_cooperation_termination)).setChecked(true);
        click(again, R.id.agent_audit_commit_btn);
        StoreOwner.answer(true);
        StubServer.waitFor(again::isFinishing);
        // A confirmed termination is stored as status 3.
        assertEquals(3, saved(2).get("status").getAsInt());
    }
}
