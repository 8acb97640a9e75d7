/*
 * Carries a page of coaches whose rows sit under the key linkedCaseInsensitiveMaps rather than
 * hashMaps, so get_embedded().getLinkedCaseInsensitiveMaps() is the path to them. A picked row
 * goes back in an Intent with its choose flag.
 */
package almevo.dong.com.coachapp.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the shop's coaches: page plus _embedded.linkedCaseInsensitiveMaps.
 */
public class CoachListBean {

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
         * One coach: name, picture and gender (1 man). Serializable: the picked coach is handed back
         * in an Intent.
         */
        public static class LinkedCaseInsensitiveMapsBean implements Serializable {

            /**
             * id is a long, while the course and session rows keep their id as a String.
             */
            private long id;
            private String name;
            private String signImg;
            /**
             * An int, whereas CoachCourseDetailBean holds gender as a String.
             */
            private int gender;
            /**
             * Local selection flag of the picker grid; not sent by the server.
             */
            private boolean choose;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSignImg() {
                return signImg;
            }

            public int getGender() {
                return gender;
            }

            public boolean isChoose() {
                return choose;
            }

            /**
             * Changes this row only; keeping one coach chosen in the grid means clearing the
             * others first.
             */
            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
