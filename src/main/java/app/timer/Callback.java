/*
 * Receives the argument a DelayedAction was scheduled with, each time its period elapses.
 */
package app.timer;

public interface Callback {
	public void onFire(Object arg);
}
