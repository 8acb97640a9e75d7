/*
 * Carries one page of members, reached through get_embedded().getHashMaps(), with paging data
 * inherited through an empty PageBean subclass. A picked row is serialized whole, choose flag
 * included, when it is handed back.
 */
package almevo.dong.com.coachapp.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of members to pick from: page plus _embedded.hashMaps.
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

        private ArrayList<HashMapsBean> hashMaps;

        public ArrayList<HashMapsBean> getHashMaps() {
            return hashMaps;
        }

        /**
         * One member: name, avatar, registration date and customer type. Serializable: the picked
         * member is handed back in an Intent.
         */
        public static class HashMapsBean implements Serializable {

            /**
             * id is a long, unlike the String ids of the course and session rows.
             */
            private long id;
            /**
             * Named full_name, with the getter getFull_name, unlike the camelCase fields beside
             * it.
             */
            private String full_name;
            private String avatar;
            /**
             * Kept as text, so date comparisons need parsing first.
             */
            private String createDate;
            /**
             * An int code for the customer type; its values are not defined here.
             */
            private int type;
            /**
             * Local selection flag of the picker list; not sent by the server.
             */
            private boolean choose;

            public long getId() {
                return id;
            }

            public String getFull_name() {
                return full_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getType() {
                return type;
            }

            public boolean isChoose() {
                return choose;
            }

            /**
             * Changes this row only; a single-choice picker has to clear the previous choice
             * itself.
             */
            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
