/*
 * Maps codes to Chinese labels, using a switch for sparse codes or a one-based label array for
 * consecutive ones. Each method stands alone and has its own fallback for unknown codes: 其他 for
 * card, pay and product types, an empty string for follow-up status and method, and 请选择 for
 * education.
 */
package almevo.dong.com.coachapp.utils;

/**
 * Turns the server's numeric codes into the labels the app shows. The labels are the app's own:
 * the picker lists that produce the codes (follow-up screens, archives) and the texts its screens
 * show for the same codes.
 */
public class FormatType {

    /**
     * Card type: 1 储值卡 (stored value, shown with 总额度), 2 次卡 (counted visits, 有效次数),
     * 3 期限卡 (valid until a date, 到期时间).
     */
    public static String formatCardType(int cardType) {
        // Codes 0 and 4 and above, like any other unlisted value, fall through to 其他.
        switch (cardType) {
            case 1:
                return "储值卡";
            case 2:
                return "次卡";
            case 3:
                return "期限卡";
            default:
                return "其他";
        }
    }

    /**
     * Education code, one-based as the archives picker sends it: "1" 小学 to "8" 博士. An empty or
     * unknown code gives "请选择", the text the archives form shows for an unset field.
     */
    public static String formatEducation(String education) {
        // The index is the code minus one, so "3" reads labels[2], 高中.
        String[] labels = {"小学", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"};
        try {
            // trim lets " 6 " parse as 6 (本科); null throws NullPointerException and non-numeric
            // text throws NumberFormatException, and both are caught below.
            int code = Integer.parseInt(education.trim());
            // "0" and "9" parse but lie outside 1..8, so they fall through to 请选择.
            if (code >= 1 && code <= labels.length) {
                return labels[code - 1];
            }
        } catch (RuntimeException e) {
            // null or not a number: unset
        }
        return "请选择";
    }

    /**
     * Follow-up status, one-based in the order of the follow-up screens' status picker.
     */
    public static String formatFollowStatus(int followStatus) {
        String[] labels = {"已电话", "已邀约", "邀约成功", "实际到访", "已签约", "已购卡"};
        // The bounds check comes before indexing: 3 gives 邀约成功, while 0 or 7 gives an empty string
        // instead of an index error.
        return followStatus >= 1 && followStatus <= labels.length ? labels[followStatus - 1] : "";
    }

    /**
     * Follow-up method, one-based in the order of the follow-up screens' method picker.
     */
    public static String formatFollowType(int followType) {
        String[] labels = {"电话", "微信", "客户到访"};
        // Uses the same one-based lookup: 2 gives 微信, and an out-of-range code gives an empty
        // string.
        return followType >= 1 && followType <= labels.length ? labels[followType - 1] : "";
    }

    /**
     * Payment type as the order screens send it: 4 会员卡, 5 现金, 10 转账, 17 签单; anything
     * else is 其他.
     */
    public static String formatPayType(int payType) {
        switch (payType) {
            case 4:
                return "会员卡";
            case 5:
                return "现金";
            case 10:
                return "转账";
            case 17:
                return "签单";
            default:
                return "其他";
        }
    }

    /**
     * Product type of an order: 0 会员卡, 2 小班课, 4 团课 (team orders), 5 私教课 (private
     * coaching orders); anything else is 其他.
     */
    public static String formatProduct(int productType) {
        // Codes 1 and 3 are not listed, so they give 其他.
        switch (productType) {
            case 0:
                return "会员卡";
            case 2:
                return "小班课";
            case 4:
                return "团课";
            case 5:
                return "私教课";
            default:
                return "其他";
        }
    }
}
