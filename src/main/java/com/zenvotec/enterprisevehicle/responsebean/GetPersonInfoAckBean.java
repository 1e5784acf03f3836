/*
 * User-profile response adding name fields, birthday, sex, mobile number, level and level name, a
 * control password, a withoutPassword byte and a drive score to rc and errMsg. The small codes
 * sex, level and withoutPassword are signed bytes from -128 to 127, so a value such as 200 would
 * not fit. Only getControlPassword substitutes a default; every other getter may return null or 0.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 获取用户信息回包
 */

public class GetPersonInfoAckBean extends BaseAckBean{

    /**
     * userName and the name and nickName fields below are independent strings; nothing here copies
     * one into another.
     */
    private String userName;                 //姓名
    private String birthday;
    private String name;                 //昵称
    private byte sex;
    private String userMobile;
    private String nickName;
    private byte level;
    private String levelName;
    private String controlPassword;
    private byte withoutPassword;
    private int  driveScore;             //驾驶分数

    public String getBirthday() {
        return birthday;
    }

    public String getControlPassword() {
        // Returns "" for both null and empty values without writing it back, so the field itself
        // stays null, unlike the getters in other beans here that overwrite their field.
        if (controlPassword==null||controlPassword.isEmpty()){
            return "";
        }
        return controlPassword;
    }

    public int getDriveScore() {
        return driveScore;
    }

    public byte getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public byte getSex() {
        return sex;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public byte getWithoutPassword() {
        return withoutPassword;
    }
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setControlPassword(String controlPassword) {
        this.controlPassword = controlPassword;
    }

    public void setDriveScore(int driveScore) {
        this.driveScore = driveScore;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(byte sex) {
        this.sex = sex;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWithoutPassword(byte withoutPassword) {
        this.withoutPassword = withoutPassword;
    }
}
