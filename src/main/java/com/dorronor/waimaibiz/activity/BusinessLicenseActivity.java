/*
 * Lets a shop enter a number, a company name and one photo, and submits them as a multipart
 * request. initData reads a Verify from the intent and, when one is present, locks the form. Taps
 * on the photo frame open a sheet whose choices depend on whether myPhotopath already holds a
 * photo; camera and album results come back through onActivityResult, which refills myPhotopath
 * and shows the image. The save button checks the inputs and calls requestData, which uploads a
 * compressed copy of the photo and, on success, posts a refresh event and closes the screen.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.RequestParams;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Verify;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.dorronor.waimaibiz.utils.ImageCaptureManager;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.dorronor.waimaibiz.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessLicenseActivity extends BaseActivity {

    TextView titleName;
    EditText etBusinessNum;
    ImageView ivMyPhoto;
    FrameLayout fLAddMyPhoto;
    Button btKeep;
    EditText etIdCompany;

    /**
     * Request codes for the album selector and the camera; they differ so onActivityResult can
     * tell which result arrived.
     */
    static int REQUEST_IMAGE = 0x111;
    static int CAPTURE_IMAGE = 0x123;
    /**
     * Paths of the chosen photo; only the first entry is uploaded, and an empty list means no
     * photo, which both the photo sheet and the save check rely on.
     */
    List<String> myPhotopath = new ArrayList<>();
    private ImageCaptureManager captureManager;
    public Verify verify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_license);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.营业执照);
        captureManager = new ImageCaptureManager(this);
        // Without a verify extra the form stays editable. With verify "1" the saved values and
        // photo are shown and every input is disabled; with any other value the inputs are
        // disabled and the save button is hidden.
        verify = (Verify) getIntent().getSerializableExtra("verify");
        if (verify != null) {
            if("1".equals(verify.verify)){
                etBusinessNum.setText(verify.yz_number);
                etIdCompany.setText(verify.company_name);
                Utils.setImg(this,ivMyPhoto,"" + verify.yz_photo);

                btKeep.setText(R.string.认证通过);
                btKeep.setBackgroundResource(R.drawable.bg_gray);
                etBusinessNum.setEnabled(false);
                etIdCompany.setEnabled(false);
                fLAddMyPhoto.setEnabled(false);
                btKeep.setEnabled(false);
            }else {
                btKeep.setVisibility(View.GONE);
                btKeep.setText("");
                btKeep.setBackgroundResource(R.drawable.bg_gray);
                etBusinessNum.setEnabled(false);
                etIdCompany.setEnabled(false);
                fLAddMyPhoto.setEnabled(false);
                btKeep.setEnabled(false);
            }
        }
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case com.longcheng.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.fL_add_my_photo:
                // Empty list: offer camera and album (type 1). Holding a photo: offer preview and
                // delete (type 2).
                if (myPhotopath == null || myPhotopath.size() == 0) {
                    showPhotoDialog(1, "logo");
                } else {
                    showPhotoDialog(2, "logo");
                }
                break;
            case R.id.bt_keep:
                String businessNum = etBusinessNum.getText().toString().trim();
                String idCompany = etIdCompany.getText().toString().trim();
                // Both texts are trimmed first, so input of spaces alone counts as empty; nothing
                // is sent without a photo either.
                if (TextUtils.isEmpty(businessNum) || TextUtils.isEmpty(idCompany) || myPhotopath.size() == 0) {
                    ToastUtil.show(this, getString(R.string.请将信息补充完整));
                    return;
                }
                requestData("biz/shop/info/yyzy", businessNum, idCompany);
                break;

        }
    }


    /**
     * type picks the menu: 1 gives camera and album at positions 0 and 1, any other value gives
     * preview and delete. Actions run only for the tag "logo", the only tag onClick passes.
     */
    public void showPhotoDialog(final int type, final String tag) {
        List<TieBean> items = new ArrayList<>();
        if (type == 1) {
            items.add(new TieBean(getString(R.string.拍照)));
            items.add(new TieBean(getString(R.string.从相册选择)));
        } else {
            items.add(new TieBean(getString(R.string.预览)));
            items.add(new TieBean(getString(R.string.删除)));
        }
        DialogUIUtils.showSheet(this, items, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (type == 1) {
                    switch (position) {
                        case 0:
                            // 拍照
                            if ("logo".equals(tag)) {
                                try {
                                    // The capture manager keeps the path of the file it prepares,
                                    // which onActivityResult reads back with getCurrentPhotoPath;
                                    // if preparing it throws IOException, no camera is opened.
                                    Intent intent = captureManager.dispatchTakePictureIntent();
                                    startActivityForResult(intent, CAPTURE_IMAGE);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 1:
                            // 系统相册
                            if ("logo".equals(tag)) {
                                // Limited to one image; the result returns under REQUEST_IMAGE.
                                MultiImageSelector.create().multi().count(1).start(BusinessLicenseActivity.this, REQUEST_IMAGE);
                            }
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            // 预览
                            if ("logo".equals(tag)) {
                            }
                            break;
                        case 1:
                            // 删除
                            if ("logo".equals(tag)) {
                                // Restores the placeholder and empties the list, so the next tap
                                // on the frame offers camera and album again.
                                Utils.setLocalImg(BusinessLicenseActivity.this, ivMyPhoto, R.mipmap.ic_shop_add);
                                myPhotopath.clear();
                            }
                            break;
                    }
                }

            }

            @Override
            public void onBottomBtnClick() {
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
            // Replaces any earlier photo, leaving the captured file as the only entry.
            myPhotopath.clear();
            String currentPhotoPath = captureManager.getCurrentPhotoPath();
            myPhotopath.add(currentPhotoPath);
            Glide.with(this).load(new File(currentPhotoPath)).into(ivMyPhoto);
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The whole list is replaced by the selector's result, and the preview updates only
            // when it holds exactly one path.
            myPhotopath = data.getStringArrayListExtra("select_result");
            if (myPhotopath.size() == 1) {
                Glide.with(this).load(new File(myPhotopath.get(0))).into(ivMyPhoto);
            }
        }
    }

    /**
     * The two texts travel as a JSON string next to the form data; when no photo is held,
     * requestParams has no yz_photo part.
     */
    public void requestData(String url, String businessNum, String idCompany) {
        RequestParams requestParams = new RequestParams();
        String jsonStr = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yz_number", businessNum);
            jsonObject.put("company_name", idCompany);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonStr = jsonObject.toString();

        if (myPhotopath != null && myPhotopath.size() > 0) {
            String path = myPhotopath.get(0);
            // The compressed copy is written to the cache folder and uploaded, so the chosen photo
            // itself stays as it was.
            File upload = new File(getCacheDir(), "yz_photo.jpg");
            Utils.compressPicture(path,upload.getPath());
            requestParams.addFormDataPart("yz_photo", upload);
        }


        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.requestFileData(url, requestParams, jsonStr, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse resultInfo) {
                ProgressDialogUtil.dismiss();
                // Posts RefreshEvent("shop_set") so subscribers elsewhere can reload before this
                // screen closes; resultInfo is not read here.
                EventBus.getDefault().post(new RefreshEvent("shop_set"));
                ToastUtil.show(BusinessLicenseActivity.this, getString(R.string.提交成功));
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the dialog is closed, so the screen stays open with the form as entered.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                // Login handling is handed to Utils.goLogin with this activity.
                Utils.goLogin(BusinessLicenseActivity.this);
            }
        });
    }

}
