/*
 * Collects server endpoint addresses as public static String constants, grouped by feature: login
 * and home, uploads, sales and achievements, training plans, body data, members, group and small
 * courses, coaches, payment and coach class booking. Each BASE_URL-based value is built once, when
 * Urls is first initialized, by joining BASE_URL with a path, and never changes afterwards. Some
 * values end with a slash and serve as prefixes for a caller to append a further segment.
 */
package almevo.dong.com.coachapp.constants;

/**
 * Endpoint addresses, built from BASE_URL, so changing BASE_URL moves all of them but DOWNLOAD and
 * VERSION. BASE_URL can be set with the system property "coachapp.baseUrl".
 */
public class Urls {

    /**
     * 正式url
     */
    private static final String BASE_URL = System.getProperty("coachapp.baseUrl", "https://api.fitness.example");


    /**
     * 这是登录url
     */
    public static final String LOGIN = BASE_URL + "/app/login";
    /**
     * 教练首页详情
     */

    public static final String HOME = BASE_URL + "/app/st/coach/port/index";

    /**
     * The two upload constants have near-identical names but distinct paths, one under imagebase
     * and one under image, so swapping them sends data to a different endpoint.
     */
    public static final String UPLOADIMG = BASE_URL + "/app/imagebase/data";
    public static final String UPLOAD_IMG = BASE_URL + "/app/image/data";
    /**
     * BASE_URL is read from the system property only during class initialization. A
     * System.setProperty call made after Urls is first touched has no effect on this or any other
     * BASE_URL-based constant.
     */
    public static final String CHANGE_MOBILE = BASE_URL + "/app/st/coach/port/update/mobile";
    /**
     * This and VERSION are plain string literals and so compile-time constants, which javac copies
     * into every class that reads them. Changing them takes recompiling those classes, whereas the
     * BASE_URL-based fields are read at run time.
     */
    public static final String DOWNLOAD = "http://www.fitness.example:8080/apk/coach.apk";
    public static final String VERSION = "http://www.fitness.example:8080/apk/coach_ver.json";

    /**
     * Every path starts with a slash and is appended directly, so a base value that itself ends
     * with a slash yields a double slash in every address.
     */
    public static final String MYACHIEVEMENT = BASE_URL + "/app/st/coach/port/sale";
    public static final String MYCENTER_MY = BASE_URL + "/app/st/coach/port/my/index";
    public static final String MYACHIEVEMENT_ORDER = BASE_URL + "/app/st/coach/sale/orderList";

    public static final String PLAN_LOG = BASE_URL + "/app/trainPlan/list";
    /**
     * Ends with a slash so an appended id becomes the last path segment. For example,
     * PLAN_LOG_DETAIL + 42 gives BASE_URL followed by /app/trainPlan/42, while PLAN_LOG + 42 would
     * give /app/trainPlan/list42.
     */
    public static final String PLAN_LOG_DETAIL = BASE_URL + "/app/trainPlan/";
    /**
     * Also a prefix under /app/trainPlan/, one level deeper at input/, so a segment appended here
     * lands after input.
     */
    public static final String PLAN_ADD_COURSE = BASE_URL + "/app/trainPlan/input/";
    public static final String MYCOURSE_LIST = BASE_URL + "/app/st/team/arrange/myCourseList";

    public static final String STRENGTH_LOG = BASE_URL + "/app/bodyData/list";
    /**
     * Prefix for one record. STRENGTH_DETAIL + "list" produces the same string as STRENGTH_LOG,
     * and STRENGTH_DETAIL + "add" the same as ADD_STRENGTH.
     */
    public static final String STRENGTH_DETAIL = BASE_URL + "/app/bodyData/";

    /**
     * 会员相关
     */
    public static final String MEMBER_LIST = BASE_URL + "/app/members/memberVisitorList";
    public static final String MEMBER_ORDER_LOG = BASE_URL + "/app/members/orders";
    public static final String MEMBER_FOLLOW_LIST = BASE_URL + "/app/follow/list";
    public static final String MEMBER_FOLLOW_ADD = BASE_URL + "/app/follow/add";
    public static final String MEMBER_GETSMS = BASE_URL + "/app/sendSms";
    public static final String SALEMEN_LIST = BASE_URL + "/app/sysUsers/search/condition";
    public static final String MEMBERCARD_LIST = BASE_URL + "/app/members/memberCard";
    public static final String ADD_STRENGTH = BASE_URL + "/app/bodyData/add";
    /**
     * Prefix under /app/members/, the same base as MEMBER_ORDER_LOG, MEMBERCARD_LIST and
     * ADD_WILLMEMBER, so an appended segment equal to one of their last parts yields that
     * endpoint's address.
     */
    public static final String MEMBER_DETAIL = BASE_URL + "/app/members/";
    public static final String ADD_PLAN = BASE_URL + "/app/trainPlan/add";
    public static final String ADD_COACH = BASE_URL + "/app/st/coach/add";
    public static final String ADD_WILLMEMBER = BASE_URL + "/app/members/addWillMember";

