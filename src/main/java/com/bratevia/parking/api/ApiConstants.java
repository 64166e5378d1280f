package com.bratevia.parking.api;

/**
 * Session state and the parking server's address.
 */
public class ApiConstants {

    // 是否已登陆
    public static boolean LOGIN = false;
    // 登陆的手机号
    public static String PHONE;
    // 服务器给的会话令牌
    public static String COOKIE;
    // 服务器地址，系统属性 parking.server 可以改它
    public static String SERVER = System.getProperty("parking.server", "http://203.0.113.10:8888");
}
