/*
 * Holds everything the withdraw screen draws, parsed from JSON in one piece. Balances and daily
 * limits sit at the top level, with one Account per payout channel and a list of Cash options,
 * each of which may carry a TxqTask ticket requirement. Field names are the JSON keys, as the
 * withdraw tests build the object with exactly those keys. Every type here offers only getters, so
 * the parser alone sets the values.
 */
package com.xq.qyad.bean.tx;

import java.util.List;

/** The withdraw screen's data: balance, limits, the two payout accounts and the cash options. */
public class MTXData {
    private long credit;
    /**
     * The coin count, optionally followed by ≈ and its yuan value; the withdraw tests show
     * 5200≈0.52元 giving 0.52元 on screen and a bare 5200 giving 0元.
     */
    private String credit_content;
    private String welfare;
    /**
     * Withdrawals allowed per day; the screen shows txflag minus today_txflag as the count left,
     * so 3 and 3 give 0 and block withdrawing.
     */
    private int txflag;
    private int today_txflag;
    private String wxkf;
    private Account wx;
    private Account ali;
    /**
     * One tile per entry; the screen has six tiles and hides those past the end of this list.
     */
    private List<Cash> cash;

    public long getCredit() {
        return credit;
    }

    public String getCredit_content() {
        return credit_content;
    }

    public String getWelfare() {
        return welfare;
    }

    public int getTxflag() {
        return txflag;
    }

    public int getToday_txflag() {
        return today_txflag;
    }

    public String getWxkf() {
        return wxkf;
    }

    public Account getWx() {
        return wx;
    }

    public Account getAli() {
        return ali;
    }

    public List<Cash> getCash() {
        return cash;
    }

    /** A payout account: is_open shows its row, flag_bind 1 is bound. */
    public static class Account {
        private int is_open;
        private int flag_bind;
        private String nick_name;

        public int getIs_open() {
            return is_open;
        }

        public int getFlag_bind() {
            return flag_bind;
        }

        public String getNick_name() {
            return nick_name;
        }
    }

    /** A cash option: its price in coins, its amounts in yuan and the tickets it needs. */
    public static class Cash {
        private int cash_id;
        /**
         * Price in coins; in the withdraw tests a balance of 5200 falls to 2200 after the first
         * option, shown as about 3000 coins.
         */
        private long amount;
        private String amount_rmb;
        private String actual_rmb;
        private String welfare_rmb;
        private String content;
        private TxqTask txq_task;

        public int getCash_id() {
            return cash_id;
        }

        public long getAmount() {
            return amount;
        }

        public String getAmount_rmb() {
            return amount_rmb;
        }

        public String getActual_rmb() {
            return actual_rmb;
        }

        public String getWelfare_rmb() {
            return welfare_rmb;
        }

        public String getContent() {
            return content;
        }

        public TxqTask getTxq_task() {
            return txq_task;
        }
    }

    /** The ticket task of a cash option: its name and the tickets needed. */
    public static class TxqTask {
        private String name;
        /**
         * Tickets needed; the screen caps the count it shows at this number, so holding 7 against
         * 5 shows 5/5.
         */
        private long num;

        public String getName() {
            return name;
        }

        public long getNum() {
            return num;
        }
    }
}
