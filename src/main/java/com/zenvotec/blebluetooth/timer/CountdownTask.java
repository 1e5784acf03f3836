package com.zenvotec.blebluetooth.timer;

import android.os.Handler;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

/**
 * Repeating countdown timer. Every task shares one queue, one ticker thread and one 10 ms tick.
 */
public class CountdownTask {
	
    /** Object of type {@link Callback} */
	Callback callback;
	/** Delay in ticks before calling activity */
	int ticks;
	/** Remaining ticks before calling activity */
	int remaining;
	/** The current running state */
	boolean running;
	/** Additional information to pass to the {@link #callback} when it is called */
	Object arg;
	
	/* There's a single global queue of all active task */
	private static final int TICK_MS = 10;
	/**
	 * The handler binds to the looper of the thread that first loads this class. That thread must
	 * have a looper, and callbacks run on it.
	 */
	private static TaskQueue queue = new TaskQueue(TICK_MS);
	
	public CountdownTask() {
	    ticks = 0;
	    remaining = 0;
	    running = false;
	    arg = null;
	    callback = null;
	}
	
    /**
     * Remaining ticks times 10, so 3 ticks left reads 30 ms. A stopped task reads 0.
     */
    public int getRemainingTime() {
        if (this.running) {
            return this.remaining * TICK_MS;
        }
        else {
            return 0;
        }
    }

    public void cancel() {
        if (this.running) {
            // Must be cleared before dequeue(): during a dispatch, removal is deferred and picks
            // tasks by this flag.
            this.running = false;
            queue.dequeue(this);
        }
    }

	/**
	 * Start the task with the supplied period (in milliseconds),
	 * keeping the existing callback and argument.  If this task
	 * was already running, then restart it with the new period.
	 * @param delay Period, in milliseconds; the value is rounded down
	 * to whole ticks, with a minimum of one tick.
	 * @return false if no callback is set, true otherwise.
	 */
	public boolean start(int delay) {
	    return start(delay, this.callback, this.arg);
	}

	/**
	 * Start the task, with the supplied callback and period (in
	 * milliseconds).  If this task was already running, then
	 * restart it with the new period and new callback, but
	 * *keep* the existing argument.
	 * @param delay Period, in milliseconds; the value is rounded down
	 * to whole ticks, with a minimum of one tick.
	 * @param callback Object to receive the event notification
	 * @return false if the callback is null, true otherwise.
	 */
	public boolean start(int delay, Callback callback) {
	    return start(delay, callback, this.arg);
	}
	
	/**
	 * Start the task, with the supplied callback and period (in
	 * milliseconds).  If this task was already running, then
	 * restart it with the new period and new callback argument
	 * object.
	 * @param delay Period, in milliseconds; the value is rounded down
	 * to whole ticks, with a minimum of one tick.
	 * @param callback Object to receive the event notification
	 * @param arg Arbitrary object; passed to callback method.
	 * @return false if the callback is null, true otherwise.
	 */
	public boolean start(int delay, Callback callback, Object arg) {
		// A null callback leaves everything unchanged, including a task that is already running.
		if(callback == null)
			return false;	// don't start!
		this.callback = callback;
		this.arg = arg;
		// Integer division rounds down: 25 ms gives 2 ticks (20 ms), and 5 ms gives 0, which is
		// raised to 1 below.
		this.ticks = delay / TICK_MS;
		if(0 == ticks) ticks = 1;
		remaining = ticks;
		// A running task only gets new values and a fresh count. It is never queued twice.
		if(false == running) {
			running = true;
			queue.enqueue(this);
			}
		return true;
	}
	/** Construct the task */
	public CountdownTask(Callback callback) {
		this(callback, null);
	}
	/** Construct the task */
	public CountdownTask(Callback callback, Object arg) {
	    this();
		this.arg = arg;
		this.callback = callback;
	}
    
    /**
     * Question the task, if it's running.
     * @return true if running
     */
    public boolean isRunning() {
        return running;
    }

	/**
	 * Thread to send a message to the handler on each tick;
	 * the handler's thread will call Handler.handleMessage(), which
	 * will perform all dispatch work.
	 */
	static class TickThread extends Thread {
		/**
		 * Every field is read and written under this object's lock, shared with run().
		 */
		private Handler handler	= null;
		private boolean armed	= false;
		private int period		= 0;
		TickThread(int periodTicks) { period = periodTicks; }
		void setHandler(Handler h) { synchronized(this) { handler = h; } }
		/**
		 * Does not wake the thread. A sleep already in progress still sends one more tick, and the
		 * handler then disarms again.
		 */
		void disarm() {
			synchronized(this) {
				if(true == armed) {
					armed = false;
					// no reason to notify we've disarmed
				}
			}
		}
		/**
		 * notify() releases run() from its wait, so ticking resumes about one period later.
		 */
		void arm() {
			synchronized(this) {
				if(false == armed) {
					armed = true;
					notify();
				}
			}
		}
		@Override
		public void run() {
			this.setName("timer thread");
			for(;;) {
				synchronized(this) {
					// A period of 0 keeps the thread waiting forever.
					while((false == armed) || (0 == period)) {
						try { wait(); } catch (InterruptedException ignored) {}
					}
				}
				// The period is used as a sleep length in milliseconds.
				int delay = period;
				if(delay > 0) {
					try { TimeUnit.MILLISECONDS.sleep(delay); } catch (InterruptedException ignored) {}
					synchronized(this) {
						if(null != handler) handler.sendEmptyMessage(0);
					}
				}
			}
		}
	} // TickThread

	/**
	 * These lists and flags have no lock, so they rely on start() and cancel() running on the
	 * handler's thread.
	 */
	static class TaskQueue {
	
		TickThread ticker	= null;
		LinkedList<CountdownTask> active	= new LinkedList<CountdownTask>();
		LinkedList<CountdownTask> pending	= new LinkedList<CountdownTask>();
	
		boolean dispatching 	= false;	// true if event activities are being called
		boolean removalPending 	= false;	// true if a task was cancelled during dispatch
		
		/**
		 * The thread starts before the handler is set, but it stays disarmed until the first
		 * enqueue(), so no tick is lost.
		 */
		private TaskQueue(int period) {
			QueueHandler quehandler = new QueueHandler(this);
			ticker = new TickThread(period);
			ticker.start();
			ticker.setHandler(quehandler);
		}
		
		private void enqueue(CountdownTask task) {
			// indexOf() falls back to identity here, so the same task object is never listed
			// twice.
			if(active.indexOf(task) >= 0) {return;} // already there
			if(pending.indexOf(task) >= 0) {return;} // already there
			if(true == dispatching) {	// active list is being iterated
				pending.add(task);
			} else {
				active.add(task);
				// Arms only when the list goes from empty to one task. Later tasks join a ticker
				// that is already running.
				if(1 == active.size()) {
					// Countdown queue was empty, awaken Ticker thread
					ticker.arm();
				}
			}
		}
		
		private void dequeue(CountdownTask task) {
			// A task still in pending never entered active, so removing it is enough.
			if(pending.remove(task)) { return; }
			// Outside a dispatch the list can change at once. Inside one, the tick handler removes
			// the task later.
			if(false == dispatching) {
				// no callbacks are active, remove
				active.remove(task);
			} else {
				// Ugly, during a callback loop, so
				// we can't remove the current
				// task from the active queue, tag it for
				// removal in the tick handler.
				removalPending = true;
			}
		}
	} // TaskQueue
} // CountdownTask
