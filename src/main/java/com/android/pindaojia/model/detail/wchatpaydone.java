/*
 * Holds a response envelope with a boolean flag, whose payload carries common_id and a PaymentBean
 * of partner id, prepay id, package, nonce, timestamp and sign, all Strings. wchatpaydoneCallback
 * reads an HTTP body into this class.
 */
package com.android.pindaojia.model.detail;

public class wchatpaydone {

    private boolean flag;
    private int code;
    private String msg;
    private DataBean data;

    public boolean isFlag() {
        return flag;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PaymentBean payment;
        private String common_id;

        public PaymentBean getPayment() {
            return payment;
        }

        public String getCommon_id() {
            return common_id;
        }

        public static class PaymentBean {

            private String partnerid;
            private String prepayid;
            /**
             * Named wxpackage because package is a reserved word in Java and cannot be a field
             * name.
             */
            private String wxpackage;
            private String noncestr;
            /**
             * timestamp is kept as a String rather than a number, so it passes through unchanged.
             */
            private String timestamp;
            private String sign;

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getWxpackage() {
                return wxpackage;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
