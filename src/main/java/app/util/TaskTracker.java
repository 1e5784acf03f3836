/*
 * A process-wide singleton holding one int. getTaskCount returns the value last passed to
 * setTaskState, or -1 before any call, and goes back to -1 only when a new process starts.
 */
package app.util;

/**
 * Tells whether the app went through StartActivity in this process: -1 until it has, so a main
 * screen restored after the process was killed can send the user back to the start.
 */
public class TaskTracker {

	private static final TaskTracker instance = new TaskTracker();

	private int taskState = -1;

	public static TaskTracker getInstance() {
		return instance;
	}

	public void setTaskState(int state) {
		taskState = state;
	}

	public int getTaskCount() {
		return taskState;
	}
}
