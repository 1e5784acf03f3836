/*
 * Holds a user profile record as plain string and int fields with paired getters and setters, and
 * no logic, validation or defaults beyond Java's own: strings start null and ints start 0. Several
 * values that might be expected to be flags or numbers, such as is_yellow_vip, is_yellow_year_vip
 * and level, are kept as strings, so any interpretation happens in the calling code.
 */
package com.renbenix.elecvehicle.bean;

/**
 * QQ用户信息
 */
public class QQLoginInfo {

    private String city;//市

    private String constellation;//星座

    /**
     * The six picture URL fields are independent of one another; nothing here falls back from one
     * size to another when a field is unset.
     */
    private String figureurl;//大小为30×30像素的QQ空间头像URL

    private String figureurl_1;//大小为50×50像素的QQ空间头像URL

    private String figureurl_2;//大小为100×100像素的QQ空间头像URL

    private String figureurl_qq;//大小为40×40像素的QQ头像URL

    private String figureurl_qq_1;//大小为100×100像素的QQ头像URL

    private String figureurl_qq_2;//大小为640×640像素的QQ头像URL

    private String figureurl_type;//头像类型

    private String gender;//性别

    /**
     * An int code held beside the text gender; this class never checks that the two agree.
     */
    private int gender_type;//性别类型

    /**
     * An int left at 0 until set, so an unfilled object cannot be told apart from one explicitly
     * set to 0.
     */
    private int is_lost;

    /**
     * Kept as text, not boolean, so callers compare strings; no conversion happens here.
     */
    private String is_yellow_vip;//标识用户是否为黄钻用户

    private String is_yellow_year_vip;//标识是否为年费黄钻用户

    /**
     * level and yellow_vip_level are separate strings, and neither is derived from the other.
     */
    private String level;//黄钻等级

    private String msg;//错误信息

    private String nickname;//用户在QQ空间的昵称。

    private String province;//省(直辖市)

    /**
     * Stays 0 when never set, so a fresh instance reads the same as one whose ret was set to 0;
     * read msg alongside it for the error text.
     */
    private int ret;//返回码

    private String vip;

    private String year;

    private String yellow_vip_level;//黄钻会员等级


    /**
     * Getters return fields exactly as stored, including null, unlike the fallback getters in
     * GetHomeAlarmBean and VersionBean; accessor names keep the underscored field spellings, so
     * renaming one changes its JavaBeans property name.
     */
    public String getCity() {
        return city;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getFigureurl() {
        return figureurl;
    }

    public String getFigureurl_1() {
        return figureurl_1;
    }

    public String getFigureurl_2() {
        return figureurl_2;
    }

    public String getFigureurl_qq() {
        return figureurl_qq;
    }

    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public String getFigureurl_type() {
        return figureurl_type;
    }

    public String getGender() {
        return gender;
    }

    public int getGender_type() {
        return gender_type;
    }

    public int getIs_lost() {
        return is_lost;
    }

    public String getIs_yellow_vip() {
        return is_yellow_vip;
    }

    public String getIs_yellow_year_vip() {
        return is_yellow_year_vip;
    }

    public String getLevel() {
        return level;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProvince() {
        return province;
    }

    public int getRet() {
        return ret;
    }

    public String getVip() {
        return vip;
    }

    public String getYear() {
        return year;
    }

    public String getYellow_vip_level() {
        return yellow_vip_level;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setFigureurl(String figureurl) {
        this.figureurl = figureurl;
    }

    public void setFigureurl_1(String figureurl_1) {
        this.figureurl_1 = figureurl_1;
    }

    public void setFigureurl_2(String figureurl_2) {
        this.figureurl_2 = figureurl_2;
    }

    public void setFigureurl_qq(String figureurl_qq) {
        this.figureurl_qq = figureurl_qq;
    }

    public void setFigureurl_qq_1(String figureurl_qq_1) {
        this.figureurl_qq_1 = figureurl_qq_1;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }

    public void setFigureurl_type(String figureurl_type) {
        this.figureurl_type = figureurl_type;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGender_type(int gender_type) {
        this.gender_type = gender_type;
    }

    public void setIs_lost(int is_lost) {
        this.is_lost = is_lost;
    }

    public void setIs_yellow_vip(String is_yellow_vip) {
        this.is_yellow_vip = is_yellow_vip;
    }

    public void setIs_yellow_year_vip(String is_yellow_year_vip) {
        this.is_yellow_year_vip = is_yellow_year_vip;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setYellow_vip_level(String yellow_vip_level) {
        this.yellow_vip_level = yellow_vip_level;
    }
}
