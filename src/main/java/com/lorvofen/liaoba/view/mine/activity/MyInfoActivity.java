/*
 * Shows the user's profile, with an avatar and seven text rows, and sends each change to the
 * presenter. onInitView asks the presenter for the detail of the id from Util.getId(), and
 * getUserDetail stores the returned User and fills the rows. Taps do nothing until that User has
 * arrived. After that, each tap opens the photo picker, a picker dialog, the country screen or
 * MyInfoTextEditActivity, and each path ends in an editInfo or editAvatar call. The presenter then
 * calls editSuccess, which writes the confirmed value into its row and, for some fields, into the
 * cached User and shared preferences.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.Bate;
import com.lorvofen.liaoba.bean.MineUnReadCount;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.GlideUtils;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.StringUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.common.widget.TextLay;
import com.lorvofen.liaoba.model.mine.UserDetailLogic;
import com.lorvofen.liaoba.presenter.mine.impl.UserDetailPresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.UserDetailContract;
import com.lorvofen.liaoba.view.common.activity.ModelTakePhotoActivity;
import com.lorvofen.liaoba.view.main.helper.TakePhotoHelper;
import com.lorvofen.liaoba.view.mine.helper.PickerHelper;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.devio.takephoto.model.TResult;

/**
 * 类描述：个人信息基础界面
 */

public class MyInfoActivity extends ModelTakePhotoActivity<UserDetailLogic, UserDetailPresenterImp> implements UserDetailContract.View {

    /**
     * Bound, with the seven rows below, by MyInfoActivity_ViewBinding, which also sends clicks on
     * each of these views to onViewClicked.
     */
    @BindView(R.id.my_avatar)
    CircleImageView myAvatar;
    @BindView(R.id.user_nickname)
    TextLay userNickname;
    @BindView(R.id.user_sex)
    TextLay userSex;
    @BindView(R.id.user_birthday)
    TextLay userBirthday;
    @BindView(R.id.user_country)
    TextLay userCountry;
    @BindView(R.id.user_hobby)
    TextLay userHobby;
    @BindView(R.id.user_label)
    TextLay userLabel;
    @BindView(R.id.user_sign)
    TextLay userSign;

