/*
 * Collects a feedback or report entry: a category picked from a two-column grid, a required
 * description, an optional contact and an optional photo. For reports it also sends the reported
 * user and room ids taken from the launching intent. onInitView reads the intent extras, keeping
 * defaults for any that are missing or empty, and loads a local category list chosen by the entry
 * type, "1" for feedback and "2" for a report. The photo goes through the take-photo base class;
 * its takeSuccess callback stores the compressed image path and previews it. submit validates the
 * input and passes everything to the presenter, which answers through feedBackSuccess or
 * showErrorWithStatus.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.FeedBackType;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.common.FeedBackLogic;
import com.lorvofen.liaoba.presenter.common.impl.FeedBackPresenterImp;
import com.lorvofen.liaoba.presenter.common.interfaces.FeedBackContract;
import com.lorvofen.liaoba.view.common.activity.ModelTakePhotoActivity;
import com.lorvofen.liaoba.view.common.utils.IntentUtils;
import com.lorvofen.liaoba.view.common.utils.LocalDatasUtils;
import com.lorvofen.liaoba.view.main.helper.TakePhotoHelper;
import com.lorvofen.liaoba.view.mine.adapter.FeedBackTypeListAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

import java.io.File;
import java.util.List;

import org.devio.takephoto.model.TResult;

public class FeedBackActivity extends ModelTakePhotoActivity<FeedBackLogic, FeedBackPresenterImp> implements FeedBackContract.View {

    @BindView(R.id.feed_back_content)
    AppCompatEditText feedBackContent;
    @BindView(R.id.feed_back_contact)
    AppCompatEditText feedBackContact;
    @BindView(R.id.feed_back_type_list)
    RecyclerView typeList;
    @BindView(R.id.feed_back_img)
    ImageView feedBackImg;
    @BindView(R.id.confirm)
    AppCompatButton confirm;
    @BindView(R.id.enter_service_room)
    AppCompatButton enterServiceRoom;


    FeedBackTypeListAdapter adapter;

    //反馈问题的类型 1 问题反馈  2 举报
    public static final String type1     = "1";
    public static final String type2     = "2";
    //反馈类型
    public static final String feed_app        = "1"; //app建议
    public static final String feed_suggestion = "2"; //服务建议
    public static final String feed_recharge   = "3"; //充值问题
    public static final String feed_porn       = "4"; //色情低俗
    public static final String feed_harasment  = "5"; //骚扰谩骂
    public static final String feed_spam       = "6"; //广告推销
    public static final String feed_illegal    = "7"; //违法信息
    public static final String feed_other      = "8"; //其他

    /**
     * Defaults to feedback when the launcher passes no type. A value other than "1" or "2" leaves
     * the category list unloaded in onInitView.
     */
    private String selectType = type1;  //反馈问题的类型
    /**
     * Id of the chosen category; an empty value means none is selected, and submit rejects that.
     */
    private String feed_id       = "";          //反馈id
    private String reportuserId = "";
    private String repostRoomId = "";
    /**
     * Compressed path of the picked photo; stays empty if no photo is taken.
     */
    private String imagePath = "";

    /**
     * All four extras are optional, and null or empty values keep the field defaults. A category
     * id passed here is preselected in the grid.
     */
    public static void start(Context context, String feed_back_type, String report_feed_back_id, String report_userId, String report_roomId) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("feed_back_type", feed_back_type);
        intent.putExtra("feed_back_id", report_feed_back_id);
        intent.putExtra("report_user_id", report_userId);
        intent.putExtra("report_room_id", report_roomId);
        context.startActivity(intent);
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar
                .Builder()
                .setTitle(R.string.set_feedback)
                .build(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        String feedType = getIntent().getStringExtra("feed_back_type");
        String feedBackId = getIntent().getStringExtra("feed_back_id");
        String userId = getIntent().getStringExtra("report_user_id");
        String roomId = getIntent().getStringExtra("report_room_id");

        // Only non-empty extras replace the defaults, so an empty string from the caller acts like
        // an absent extra.
        if (feedType!=null && !feedType.isEmpty()){
            selectType = feedType;
        }
        if (feedBackId!=null && !feedBackId.isEmpty()){
            feed_id = feedBackId;
        }
        if (userId != null && !userId.isEmpty()){
            reportuserId = userId;
        }
        if (roomId != null && !roomId.isEmpty()){
            repostRoomId = roomId;
        }

        typeList.setLayoutManager(new GridLayoutManager(this, 2));
        // Spacing is given in dp and converted to pixels so it scales with screen density.
        typeList.addItemDecoration(new DefaultItemDecoration(this, R.color.transparent, ScreenUtil.dp2px(this, 10), ScreenUtil.dp2px(this, 28)));
        adapter = new FeedBackTypeListAdapter(this);
        // Preselects the category the launcher passed. The same id was copied into feed_id above,
        // so an entry opened with a category can be submitted without another tap.
        adapter.setSelectId(feedBackId);
        typeList.setAdapter(adapter);
        // A tap sets that category as the selection in both feed_id and the adapter, then redraws
        // the whole grid so the old highlight clears.
        adapter.setOnItemClickListener((adapter1, view, pos) -> {
            FeedBackType type = adapter.getItem(pos);
            if (type!=null) {
                feed_id = type.getId();
                adapter.setSelectId(feed_id);
                adapter.notifyDataSetChanged();
            }
        });



        // selectType is never null here: it starts as type1 and is replaced only by a non-empty
        // extra.
        if (selectType.equals(type1)){
            adapter.setNewData(LocalDatasUtils.getFeedBackList());
        }else if (selectType.equals(type2)){
            adapter.setNewData(LocalDatasUtils.getFeedBackReportList());
        }
    }

    @Override
    protected void onEvent() {
        // Photo picking goes through TakePhotoHelper, and the result comes back through
        // takeSuccess.
        feedBackImg.setOnClickListener(view->{
            new TakePhotoHelper(getTakePhoto()).getPhotoNoCropAspect(1);
        });
        confirm.setOnClickListener(view->submit());

        enterServiceRoom.setOnClickListener(view->{
            IntentUtils.startServiceRoom(this);
        });
    }

    @Override
    public void showErrorWithStatus(String msg) {
        LogUtil.toast(this, msg);
    }

    /**
     * Stores the compressed path for submit and shows the image in the photo view. Picking another
     * photo replaces the earlier path.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        try {
            imagePath = result.getImage().getCompressPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        GlideApp.with(this).load(new File(result.getImage().getCompressPath())).into(feedBackImg);
    }

    /**
     * Checks run in order, description first and then category. The contact is optional and is
     * sent trimmed, even when empty.
     */
    private void submit(){
        String content = feedBackContent.getText().toString().trim();
        String contact = feedBackContact.getText().toString().trim();
        if (content.isEmpty()){
            LogUtil.toast(this, R.string.feed_back_problem_des_hint);
            return;
        }

        if (feed_id==null||feed_id.isEmpty()){
            LogUtil.toast(this, R.string.feed_back_problem_hint);
            return;
        }

        mPresenter.toFeedBack(feed_id,content,contact, reportuserId, repostRoomId, imagePath);
    }


    /**
     * Replaces the locally loaded categories with the list delivered by the presenter.
     */
    @Override
    public void getFeedBackList(List<FeedBackType> data) {
        adapter.setNewData(data);
    }

    @Override
    public void feedBackSuccess() {
        LogUtil.toast(this, R.string.submit_success);
        finish();
    }

    @Override
    protected BaseView getView() {
        return this;
    }
}
