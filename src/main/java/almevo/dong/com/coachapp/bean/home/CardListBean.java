/*
 * Holds a paged list of card records: the records sit under _embedded.hashMaps and the paging
 * counters under page, each level a static nested Serializable class with plain getters and
 * setters. Each HashMapsBean carries one card's member, shop, card, amount and date fields, a list
 * of RuleBean entries and a boolean isChoose flag. Nothing here validates, parses or links values,
 * so date and amount strings stay as received and absent numeric keys read as zero. Java
 * serialization of a full instance works only while every runtime value, including the
 * Object-typed fields, is serializable.
 */
package almevo.dong.com.coachapp.bean.home;

import java.io.Serializable;
import java.util.List;

public class CardListBean implements Serializable {

    /**
     * Null when the payload lacks this key, so get_embedded().getHashMaps() needs a null check at
     * both steps; with no naming annotation, a field-based JSON mapper matches the key _embedded
     * exactly as spelled.
     */
    private EmbeddedBean _embedded;
    /**
     * Paging counters for the list; an absent page object leaves this null rather than a PageBean
     * full of zeros.
     */
    private PageBean page;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * The four counters are copied as sent; nothing checks that totalPages agrees with
     * totalElements and size, or whether number counts from zero, so a caller testing for more
     * pages must know the server's convention.
     */
    public static class PageBean implements Serializable {

        private int size;
        private int totalElements;
        private int totalPages;
        /**
         * Index of the returned page as sent; like the other counters it reads 0 when the key is
         * absent, which looks the same as a real first page under zero-based numbering.
         */
        private int number;

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * Holds only the records list, adding the one level that the path _embedded.hashMaps needs.
     */
    public static class EmbeddedBean implements Serializable {
        /**
         * Null when absent, while an empty JSON array yields an empty list; callers should handle
         * both.
         */
        private List<HashMapsBean> hashMaps;

        public List<HashMapsBean> getHashMaps() {
            return hashMaps;
        }

        public void setHashMaps(List<HashMapsBean> hashMaps) {
            this.hashMaps = hashMaps;
        }

        /**
         * One card record. The fields carry no annotations, so any name-based mapper must find
         * keys spelled as these field names.
         */
        public static class HashMapsBean implements Serializable{

            private String birthday;
            private String img;
            private String applyShop;
            /**
             * gender is an int whose values are not defined here; an absent key leaves 0, which
             * cannot be told apart from a sent 0.
             */
            private int gender;
            private String cardName;
            /**
             * validDate, like startTime, endTime, createDate and modifyDate, is a string kept as
             * received; no parsing happens here, and nothing checks that start comes before end.
             */
            private String validDate;
            private String memberName;
            private String donateRule;
            /**
             * discount, presentDeposit, residue and deposit are held as text, so callers must
             * parse them before arithmetic and expect null when a key is absent.
             */
            private String discount;
            private String shopName;
            /**
             * membershipId and productCardId are Strings while id, memberId and orderCardId are
             * long, so the two groups are compared in different ways.
             */
            private String membershipId;
            private String productCardId;
            /**
             * rangeDay, pauseTimes and PauseDays are ints defaulting to 0 when absent.
             */
            private int rangeDay;
            /**
             * payType, adverId and memPrice are typed Object: they hold whatever the mapper
             * produced, so callers must check the runtime type before casting, and a
             * non-serializable value makes Java serialization of the record fail.
             */
            private Object payType;
            private Object adverId;
            private String modifyName;
            /**
             * The capital P matters: a field-based mapper fills this from the key PauseDays, while
             * the getter and setter expose a bean property named pauseDays.
             */
            private int PauseDays;
            private String cardImg;
            private String rechargeRule;
            private String startTime;
            private long id;
            private int cardStatus;
            private long memberId;
            private String presentDeposit;
            private String createDate;
            private int pauseTimes;
            private String modifyDate;
            private Object memPrice;
            private String cardType;
            private String contractNumber;
            private long orderCardId;
            private String residue;
            private String createBy;
            private String deposit;
            private String endTime;
            private String memberMobile;
            /**
             * Defaults to false; the accessor pair isChoose and setChoose presents a bean property
             * named choose, while field-based mapping and serialization use the field name
             * isChoose.
             */
            private boolean isChoose;
            /**
             * Null when absent, so callers iterating the rules must check it first.
             */
            private List<RuleBean> rule;

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getApplyShop() {
                return applyShop;
            }