    /**
     * Replaced with a new helper on every avatar tap; the chosen image comes back through
     * takeSuccess.
     */
    private TakePhotoHelper takePhotoHelper;
    private PickerHelper pickerHelper;
    /**
     * Null until getUserDetail runs, and onViewClicked ignores taps while it is null; editSuccess
     * writes confirmed values into it.
     */
    private User user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.user_info)
                .build(this);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        pickerHelper = new PickerHelper(this);
        // The reply arrives in getUserDetail, which is what enables the rows for editing.
        mPresenter.getUserDetail(Util.getId());
    }

    @Override
    protected void onEvent() {

    }

    @OnClick({R.id.my_avatar, R.id.user_nickname, R.id.user_sex, R.id.user_birthday, R.id.user_country, R.id.user_hobby, R.id.user_label, R.id.user_sign})
    public void onViewClicked(View view) {
        // The sex picker reads user.getSex(), and editSuccess writes into user, so both need the
        // loaded User.
        if (user == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.my_avatar:
                takePhotoHelper = new TakePhotoHelper(getTakePhoto());
                takePhotoHelper.getPhoto(1);
                break;
            case R.id.user_nickname:
                // The tag must match a case in MyInfoTextEditActivity.init and in editSuccess,
                // because the editor sends it back unchanged with the new text.
                MyInfoTextEditActivity.start(this, "nickname", userNickname.getContent());
                break;
            case R.id.user_sex:
                // The chosen item's id is sent as the value; editSuccess later parses it with
                // Integer.valueOf.
                pickerHelper.getSex(user.getSex(), date -> mPresenter.editInfo("sex", date.getId()));
                break;
            case R.id.user_birthday:
                pickerHelper.getBirthday(userBirthday.getContent(), birthday -> mPresenter.editInfo("birthday", birthday));
                break;
            case R.id.user_country:
                // Started with the editor's REQUEST_CODE, so a RESULT_OK reply goes through the
                // same onActivityResult path and is sent on as a tag and content pair.
                startActivityForResult(new Intent(this, CountrySelectActivity.class), MyInfoTextEditActivity.REQUEST_CODE);
                break;
            case R.id.user_hobby:
                MyInfoTextEditActivity.start(this, "love", userHobby.getContent());
                break;
            case R.id.user_label:
                MyInfoTextEditActivity.start(this, "tip", userLabel.getContent());
                break;
            case R.id.user_sign:
                MyInfoTextEditActivity.start(this, "sign", userSign.getContent());
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // The avatar is uploaded from the compressed path and also shown at once from the local
        // file, before the presenter confirms. An exception from editAvatar is printed and
        // swallowed, so the preview is still loaded.
        super.takeSuccess(result);
        try {
            mPresenter.editAvatar("avatar", result.getImage().getCompressPath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        GlideApp.with(this).load(new File(result.getImage().getCompressPath())).into(myAvatar);
    }

    @Override
    public void showErrorWithStatus(String msg) {
        LogUtil.toast(this, msg);
    }

    /**
     * Required by the contract; this screen does nothing with it.
     */
    @Override
    public void getBate(Bate bate) {

    }

    @Override
    public void editSuccess(String tag, String content) {
        // The tag selects the row to update. An unknown tag changes nothing, but the success toast
        // at the end is still shown.
        switch (tag) {
            case "nickname":
                userNickname.setContent(content);
                user.setNickname(content);
                // Besides the row and the cached User, the nickname is written to shared
                // preferences under user_name.
                SharedPre.putString("user_name", content);
                break;
            case "sex":
                userSex.setContent(StringUtils.getSex(content));
                user.setSex(content);
                // Integer.valueOf throws NumberFormatException if the content is not an integer
                // string, and it does so before the toast.
                SharedPre.putInt("user_sex", Integer.valueOf(content));
                break;
            case "birthday":
                userBirthday.setContent(content);
                user.setBirthday(content);
                break;
            case "country":
                // Country does not use content here; the whole detail is reloaded, and
                // getUserDetail refills every row.
                mPresenter.getUserDetail(Util.getId());
                break;
            case "love":
                userHobby.setContent(content);
                user.setLove(content);
                break;
            case "tip":
                userLabel.setContent(content);
                break;
            case "sign":
                userSign.setContent(content);
                user.setSign(content);
                break;
        }

        LogUtil.toast(this, R.string.user_info_edit_success);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with REQUEST_CODE is handled, so leaving the editor or country
        // screen without saving sends no edit.
        if (resultCode == RESULT_OK && requestCode == MyInfoTextEditActivity.REQUEST_CODE) {
            String tag = data.getStringExtra("tag");
            String content = data.getStringExtra("content");

            mPresenter.editInfo(tag, content);
        }
    }

    @Override
    public void getUserDetail(User user) {
        // Replacing the cached User here is what lets onViewClicked act on taps.
        this.user = user;

        // The avatar path is turned into a full URL by StringUtils.getFullImage, and
        // default_avatar is shown when loading fails or there is no image.
        GlideUtils.showWithDef(mPresenter.mContext, StringUtils.getFullImage(user.getAvatar()), myAvatar, R.drawable.default_avatar);
        userNickname.setContent(user.getNickname());
        // The stored sex value goes through StringUtils.getSex to get display text, as it does in
        // editSuccess.
        userSex.setContent(StringUtils.getSex(user.getSex()));
        userBirthday.setContent(user.getBirthday());
        userCountry.setContent(user.getCountry());
        userHobby.setContent(user.getLove());
        userLabel.setContent(user.getTip());
        userSign.setContent(user.getSign());
    }

    @Override
    public void getNewCount(MineUnReadCount mineUnReadCount) {

    }
}
