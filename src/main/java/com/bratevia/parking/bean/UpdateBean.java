package com.bratevia.parking.bean;

/**
 * The server's answer to the version check: result "0" means the latest version and its download
 * address follow.
 */
public class UpdateBean {

    private String result;
    private String version;
    private String addr;

    public String getResult() {
        return result;
    }

    public String getVersion() {
        return version;
    }

    public String getAddr() {
        return addr;
    }
}
