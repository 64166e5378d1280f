/*
 * Stand-in for Mob's SMS SDK EventHandler (cn.smssdk): told of each event with its result.
 */
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
