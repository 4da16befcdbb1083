/*
 * Plain data holder for a share request: a type string plus a nested ShareDataBean payload.
 * ShareDataBean carries payment-record fields (payer, payee, amounts, times, fee name), web page
 * fields (title, description, webpageUrl), an address, and a list of PaymentDetailBean line items.
 * Each line item has an amount, a price, a cost name, a time string and a toll area. Accessors
 * read or write fields directly with no validation, so getters return whatever was set, or null, 0
 * or 0.0 for fields never set.
 */
package com.syvara.yh.runtang.base.web.requst;

import java.util.List;

public class ShareWechatRec {

    /**
     * Kind of share being requested, kept as free text with no check against a fixed set of
     * values.
     */
    private String type;
    /**
     * Payload whose meaningful fields depend on type; it is null until setData is called.
     */
    private ShareDataBean data;

    public void setType(String type) {
        this.type = type;
    }

    public void setData(ShareDataBean data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public ShareDataBean getData() {
        return data;
    }

    /**
     * Static nested class, so it can be created and filled without a ShareWechatRec instance.
     */
    public static class ShareDataBean {

        private String payee;
        private String payer;
        private String paymentMethod;
        /**
         * Both time and createTime are plain longs with no unit enforced here, and an unset value
         * reads as 0.
         */
        private long time;
        private String description;
        private long createTime;
        private String customerName;
        /**
         * Money amounts are stored as double, so a value such as 0.1 is held only approximately.
         * totalAmount, payAmount and orderAmount are independent and are never checked against one
         * another.
         */
        private double totalAmount;
        private double payAmount;
        private double orderAmount;
        private String feeName;


        private String text;
        private String musicUrl;
        private String musicDataUrl;
        private String address;
        private String imageData;
        private String videoUrl;
        /**
         * The list is stored by reference: setPaymentDetail keeps the caller's list and
         * getPaymentDetail returns that same list, so a change made by either side is visible to
         * both.
         */
        private List<PaymentDetailBean> paymentDetail;
        private String title;
        private String webpageUrl;

        public void setWebpageUrl(String webpageUrl) {
            this.webpageUrl = webpageUrl;
        }

        public String getWebpageUrl() {
            return webpageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public String getFeeName() {
            return feeName;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public String getPayee() {
            return payee;
        }

        public void setPayer(String payer) {
            this.payer = payer;
        }

        public String getPayer() {
            return payer;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getTime() {
            return time;
        }


        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public String getImageData() {
            return imageData;
        }

        public void setPaymentDetail(List<PaymentDetailBean> paymentDetail) {
            this.paymentDetail = paymentDetail;
        }

        public List<PaymentDetailBean> getPaymentDetail() {
            return paymentDetail;
        }

        /**
         * One fee line inside paymentDetail; amount and price are separate doubles, and nothing
         * here derives one from the other.
         */
        public static class PaymentDetailBean {

            private double amount;
            private String costName;
            private double price;
            /**
             * costTime is a string rather than a long like the outer time fields, so its format is
             * whatever the sender supplied.
             */
            private String costTime;
            private String tollArea;

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getAmount() {
                return amount;
            }

            public void setCostName(String costName) {
                this.costName = costName;
            }

            public String getCostName() {
                return costName;
            }

            public void setCostTime(String costTime) {
                this.costTime = costTime;
            }

            public String getCostTime() {
                return costTime;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getPrice() {
                return price;
            }

            public void setTollArea(String tollArea) {
                this.tollArea = tollArea;
            }

            public String getTollArea() {
                return tollArea;
            }
        }
    }
}
