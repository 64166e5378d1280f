/*
 * Declares the complaint call, which reports its result through an OnLoginListener.
 */
package com.bratevia.parking.ui.model;

public interface ComplaintModel {

    // 投诉接口
    void complaint(String tokenid, String id,String content,
                   OnLoginListener listener);
}
