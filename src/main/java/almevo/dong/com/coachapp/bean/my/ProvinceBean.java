/*
 * Holds one region entry as six Strings (ids, names, a letter and an area) with getters and
 * setters. Nothing is validated or derived.
 */
package almevo.dong.com.coachapp.bean.my;

import java.io.Serializable;

public class ProvinceBean implements Serializable{
    private String treeId;
    private String treeName;
    /**
     * The old id and name are separate from treeId and treeName, so setting one pair leaves the
     * other untouched.
     */
    private String oldTreeId;
    private String oldTreeName;
    /**
     * Held as a String, so nothing limits it to one character.
     */
    private String letter;
    private String area;

    public String getTreeId() {
        return treeId;
    }

    public void setTreeId(String treeId) {
        this.treeId = treeId;
    }

    public String getTreeName() {
        return treeName;
    }

    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }

    public String getOldTreeId() {
        return oldTreeId;
    }

    public void setOldTreeId(String oldTreeId) {
        this.oldTreeId = oldTreeId;
    }

    public String getOldTreeName() {
        return oldTreeName;
    }

    public void setOldTreeName(String oldTreeName) {
        this.oldTreeName = oldTreeName;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
