/*
 * Both switches are ints that Gson fills; a missing key leaves 0.
 */
package com.xq.qyad.bean.home;

/** The backend's switches: is_txq shows withdrawal tickets, is_flhb shows welfare. */
public class MConfig {
    private int is_txq;
    private int is_flhb;

    public int getIs_txq() {
        return is_txq;
    }

    public int getIs_flhb() {
        return is_flhb;
    }
}
