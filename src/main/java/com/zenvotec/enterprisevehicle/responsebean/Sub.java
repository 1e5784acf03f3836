/*
 * Wraps one int type and compares instances by it.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/** 
 * 订阅信息
 */
public class Sub {
	private int type;
	public Sub(int type){
        this.type = type;
    }
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		if (!(obj instanceof Sub)) {
			return false;
		}

		Sub rhs = (Sub) obj;
		if (this.type == rhs.type) {
			return true;
		} else {
			return false;
		}
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