    /**
     * 我的授权--团课列表
     */
    public static final String GROUP_COURSE_LIST = BASE_URL + "/app/st/ds/team/index";
    public static final String COURSETABLE = BASE_URL + "/app/st/team/arrange/list";
    public static final String COURSE_DETAIL = BASE_URL + "/app/st/team/arrange/detail/";
    public static final String STUDENTLIST = BASE_URL + "/app/st/team/classMembers";
    public static final String SUBLIST = BASE_URL + "/app/st/team/courseRecord";
    public static final String GROUP_COURSE_SUBLIST = BASE_URL + "/app/st/team/courseRecordNew";
    /**
     * Ends with a slash, so the value to sign in against is appended as the final segment.
     */
    public static final String GROUP_COURSE_SIGNIN = BASE_URL + "/app/st/team/courseRecord/signIn/";
    /**
     * 小班课
     */
    public static final String SMALL_COURSE_LIST = BASE_URL + "/app/st/ds/group/index";
    public static final String SMALL_COURSE_DETAIL = BASE_URL + "/app/st/ds/group/detail/";
    /**
     * Sits under the team path, like the other team endpoints, not under the ds/group path of the
     * two lines above, and ends with a slash for an appended segment.
     */
    public static final String GROUP_COURSE_DEL = BASE_URL + "/app/st/team/updateArrangeStatus/";
    /**
     * 教练相关
     */
    public static final String COACHLIST = BASE_URL + "/app/st/coach/search/list";
    /**
     * Prefix: COACH_DETAIL + 7 gives BASE_URL followed by /app/st/coach/info/7.
     */
    public static final String COACH_DETAIL = BASE_URL + "/app/st/coach/info/";

    /**
     * 我的授权--会员卡
     */
    public static final String PAYSUBMIT = BASE_URL + "/app/pay/submit";

    /**
     * 驳回相关
     */
    public static final String REFUSE = BASE_URL + "/app/order/refuse";

    /**
     * 教练系统
     */
    public static final String GETAREA = BASE_URL + "/app/common/area";
    public static final String COACH_SKILL_LIST = BASE_URL + "/app/st/common/list";
    /**
     * The lock-time list lives under /app/st/ds/coachClass, while the lock and unlock calls below
     * use /app/st/coachClass without ds. Keep the segment as written when editing these.
     */
    public static final String COACHLOCKTIME_LIST = BASE_URL + "/app/st/ds/coachClass/getLockCoachTime";
    public static final String COACHTIME_LIST = BASE_URL + "/app/st/coachClass/time/index";
    public static final String COACHTIME_UNLOCK = BASE_URL + "/app/st/coachClass/unlockCoachTime";
    public static final String COACHTIME_LOCK = BASE_URL + "/app/st/coachClass/lockCoachTime";
    /**
     * 修改密码
     */
    public static final String CHANGE_PASSWORD = BASE_URL + "/app/principal/password";
    /**
     * The password path is USERINFO plus /password, but USERINFO has no trailing slash, so
     * appending a segment to it needs an explicit slash.
     */
    public static final String USERINFO = BASE_URL + "/app/principal";

    /**
     * 小教练课(预约教练)
     */
    public static final String COACH_COURSELIST = BASE_URL + "/app/st/ds/coachClass/index";


    /**
     * 团课排课
     */
    public static final String GROUP_CARDSUB = BASE_URL + "/app/st/team/arrange/createTeamOrder";
    public static final String COACH_CARDSUB = BASE_URL + "/app/st/team/arrange/createCoachOrder";
    /**
     * Uses /app/st/group without ds, unlike SMALL_COURSE_LIST and SMALL_COURSE_DETAIL, which sit
     * under /app/st/ds/group.
     */
    public static final String SMALLCOURSE_TABLE = BASE_URL + "/app/st/group/smallArrange";


    /**
     * 小教练课 教练状态列表
     */
    public static final String COACH_ARRANGE_TIME = BASE_URL + "/app/st/ds/coachClass/getCoachTime";
    /**
     * 小教练课 排课
     */
    public static final String COACH_COURSESUB = BASE_URL + "/app/st/coachClass/arrange/addCoachClass";

    /**
     * 团课排课
     */
    public static final String COACH_COURSE_BUY = BASE_URL + "/app/st/order/book";

    /**
     * 小教练课详情
     */
    public static final String COACH_COURSE_DETAIL = BASE_URL + "/app/st/coachClass/detail/";
    /**
     * 小教练课取消
     */
    public static final String COACH_COURSE_CANCEL = BASE_URL + "/app/st/coachClass/updateArrangeStatus/";
    /**
     * 小教练课列表
     */
    public static final String COACH_COURSE_BUY_LIST = BASE_URL + "/app/st/coachClass/list";

    /**
     * 教练免费体验预约
     */
    public static final String LEARN_SUB = BASE_URL + "/app/st/coachClass/arrange/freeCoachClass";

    /**
     * 教练卡购买卡或体验卡
     */
    public static final String COACH_BUYLISY = BASE_URL + "/app/st/coachClass/isBuyCoach";

    /**
     * 教练卡应用于小教练课续费
     */
    public static final String COACH_SUB_REFUND = BASE_URL + "/app/st/order/coachRefund";

}
