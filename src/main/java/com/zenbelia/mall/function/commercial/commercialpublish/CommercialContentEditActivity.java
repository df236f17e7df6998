/*
 * Edits a list of content items, each holding text and an image, that a caller passes in under the
 * Intent extra "data", and returns the edited list under the same key. Picking an image uses the
 * item's index as the request code, so onActivityResult knows which item to update. Choosing an
 * image for the last item appends a fresh empty item. Each picked image is then uploaded through
 * the presenter, and the returned path is stored on that item in onImgPath. Pressing back on the
 * device or in the title bar asks whether to save or to exit.
 */
package com.zenbelia.mall.function.commercial.commercialpublish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.CommercialContentEditAdapter;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.entity.CommercialContentBean;
import com.zenbelia.mall.utils.DialogUtil;
import com.zenbelia.mall.utils.Lg;
import com.zenbelia.mall.utils.PhoneSelectHelper;
import com.zenbelia.mall.utils.SPConfirmDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 编辑圈内容界面
 */
public class CommercialContentEditActivity extends BaseActivity implements CommEditUpImgPresenter.ImgView,
		BaseQuickAdapter.OnItemChildClickListener,CommercialContentEditAdapter.TextChangeListener {
	@BindView(R.id.content_view)
	RecyclerView mContentView;
	private List<CommercialContentBean> mBeans;
	private CommercialContentEditAdapter mAdapter;
	private CommEditUpImgPresenter mPresenter;

	@Override
	protected int setViewId() {
		return R.layout.activity_commercial_content_edit;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setCustomerTitle(true, true, "商业圈内容");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		mPresenter = new CommEditUpImgPresenter();
		mPresenter.setView(this);
		// Expects a list under "data", as onIntent supplies. The list is changed in place here and
		// by the adapter, so it must accept add and remove.
		mBeans = (List<CommercialContentBean>) getIntent().getSerializableExtra("data");
		// An empty list gets one blank item so there is always a slot to add an image or text to.
		if (mBeans.size() == 0) {
			mBeans.add(new CommercialContentBean());
		}
		mAdapter = new CommercialContentEditAdapter(mBeans);
		mAdapter.setOnItemChildClickListener(this);
		mContentView.setLayoutManager(new LinearLayoutManager(this));
		mContentView.setAdapter(mAdapter);
		mAdapter.setTextChangeListener(this);
	}

	@Override
	protected void initData() {

	}



	@Override
	public boolean isDealBack() {
		return true;
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
		switch (view.getId()) {
			case R.id.item_content_add:
			case R.id.item_content_edit_btn:
				// The position becomes the request code. Tapping item 2 therefore returns with
				// requestCode 2, and onActivityResult reads mBeans.get(2).
				PhoneSelectHelper.openSingleImg(this, position);
				break;
			case R.id.item_content_delete_btn:
				showItemDeleteDialog(position);
				break;
		}
	}

	private void showItemDeleteDialog(final int position) {
		DialogUtil.newInstance(this).showConfirmDialog("确认删除文字和图片？", "提示", new SPConfirmDialog.ConfirmDialogListener() {
			@Override
			public void clickOk(int view) {
				// Removes the position captured when the dialog was opened.
				mAdapter.remove(position);
			}
		}, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker returns a code other than RESULT_OK, so no item changes and nothing
		// is uploaded.
		if (resultCode == RESULT_OK) {
			// 图片选择结果回调
			String firstFilePath = PhoneSelectHelper.getFirstFilePath(data);
			mBeans.get(requestCode).setPath(firstFilePath);
			mAdapter.notifyItemChanged(requestCode);
			// With 3 items, picking an image for index 2, the last one, appends a blank item at
			// index 3. This keeps an empty slot at the end. Picking for index 0 appends nothing.
			if (requestCode == mBeans.size() - 1) {
				mBeans.add(new CommercialContentBean());
				mAdapter.notifyItemInserted(mBeans.size() - 1);
			}
			List<LocalMedia> localMediaList = PhoneSelectHelper.onImageResult(data);
			// The upload answers through onImgPath with the same index.
			mPresenter.uploadImg(localMediaList,requestCode );
		}
	}

	@Override
	public void onTextChange(int position, String text) {
		// The typed text is kept in the item's version field.
		mBeans.get(position).setVersion(text);
		Lg.e("text",""+ mBeans.get(position).getVersion());
	}

	public static void onIntent(Activity activity, List<CommercialContentBean> beans, int requestCode) {
		Intent intent = new Intent(activity, CommercialContentEditActivity.class);
		// The cast needs the list to be a Serializable implementation, such as ArrayList.
		intent.putExtra("data", (Serializable) beans);
		activity.startActivityForResult(intent, requestCode);
	}


	@OnClick(R.id.content_save)
	public void onViewClicked() {
		setResult();
	}

	@Override
	public void onBackPressed() {
		showFinishDialog();
	}

	@Override
	public void dealBack() {
		showFinishDialog();
	}

	private void setResult() {
		Intent intent = new Intent();
		// The whole list is returned, including any trailing blank item.
		intent.putExtra("data", (Serializable) mBeans);
		setResult(RESULT_OK, intent);
		finish();
	}

	private void showFinishDialog() {
		// "保存" returns the list with RESULT_OK. "退出" finishes without setting a result, so the
		// caller receives RESULT_CANCELED.
		DialogUtil.newInstance(this).showConfirmDialog("是否保存", "提示", "保存", "退出", new SPConfirmDialog.ConfirmDialogListener() {
			@Override
			public void clickOk(int view) {
				setResult();
			}
		}, new SPConfirmDialog.ConfirmCancelListener() {
			@Override
			public void clickCancel(int view) {
				finish();
			}
		}, 0);
	}

	@Override
	public void onImgPath(List<String> pathList, int position) {
		// Only the first returned path is used. An empty list leaves the item's image unchanged.
		if (pathList.size() > 0) {
			mBeans.get(position).setImgs(pathList.get(0));
		}
	}
}
