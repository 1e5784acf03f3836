/*
 * Pairs an integer score with a level-name string, as plain data with no checks.
 */
package com.zenvotec.enterprisevehicle.responsebean;

public class LevelInfosForm {

	private int score;//安全驾驶得分

	private String levelName;//安全驾驶情况



	public String getLevelName() {
		return levelName;
	}



	public int getScore() {
		return score;
	}



	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}



	public void setScore(int score) {
		this.score = score;
	}

}
