/*
 * Response model for a paged list of the coach's members. The page data sits at the top level and
 * the members are reached through get_embedded().getLinkedCaseInsensitiveMaps(). The member fields
 * keep the server's mix of snake_case and camelCase so each name matches its key. Every field is
 * read-only. Times are kept as text, and gender and type are int codes.
 */
package almevo.dong.com.coachapp.bean.member;

import java.util.List;

import almevo.dong.com.coachapp.bean.home.CardListBean;

/**
 * A page of the coach's members: page plus _embedded.linkedCaseInsensitiveMaps, whose keys are the
 * server's column names.
 */
public class MemberListBean {

    private PageBean page;
    /**
     * The leading underscore matches the response key.
     */
    private EmbeddedBean _embedded;

    public PageBean getPage() {
        return page;
    }

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    /**
     * Paging data, as in {@link CardListBean.PageBean}.
     */
    public static class PageBean extends CardListBean.PageBean {
    }

    public static class EmbeddedBean {

        private List<LinkedCaseInsensitiveMapsBean> linkedCaseInsensitiveMaps;

        public List<LinkedCaseInsensitiveMapsBean> getLinkedCaseInsensitiveMaps() {
            return linkedCaseInsensitiveMaps;
        }

        /**
         * One member: name, phone, avatar, gender (1 man), customer type, and the registration,
         * last follow-up and last visit times.
         */
        public static class LinkedCaseInsensitiveMapsBean {

            /**
             * The member's id, kept as a long.
             */
            private long id;
            private String full_name;
            private String mobile;
            private String avatar;
            /**
             * An int here, while StudentListBean and MemberDetailBean keep gender as text.
             */
            private int gender;
            /**
             * The customer type as an int code; its meanings are not defined in this model.
             */
            private int type;
            private String create_date;
            /**
             * The registration, last follow-up and last visit times, all as the server's text.
             */
            private String latelyFollowTime;
            private String into_shop_time;

            public long getId() {
                return id;
            }

            public String getFull_name() {
                return full_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getGender() {
                return gender;
            }

            public int getType() {
                return type;
            }

            public String getCreate_date() {
                return create_date;
            }

            public String getLatelyFollowTime() {
                return latelyFollowTime;
            }

            public String getInto_shop_time() {
                return into_shop_time;
            }
        }
    }
}
