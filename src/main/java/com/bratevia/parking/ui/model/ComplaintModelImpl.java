package com.bratevia.parking.ui.model;

import com.bratevia.parking.api.ApiConstants;
import com.lzy.okgo.OkGo;

/**
 * Sends a complaint to the parking server, which takes it only with a session token it issued.
 */
public class ComplaintModelImpl implements ComplaintModel {

    @Override
    public void complaint(String tokenid, String id, String content, OnLoginListener listener) {
        OkGo.post(ApiConstants.SERVER + "/complaint")
                .tag(this)
                .params("tokenid", tokenid)
                .params("id", id)
                .params("content", content)
                .execute(new ResultCallback(listener));
    }
}
