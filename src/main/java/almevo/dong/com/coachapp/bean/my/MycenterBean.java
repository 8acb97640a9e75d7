/*
 * Gson model of the coach's header on the personal page. The class counts arrive as a list of type
 * and number pairs, not as one named field per kind.
 */
package almevo.dong.com.coachapp.bean.my;

import java.util.List;

/**
 * The coach's own header data: picture, name, phone, and the number of classes of each kind.
 */
public class MycenterBean {

    private String signImg;
    private String name;
    private String mobile;
    /**
     * Readers should match entries by getType, not by position in the list; Gson leaves the list
     * null when the key is absent.
     */
    private List<ClassMapsBean> classMaps;

    public String getSignImg() {
        return signImg;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public List<ClassMapsBean> getClassMaps() {
        return classMaps;
    }

    /**
     * A class count of one kind: type 1 group, 2 small class, 3 private.
     */
    public static class ClassMapsBean {

        private int type;
        private int num;

        public int getType() {
            return type;
        }

        public int getNum() {
            return num;
        }
    }
}
