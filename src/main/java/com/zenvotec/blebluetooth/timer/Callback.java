package com.zenvotec.blebluetooth.timer;

/**
 * Receives the expiry notification of a {@link CountdownTask}.
 */
public interface Callback {
	/**
	* Called on each expiry of the task's period.
	* @param result The argument object stored in the task.
	*/
	public void onResult(Object result);
} // Callback
