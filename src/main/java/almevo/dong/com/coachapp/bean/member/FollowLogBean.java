/*
 * Response model for a paged list of a member's follow-up records. The page data sits at the top
 * level and the records are reached through get_embedded().getHashMaps(). Each record is
 * read-only. Its dates come as the server's text, and the method, status and attitude come as int
 * codes.
 */
package almevo.dong.com.coachapp.bean.member;

import java.util.List;

import almevo.dong.com.coachapp.bean.home.CardListBean;

/**
 * A page of a member's follow-up records: page plus _embedded.hashMaps.
 */
public class FollowLogBean {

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

        private List<HashMapsBean> hashMaps;

        public List<HashMapsBean> getHashMaps() {
            return hashMaps;
        }

        /**
         * One follow-up: when and by whom, its method and status codes, the next date, what was
         * said, and the member's attitude (1 very good to 5 very bad).
         */
        public static class HashMapsBean {

            /**
             * When the follow-up was recorded, as text.
             */
            private String createDate;
            private String createBy;
            /**
             * followType and followStatus are int codes; their meanings are not defined in this
             * model.
             */
            private int followType;
            private int followStatus;
            /**
             * The date set for the next follow-up, as text.
             */
            private String nextTime;
            private String content;
            private String memberFeedback;
            /**
             * An int on the scale given in the class comment.
             */
            private int memberStatus;

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateBy() {
                return createBy;
            }

            public int getFollowType() {
                return followType;
            }

            public int getFollowStatus() {
                return followStatus;
            }

            public String getNextTime() {
                return nextTime;
            }

            public String getContent() {
                return content;
            }

            public String getMemberFeedback() {
                return memberFeedback;
            }

            public int getMemberStatus() {
                return memberStatus;
            }
        }
    }
}
