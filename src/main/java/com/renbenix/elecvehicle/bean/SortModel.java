/*
 * Holds one contact entry: a display name, a sort letter string, an avatar URL, a phone number, a
 * team name, a contact id and a team id, with getters, setters and two constructors. No sorting or
 * letter computation happens here.
 */
package com.renbenix.elecvehicle.bean;

public class SortModel {

    private String name; //显示的数据

    private String sortLetters; //显示数据拼音的首字母

    private String imageUrl; //头像url

    private String tel; //联系人手机号

    private String teamName; //车队名称

    /**
     * The contact id is an int while the team id gid is a long, so the two are not
     * interchangeable.
     */
    private int id; //联系人id

    private long gid; //车队id

    public long getGid() {
        return gid;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTel() {
        return tel;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stored as given; nothing here derives it from name, so callers must keep the two in step
     * when name changes.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Leaves all strings null and both id and gid at 0.
     */
    public SortModel() {
    }

    public SortModel(String name, String sortLetters, String imageUrl, String tel, String teamName, int id, long gid) {
        this.name = name;
        this.sortLetters = sortLetters;
        this.imageUrl = imageUrl;
        this.tel = tel;
        this.teamName = teamName;
        this.id = id;
        this.gid = gid;
    }
}
