/*
 * Sends a free-text complaint. The commit button reads and trims the text and refuses it when
 * blank. Otherwise it posts the text through ComplaintModelImpl with the phone and token held in
 * ApiConstants. A success closes the screen; a failure shows a toast and leaves the typed text in
 * place for another try.
 */
package com.bratevia.parking.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bratevia.parking.R;
import com.bratevia.parking.api.ApiConstants;
import com.bratevia.parking.ui.model.ComplaintModel;
import com.bratevia.parking.ui.model.ComplaintModelImpl;
import com.bratevia.parking.ui.model.OnLoginListener;
import com.bratevia.parking.utils.ToastUtil;

/**
 * Complaint: the typed text goes to the server with the session's token.
 */
public class ComplaintActivity extends TitleActivity {

    private EditText mEdtComplaintContent;
    private ComplaintModel mComplaintModel;

    public ComplaintActivity() {
        super(R.layout.activity_complaint, "投诉建议");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after super.onCreate, because TitleActivity sets the content view
        // there.
        mEdtComplaintContent = findViewById(R.id.edt_complaint_content);
        findViewById(R.id.btn_complaint_commit).setOnClickListener(this);
        mComplaintModel = new ComplaintModelImpl();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_complaint_commit) {
            commit();
        } else {
            // Any other click, such as the title bar's back button, goes to TitleActivity, which
            // finishes on back.
            super.onClick(v);
        }
    }

    private void commit() {
        String content = mEdtComplaintContent.getText().toString().trim();
        // Whitespace-only input trims to empty, so it is refused here without any request.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(getApplicationContext(), "投诉内容不能为空");
            return;
        }
        mComplaintModel.complaint(ApiConstants.COOKIE, ApiConstants.PHONE, content, new OnLoginListener() {
            @Override
            public void onSuccess(String userName, String cookie) {
                ToastUtil.showShort(getApplicationContext(), "投诉成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showShort(getApplicationContext(), "投诉失败");
            }
        });
    }
}
