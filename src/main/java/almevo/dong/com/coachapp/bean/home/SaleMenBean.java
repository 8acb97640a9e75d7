/*
 * Response model for the paged list of salespeople. The page data sits at the top level and the
 * people sit one level down under the embedded wrapper, so callers go through get_embedded() and
 * then getSysUserVoes(). Every person field comes from the response and is read-only except
 * choose. The client sets choose, which lets the picker mark a row without keeping a separate
 * selection list.
 */
package almevo.dong.com.coachapp.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the shop's sales staff: page plus _embedded.sysUserVoes.
 */
public class SaleMenBean {

    /**
     * Same paging data as the coach list, so the picker screen keeps one page field for both.
     */
    private CoachListBean.PageBean page;
    /**
     * The leading underscore matches the response key.
     */
    private EmbeddedBean _embedded;

    public CoachListBean.PageBean getPage() {
        return page;
    }

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public static class EmbeddedBean {

        private List<SysUserVoesBean> sysUserVoes;

        public List<SysUserVoesBean> getSysUserVoes() {
            return sysUserVoes;
        }

        /**
         * One salesperson: name, avatar and gender (1 man). Serializable: the picked one is handed
         * back in an Intent.
         */
        public static class SysUserVoesBean implements Serializable {

            /**
             * The salesperson's id, kept as a long.
             */
            private long id;
            private String fullName;
            private String avatar;
            /**
             * An int code; a value of 1 is a man and any other value is taken as not a man.
             */
            private int gender;
            /**
             * Local selection flag of the picker grid; not sent by the server.
             */
            private boolean choose;

            public long getId() {
                return id;
            }

            public String getFullName() {
                return fullName;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getGender() {
                return gender;
            }

            public boolean isChoose() {
                return choose;
            }

            /**
             * The picker toggles the mark here. Because choose is a plain non-transient field of a
             * Serializable class, the mark is serialized with the object when it goes into the
             * Intent.
             */
            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