            public void setApplyShop(String applyShop) {
                this.applyShop = applyShop;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getCardName() {
                return cardName;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public String getValidDate() {
                return validDate;
            }

            public void setValidDate(String validDate) {
                this.validDate = validDate;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public String getDonateRule() {
                return donateRule;
            }

            public void setDonateRule(String donateRule) {
                this.donateRule = donateRule;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getMembershipId() {
                return membershipId;
            }

            public void setMembershipId(String membershipId) {
                this.membershipId = membershipId;
            }

            public String getProductCardId() {
                return productCardId;
            }

            public void setProductCardId(String productCardId) {
                this.productCardId = productCardId;
            }

            public int getRangeDay() {
                return rangeDay;
            }

            public void setRangeDay(int rangeDay) {
                this.rangeDay = rangeDay;
            }

            public Object getPayType() {
                return payType;
            }

            public void setPayType(Object payType) {
                this.payType = payType;
            }

            public Object getAdverId() {
                return adverId;
            }

            public void setAdverId(Object adverId) {
                this.adverId = adverId;
            }

            public String getModifyName() {
                return modifyName;
            }

            public void setModifyName(String modifyName) {
                this.modifyName = modifyName;
            }

            /**
             * Returns the PauseDays field; the getter name follows bean casing, not the field's
             * capital P.
             */
            public int getPauseDays() {
                return PauseDays;
            }

            public void setPauseDays(int PauseDays) {
                this.PauseDays = PauseDays;
            }

            public String getCardImg() {
                return cardImg;
            }

            public void setCardImg(String cardImg) {
                this.cardImg = cardImg;
            }

            public String getRechargeRule() {
                return rechargeRule;
            }

            public void setRechargeRule(String rechargeRule) {
                this.rechargeRule = rechargeRule;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            /**
             * Returns 0 when the key was absent, since a long field cannot hold null.
             */
            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getCardStatus() {
                return cardStatus;
            }

            public void setCardStatus(int cardStatus) {
                this.cardStatus = cardStatus;
            }

            public long getMemberId() {
                return memberId;
            }

            public void setMemberId(long memberId) {
                this.memberId = memberId;
            }

            public String getPresentDeposit() {
                return presentDeposit;
            }

            public void setPresentDeposit(String presentDeposit) {
                this.presentDeposit = presentDeposit;
            }

            /**
             * Returns the raw string, or null when absent; no time zone or format handling happens
             * here.
             */
            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public int getPauseTimes() {
                return pauseTimes;
            }

            public void setPauseTimes(int pauseTimes) {
                this.pauseTimes = pauseTimes;
            }

            public String getModifyDate() {
                return modifyDate;
            }

            public void setModifyDate(String modifyDate) {
                this.modifyDate = modifyDate;
            }

            public Object getMemPrice() {
                return memPrice;
            }

            public void setMemPrice(Object memPrice) {
                this.memPrice = memPrice;
            }

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getContractNumber() {
                return contractNumber;
            }

            public void setContractNumber(String contractNumber) {
                this.contractNumber = contractNumber;
            }

            public long getOrderCardId() {
                return orderCardId;
            }

            public void setOrderCardId(long orderCardId) {
                this.orderCardId = orderCardId;
            }

            public String getResidue() {
                return residue;
            }

            public void setResidue(String residue) {
                this.residue = residue;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getDeposit() {
                return deposit;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getMemberMobile() {
                return memberMobile;
            }

            public void setMemberMobile(String memberMobile) {
                this.memberMobile = memberMobile;
            }

            public List<RuleBean> getRule() {
                return rule;
            }

            /**
             * Assigns the list without copying, so the caller and this record share one list.
             */
            public void setRule(List<RuleBean> rule) {
                this.rule = rule;
            }

            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            /**
             * One rule attached to a card. Unlike the record's text amounts, its money values are
             * doubles and its counts and days are ints, all reading 0 when the key is absent.
             */
            public static class RuleBean implements Serializable{

                private long id;
                /**
                 * rechargeMoney, donateMoney and maxRechargeMoney are doubles, so comparing them
                 * with the record's String amounts means parsing those strings first.
                 */
                private double rechargeMoney;
                private double donateMoney;
                /**
                 * rechargeNum, donateNum, rechargeDay and donateDay are ints whose units this
                 * class does not fix.
                 */
                private int rechargeNum;
                private int donateNum;
                private int rechargeDay;
                private int donateDay;
                /**
                 * createDate, startTime and endTime are strings with no parsing or range check
                 * here.
                 */
                private String createDate;
                private double maxRechargeMoney;
                /**
                 * cardInfoId is a long; nothing in this class checks it against the id of the
                 * record that holds this rule.
                 */
                private long cardInfoId;
                private String startTime;
                private String endTime;
                /**
                 * timeAmount is text even though the neighbouring counts are numeric, so it needs
                 * parsing before arithmetic.
                 */
                private String timeAmount;
                private long appId;
                /**
                 * shopId is a String while appId is a long, so the two are matched by different
                 * means.
                 */
                private String shopId;

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public double getRechargeMoney() {
                    return rechargeMoney;
                }

                public void setRechargeMoney(double rechargeMoney) {
                    this.rechargeMoney = rechargeMoney;
                }

                public double getDonateMoney() {
                    return donateMoney;
                }

                public void setDonateMoney(double donateMoney) {
                    this.donateMoney = donateMoney;
                }

                public int getRechargeNum() {
                    return rechargeNum;
                }

                public void setRechargeNum(int rechargeNum) {
                    this.rechargeNum = rechargeNum;
                }

                public int getDonateNum() {
                    return donateNum;
                }

                public void setDonateNum(int donateNum) {
                    this.donateNum = donateNum;
                }

                public int getRechargeDay() {
                    return rechargeDay;
                }

                public void setRechargeDay(int rechargeDay) {
                    this.rechargeDay = rechargeDay;
                }

                public int getDonateDay() {
                    return donateDay;
                }

                public void setDonateDay(int donateDay) {
                    this.donateDay = donateDay;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public double getMaxRechargeMoney() {
                    return maxRechargeMoney;
                }

                public void setMaxRechargeMoney(double maxRechargeMoney) {
                    this.maxRechargeMoney = maxRechargeMoney;
                }

                public long getCardInfoId() {
                    return cardInfoId;
                }

                public void setCardInfoId(long cardInfoId) {
                    this.cardInfoId = cardInfoId;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getTimeAmount() {
                    return timeAmount;
                }

                public void setTimeAmount(String timeAmount) {
                    this.timeAmount = timeAmount;
                }

                public long getAppId() {
                    return appId;
                }

                public void setAppId(long appId) {
                    this.appId = appId;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }
            }
        }
    }
}
